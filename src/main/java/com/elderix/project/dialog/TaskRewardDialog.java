/*
 * Shows a centered, dimmed popup for a task reward and picks its icon and text by type. Types 1
 * and 2 show a fixed drawable with a plus sign before the reward. Type 3 looks up the reward as a
 * gift id and shows that gift's picture with x1.
 */
package com.elderix.project.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.util.GiftFinder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

public class TaskRewardDialog {
    public static void showTaskReward(int type, String reward) {
        DialogPlus bottomSheetDialog = ImageLoadHelper.buildDimmedImageRequest(ActivityUtils.getTopActivity(), R.layout.dialog_task_reward, Gravity.CENTER, true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus bottomSheetDialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        // Only the close icon dismisses the popup through this listener.
                        bottomSheetDialog.dismiss();
                        break;
                }
            }
        });
        View embedView = bottomSheetDialog.getHolderView();
        ImageView ivReward = embedView.findViewById(R.id.iv_reward);
        TextView tvName = embedView.findViewById(R.id.tv_name);
        TextView tvNum = embedView.findViewById(R.id.tv_num);
        // Any other type sets no text and keeps the layout's defaults.
        if (type == 1) {
            ivReward.setImageResource(R.drawable.ic_task_gold);
            tvName.setText("金币");
            tvNum.setText("+" + reward);
        } else if (type == 2) {
            ivReward.setImageResource(R.drawable.ic_task_zuans);
            tvName.setText("钻石");
            tvNum.setText("+" + reward);
        } else if (type == 3) {
            tvName.setText("礼物");
            tvNum.setText("x1");
            Gift.GiftValueBean giftValueBean = GiftFinder.findGiftValue(reward);
            // The picture loads only when both the gift and its picture URL are found; otherwise
            // the view keeps its layout image.
            if (ObjectUtils.isNotEmpty(giftValueBean) && ObjectUtils.isNotEmpty(giftValueBean.getGfit_pic())) {
                ImageLoader.load(ActivityUtils.getTopActivity(), giftValueBean.getGfit_pic(), ivReward);
            }
        }
        bottomSheetDialog.show();
    }
}
