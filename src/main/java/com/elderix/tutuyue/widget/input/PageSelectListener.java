package com.elderix.tutuyue.widget.input;

/**
 * 页面选择
 */
public interface PageSelectListener {

    /**
     * 选择某一页
     */
    void selectPage(int which);
}
