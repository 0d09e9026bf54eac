/*
 * Lists login-state entries, each row with a circular icon, a text label and a check mark that is
 * visible only when the item's isSelect is true.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;

import java.util.List;

public class LoginStateAdapter extends BaseQuickAdapter<LoginStateBean, BaseViewHolder> {

    public LoginStateAdapter(List<LoginStateBean> data) {
        super(R.layout.item_loginstate_list, data);
    }

    /**
     * The icon URL comes from group_values_one and the label from group_values, not the other way
     * round; the default head drawable fills both drawable arguments.
     */
    @Override
    protected void convert(BaseViewHolder helper, LoginStateBean item) {
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getGroup_values_one(), helper.getView(R.id.iv_icon), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getGroup_values());

        // Both branches call setVisible so a recycled row never keeps another item's selection.
        if (item.isSelect()) {
            helper.setVisible(R.id.img_select, true);
        } else {
            helper.setVisible(R.id.img_select, false);
        }
    }
}
