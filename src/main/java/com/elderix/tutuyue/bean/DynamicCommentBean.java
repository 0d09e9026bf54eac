/*
 * Holds one comment under a post: the author's picture, nickname and badge addresses, a grade sum,
 * the comment text, the time and the comment id. Unlike most beans here, the display fields have
 * both getters and setters, so a caller can build an entry locally before showing it. It
 * implements the list library's MultiItemEntity so a multi-type adapter can place it.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DynamicCommentBean implements MultiItemEntity {
    private String user_pic;
    private String name_nike;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * The grade sum is text, so any arithmetic on it needs parsing first.
     */
    private String grade_sum;
    private String comment_body_cont;
    private String createtime;
    /**
     * The comment id can be set but has no getter, so nothing in this class ever reads it back.
     */
    private String comment_id;

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getName_nike() {
        return name_nike;
    }

    public void setName_nike(String name_nike) {
        this.name_nike = name_nike;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public void setUser_charm_lev_addres(String user_charm_lev_addres) {
        this.user_charm_lev_addres = user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public void setUser_treasure_lev_addres(String user_treasure_lev_addres) {
        this.user_treasure_lev_addres = user_treasure_lev_addres;
    }

    public String getGrade_sum() {
        return grade_sum;
    }

    public void setGrade_sum(String grade_sum) {
        this.grade_sum = grade_sum;
    }

    public String getComment_body_cont() {
        return comment_body_cont;
    }

    public void setComment_body_cont(String comment_body_cont) {
        this.comment_body_cont = comment_body_cont;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Sets the id only; display code cannot read it through this class.
     */
    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * Returns the constant 15, which selects this bean's layout among the adapter's item types.
     */
    @Override
    public int getItemType() {
        return 15;
    }
}
