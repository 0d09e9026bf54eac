package com.elderix.tutuyue.mvpactivity.adapter;

/**
 * 多类型布局项(BaseItemHolder)
 */
public interface ItemTypeProvider {

    /**
     * 获取子项的类型
     */
    Class<? extends BaseItemHolder> getItemClass(int pos);

    /**
     * 对应位置的子项是否可点击
     */
    boolean isItemEnabled(int pos);

    /**
     * 子项的样式数目
     */
    int getViewTypeCount();

}
