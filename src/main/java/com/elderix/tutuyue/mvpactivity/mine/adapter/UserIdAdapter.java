/*
 * Lists candidate user IDs from SetUserIdActivity.UserIdItem, each row showing the ID text plus
 * two markers shown or hidden by the item's flags.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.SetUserIdActivity;

import java.util.List;

public class UserIdAdapter extends BaseQuickAdapter<SetUserIdActivity.UserIdItem, BaseViewHolder> {

    public UserIdAdapter(List<SetUserIdActivity.UserIdItem> data) {
        super(R.layout.item_lianghao, data);
    }

    /**
     * Every bind recomputes the whole row from the item, so a changed flag shows only after that
     * row is rebound.
     */
    @Override
    protected void convert(BaseViewHolder helper, SetUserIdActivity.UserIdItem item) {

        helper.setText(R.id.tv_user_id, item.getUserId());

        // Every bind passes this item's flags to setVisible: iv_lianghao follows isFromSocket, iv_check
        // follows isChecked.
        helper.setVisible(R.id.iv_lianghao, item.isFromSocket());
        helper.setVisible(R.id.iv_check, item.isChecked());
    }
}
