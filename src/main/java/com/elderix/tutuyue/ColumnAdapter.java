/*
 * Binds each string into an item_test row and sizes the row's tv view to the full screen width in
 * mode 1, or half of it in any other mode.
 */
package com.elderix.tutuyue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elderix.tutuyue.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ColumnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 1：整屏宽度；其他：半屏宽度
     */
    private int layoutMode;

    /**
     * The screen width is read once, at construction, so it stays fixed for the adapter's
     * lifetime.
     */
    private int width;

    public ColumnAdapter(int layoutMode) {
        super(R.layout.item_test);
        this.layoutMode = layoutMode;
        width = DisplayUtil.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (layoutMode == 1) {
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams
                    (width, ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.getView(R.id.tv).setLayoutParams(linearLayoutParams);
        } else {

            // Half width is truncated by the int cast: 1080 gives 540, and 1081 gives 540 as well.
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                    (int) (width / 2D), ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.getView(R.id.tv).setLayoutParams(linearLayoutParams);
        }
        helper.setText(R.id.tv, item);

    }
}
