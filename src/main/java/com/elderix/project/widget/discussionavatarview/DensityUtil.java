/*
 * Converts dp to whole pixels, rounded to nearest: 10 dp at density 1.5 gives 15.
 */
package com.elderix.project.widget.discussionavatarview;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
