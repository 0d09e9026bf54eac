/*
 * Lets the spinning panel highlight a cell and play its win blink.
 */
package com.elderix.tutuyue.widget.LottrView;

public interface PanelItemHighlight {
    /**
     * 设置当前选中状态
     */
    void setFocus(boolean isFocus);

    /**
     * 开始播放动画
     */
    void startBlink();


}
