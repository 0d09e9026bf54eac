package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elderix.project.model.data.TaskData;
import com.elderix.project.util.GiftFinder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

public class TaskAdapter extends u5e6a_2<TaskData, u5e31_2> {

    public TaskAdapter() {
        super(R.layout.item_task);
    }

    /**
     * Binds one task row: its title with optional progress, its reward and an action button whose
     * state follows the reward flags.
     */
    @Override
    protected void 幩(u5e31_2 helper, TaskData item) {
        // max_int 0 means the task has no counter. Otherwise the title reads "name(min/max)", e.g.
        // "Name(2/5)", with the current count 2 in orange.
        if (item.getMax_int() == 0) {
            helper.幩(R.id.tv_desc, item.getTask_name());
        } else {
            SpanUtils.with((TextView) helper.cl(R.id.tv_desc))
                    .append(item.getTask_name() + "(")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_272A29))
                    .append(item.getMin_int())
                    .setForegroundColor(ColorUtils.getColor(R.color.color_FFA303))
                    .append("/" + item.getMax_int() + ")")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_272A29))
                    .create();
        }

        // reward_type 0 is coins and 1 is diamonds. Type 2 is a gift looked up by goods_int. An
        // unknown gift id or any other type leaves tv_reward as it was.
        if (item.getReward_type() == 0) {
            helper.幩(R.id.tv_reward, "金币+" + item.getGoods_number());
        } else if (item.getReward_type() == 1) {
            helper.幩(R.id.tv_reward, "钻石+" + item.getGoods_number());
        } else if (item.getReward_type() == 2) {
            Gift.GiftValueBean giftValue = GiftFinder.findGiftValue(item.getGoods_int());

            if (giftValue != null) {
                helper.幩(R.id.tv_reward, "礼物：" + giftValue.getGift_name() + "x" + item.getGoods_number());
            }
        }

        // Button states: reward 0 shows "立即赚钱". reward set with get_reward 0 shows "领取". Otherwise
        // it shows "已完成". Only the first two states call cj on the button.
        if (item.getReward() == 0) {
            helper.幩(R.id.tv_operation, "立即赚钱");
            helper.憰(R.id.tv_operation, R.drawable.shape_task_normal);
            helper.cj(R.id.tv_operation);

            helper.憱(R.id.tv_operation, ColorUtils.getColor(R.color.color_FDC724));
        } else {
            if (item.getGet_reward() == 0) {
                helper.幩(R.id.tv_operation, "领取");
                helper.憰(R.id.tv_operation, R.drawable.shape_task_reward);
                helper.cj(R.id.tv_operation);

                helper.憱(R.id.tv_operation, ColorUtils.getColor(R.color.white));
            } else {
                helper.幩(R.id.tv_operation, "已完成");
                helper.憰(R.id.tv_operation, R.drawable.shape_task_finish);

                helper.憱(R.id.tv_operation, ColorUtils.getColor(R.color.white));
            }
        }
    }
}
