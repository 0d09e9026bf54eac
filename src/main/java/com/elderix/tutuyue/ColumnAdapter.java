package com.elderix.tutuyue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elderix.tutuyue.utils.DisplayUtil;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

public class ColumnAdapter extends u5e6a_2<String, u5e31_2> {

    /**
     * 1：整屏宽度；其他：半屏宽度
     */
    private int layoutMode;

    private int width;

    public ColumnAdapter(int layoutMode) {
        super(R.layout.item_test);
        this.layoutMode = layoutMode;
        width = DisplayUtil.getScreenWidth();
    }

    @Override
    protected void 幩(u5e31_2 helper, String item) {

        if (layoutMode == 1) {
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams
                    (width, ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.cl(R.id.tv).setLayoutParams(linearLayoutParams);
        } else {

            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                    (int) (width / 2D), ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.cl(R.id.tv).setLayoutParams(linearLayoutParams);
        }
        helper.幩(R.id.tv, item);

    }
}
