/*
 * Renders one task: its name with optional progress, the reward it pays, and an action button
 * whose label and style follow the reward and get_reward flags. The reward shows as coins,
 * diamonds, or a gift found by id through GiftFinder. Taps on the button go to the child-click
 * listener the owner sets on this adapter, and only for rows that are open or ready to claim.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elderix.project.model.data.TaskData;
import com.elderix.project.util.GiftFinder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TaskAdapter extends BaseQuickAdapter<TaskData, BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskData item) {
        // A max_int of 0 means there is no progress count. Otherwise the name is followed by
        // min/max, with only the current count in color_FFA303, for example Share(1/3).
        if (item.getMax_int() == 0) {
            helper.setText(R.id.tv_desc, item.getTask_name());
        } else {
            SpanUtils.with((TextView) helper.getView(R.id.tv_desc))
                    .append(item.getTask_name() + "(")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_272A29))
                    .append(item.getMin_int())
                    .setForegroundColor(ColorUtils.getColor(R.color.color_FFA303))
                    .append("/" + item.getMax_int() + ")")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_272A29))
                    .create();
        }

        if (item.getReward_type() == 0) {
            helper.setText(R.id.tv_reward, "金币+" + item.getGoods_number());
        } else if (item.getReward_type() == 1) {
            helper.setText(R.id.tv_reward, "钻石+" + item.getGoods_number());
        } else if (item.getReward_type() == 2) {
            // For a gift reward the gift is looked up by goods_int. When none is found, and for
            // reward types other than 0, 1 or 2, tv_reward is not set in this call.
            Gift.GiftValueBean giftValue = GiftFinder.findGiftValue(item.getGoods_int());

            if (giftValue != null) {
                helper.setText(R.id.tv_reward, "礼物：" + giftValue.getGift_name() + "x" + item.getGoods_number());
            }
        }

        // Button states: reward 0 shows "立即赚钱". reward set with get_reward 0 shows "领取". Otherwise
        // it shows "已完成". Only the first two states call addOnClickListener on the button.
        if (item.getReward() == 0) {
            helper.setText(R.id.tv_operation, "立即赚钱");
            helper.setBackgroundRes(R.id.tv_operation, R.drawable.shape_task_normal);
            // Registering tv_operation sends its taps to the adapter's child-click listener. The
            // finished branch below skips this, so 已完成 does not reach that listener.
            helper.addOnClickListener(R.id.tv_operation);

            helper.setTextColor(R.id.tv_operation, ColorUtils.getColor(R.color.color_FDC724));
        } else {
            if (item.getGet_reward() == 0) {
                helper.setText(R.id.tv_operation, "领取");
                helper.setBackgroundRes(R.id.tv_operation, R.drawable.shape_task_reward);
                helper.addOnClickListener(R.id.tv_operation);

                helper.setTextColor(R.id.tv_operation, ColorUtils.getColor(R.color.white));
            } else {
                helper.setText(R.id.tv_operation, "已完成");
                helper.setBackgroundRes(R.id.tv_operation, R.drawable.shape_task_finish);

                helper.setTextColor(R.id.tv_operation, ColorUtils.getColor(R.color.white));
            }
        }
    }
}
