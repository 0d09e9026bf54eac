/*
 * Mutable per-item state: an int index, an egg-visibility flag, goods title, description and image
 * URL, and a chui flag, each with a getter and setter. Goods id, group value and goods type are
 * stored through setters.
 */
package com.elderix.project.model.data;

public class SmashData {
    private int indexnumber;
    /**
     * Starts true, so a new item shows its egg until setShowEgg(false) is called.
     */
    private boolean showEgg = true;
    private String goodsTitle;
    private String goodsDesc;
    private String goodsImgUrl;
    /**
     * Defaults to false until setChui(true) is called.
     */
    private boolean chui;
    private String goodsId;
    private String group_values_one;
    private String goodsType;

    public int getIndexnumber() {
        return indexnumber;
    }

    public void setIndexnumber(int indexnumber) {
        this.indexnumber = indexnumber;
    }

    public boolean isShowEgg() {
        return showEgg;
    }

    public void setShowEgg(boolean showEgg) {
        this.showEgg = showEgg;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public boolean isChui() {
        return chui;
    }

    public void setChui(boolean chui) {
        this.chui = chui;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGroup_values_one(String group_values_one) {
        this.group_values_one = group_values_one;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
