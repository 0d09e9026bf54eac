/*
 * Shows a confirm dialog over whichever activity is on top. Confirming opens RechargeActivity, and
 * cancelling only closes the dialog.
 */
package com.elderix.project.dialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.DialogUtils;

public class BalanceDialogHelper {
    public static void showRechargeDialog() {
        // The top activity serves as the dialog's context, so the method needs no Context
        // parameter.
        DialogUtils.createConfirmDialog(ActivityUtils.getTopActivity(),
                "余额不足", "当前余额不足，是否前往充值", "前往", "取消", true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }
}
