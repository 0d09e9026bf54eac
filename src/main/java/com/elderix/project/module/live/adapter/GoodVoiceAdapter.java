/*
 * Renders a ranking list of users with avatar, rank badge, name and gift amount. The rank comes
 * from the row's layout position, and for activity "860" it wraps every 25 rows and an A–D group
 * label is also shown. A mode flag picks one of two fixed captions for the value column.
 */
package com.elderix.project.module.live.adapter;

import com.elderix.project.model.data.GoodVoiceData;
import com.elderix.tutuyue.R;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodVoiceAdapter extends BaseQuickAdapter<GoodVoiceData, BaseViewHolder> {
    /**
     * This flag is read on every bind. Rows that are already bound keep their old caption until
     * they are bound again.
     */
    private boolean assistMode = false;

    public void setAssistMode(boolean assistMode) {
        this.assistMode = assistMode;
    }

    public GoodVoiceAdapter() {
        super(R.layout.item_good_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodVoiceData item) {
        ImageLoader.loadCircle(mContext, item.getUser_pic(), helper.getView(R.id.iv_head));
        // The rank is based on the row's layout position, not on any field of the item, so it
        // depends on the order of the list.
        int position = helper.getLayoutPosition();
        if (item.getActivity_id().equals("860")) {
            // ranking restarts every 25 entries for this activity
            int langPosition = (position % 25);
            // For example, position 26 gives 26 % 25 = 1 and shows the second-place icon, while
            // position 28 gives 3 and shows the text "4".
            if (langPosition == 0) {
                // In this helper, setGone(id, false) hides the view and setVisible(id, true) shows
                // it. The top three ranks therefore show only the medal icon.
                helper.setGone(R.id.tv_times, false);
                helper.setVisible(R.id.iv_times, true);
                helper.setImageResource(R.id.iv_times, R.drawable.ic_first_times);
            } else if (langPosition == 1) {
                helper.setGone(R.id.tv_times, false);
                helper.setVisible(R.id.iv_times, true);
                helper.setImageResource(R.id.iv_times, R.drawable.ic_second_times);
            } else if (langPosition == 2) {
                helper.setGone(R.id.tv_times, false);
                helper.setVisible(R.id.iv_times, true);
                helper.setImageResource(R.id.iv_times, R.drawable.ic_third_times);
            } else {
                // Every branch sets both views, so a recycled row never shows both the icon and
                // the number.
                helper.setGone(R.id.tv_times, true);
                helper.setVisible(R.id.iv_times, false);
                helper.setText(R.id.tv_times, (langPosition + 1) + "");
            }
        } else {
            // For other activities the rank runs over the whole list, so position 30 shows "31".
            if (position == 0) {
                helper.setGone(R.id.tv_times, false);
                helper.setVisible(R.id.iv_times, true);
                helper.setImageResource(R.id.iv_times, R.drawable.ic_first_times);
            } else if (position == 1) {
                helper.setGone(R.id.tv_times, false);
                helper.setVisible(R.id.iv_times, true);
                helper.setImageResource(R.id.iv_times, R.drawable.ic_second_times);
            } else if (position == 2) {
                helper.setGone(R.id.tv_times, false);
                helper.setVisible(R.id.iv_times, true);
                helper.setImageResource(R.id.iv_times, R.drawable.ic_third_times);
            } else {
                helper.setGone(R.id.tv_times, true);
                helper.setVisible(R.id.iv_times, false);
                helper.setText(R.id.tv_times, (position + 1) + "");
            }
        }

        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_count, item.getGift_price());

        // Only activity "860" shows tv_group. Group ids 1 to 4 map to labels A to D, and any other
        // id sets no text.
        if (item.getActivity_id().equals("860")) {
            helper.setGone(R.id.tv_group, true);
            if (item.getGroup_id().equals("1")) {
                helper.setText(R.id.tv_group, "A组");
            } else if (item.getGroup_id().equals("2")) {
                helper.setText(R.id.tv_group, "B组");
            } else if (item.getGroup_id().equals("3")) {
                helper.setText(R.id.tv_group, "C组");
            } else if (item.getGroup_id().equals("4")) {
                helper.setText(R.id.tv_group, "D组");
            }
        } else {
            helper.setGone(R.id.tv_group, false);
        }

        // Picks one of the two fixed captions for tv_zhuli, depending on setAssistMode.
        if (assistMode) {
            helper.setText(R.id.tv_zhuli, "助力值");
        } else {
            helper.setText(R.id.tv_zhuli, "贡献值");
        }

    }
}
