/*
 * Displays sign-in days, optionally capped to the first rows. setLimit or setLimited stores the
 * cap and refreshes, getItemCount applies it, and convert picks one of four labels per day from
 * sing_bit and the current time.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.project.model.data.UserSignData;
import com.elderix.tutuyue.R;

public class UserSignAdapter extends BaseQuickAdapter<UserSignData, BaseViewHolder> {

    /**
     * The row cap used only while limited is true; it starts at 7.
     */
    private int maxCount = 7;
    private boolean limited;

    /**
     * No list is passed, so the adapter starts empty until data is supplied.
     */
    public UserSignAdapter() {
        super(R.layout.item_user_sign_day);
    }

    /**
     * Shorthand that also resets the cap to 7 along with the flag.
     */
    public void setLimited(boolean limited) {
        setLimit(limited, 7);
    }

    /**
     * limited=true caps the visible rows to maxCount. The refresh makes the new count take effect
     * immediately.
     */
    public void setLimit(boolean limited, int maxCount) {
        this.limited = limited;
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 30 items, limited=true and maxCount 7, this gives 7. With 5 items it gives 5.
        return limited && super.getItemCount() > maxCount ? maxCount : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSignData item) {
        // Order matters: a signed day shows "已签" whatever the time. Otherwise sing_day is read as
        // seconds: with 1000 the window is 1,000,000 to 87,400,000 ms. Later shows "补签", inside it
        // shows "签到", and earlier shows sing_id plus "天". Exactly 87,400,000 still counts as
        // inside, because the first time check is strict.
        if (item.getSing_bit().equals("1")) {
            helper.setText(R.id.tv_sign, "已签");
            helper.getView(R.id.tv_sign).setSelected(true);
            helper.setTextColor(R.id.tv_sign, ColorUtils.getColor(R.color.color_333333));
        } else if (System.currentTimeMillis() > item.getSing_day() * 1000L + 1000 * 60 * 60 * 24) {
            // 补签
            helper.setText(R.id.tv_sign, "补签");
            helper.getView(R.id.tv_sign).setSelected(false);
            helper.setTextColor(R.id.tv_sign, ColorUtils.getColor(R.color.color_ADADAD));
        } else if (System.currentTimeMillis() >= item.getSing_day() * 1000L && System.currentTimeMillis() <= item.getSing_day() * 1000L + 1000 * 60 * 60 * 24) {
            // 当天
            helper.setText(R.id.tv_sign, "签到");
            helper.getView(R.id.tv_sign).setSelected(true);
            helper.setTextColor(R.id.tv_sign, ColorUtils.getColor(R.color.color_333333));
        } else {
            helper.setText(R.id.tv_sign, item.getSing_id() + "天");
            helper.getView(R.id.tv_sign).setSelected(false);
            helper.setTextColor(R.id.tv_sign, ColorUtils.getColor(R.color.color_333333));
        }
    }
}
