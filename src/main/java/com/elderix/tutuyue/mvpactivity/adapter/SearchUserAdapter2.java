/*
 * Binds each SearUser search result to an item_search_good row. It shows a circular avatar, the
 * nickname, an ID line, a sex icon and optional charm and treasure level icons, each loaded from a
 * URL carried on the item.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearUser;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchUserAdapter2 extends BaseQuickAdapter<SearUser, BaseViewHolder> {

    private Context context;

    public SearchUserAdapter2(List<SearUser> datas, Context context) {
        super(R.layout.item_search_good, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearUser item) {

        // The same default head drawable fills both drawable arguments, so the row shows it
        // whichever one the loader uses.
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getUser_pic(), (ImageView) helper.getView(R.id.iv_head),
                R.drawable.ic_default_head, R.drawable.ic_default_head);

        helper.setText(R.id.tv_nick, item.getName_nike());

        // The login ID wins unless it is empty or the string "0"; for example, userloginid "0"
        // with userid 123 gives "ID：123".
        if (TextUtils.isEmpty(item.getUserloginid()) || item.getUserloginid().equals("0")) {
            helper.setText(R.id.tv_userId, "ID：" + item.getUserid());
        } else {
            helper.setText(R.id.tv_userId, "ID：" + item.getUserloginid());
        }

        ImageLoader.load(mContext, item.getUser_sex_addres(),
                (ImageView) helper.getView(R.id.iv_user_sex));


        // setVisible(false) hides the icon but keeps its space. The true branch resets a recycled
        // row that an earlier item had hidden.
        if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
            helper.setVisible(R.id.iv_charm_lev, false);
        } else {
            helper.setVisible(R.id.iv_charm_lev, true);
            ImageLoader.load(mContext, item.getUser_charm_lev_addres(),
                    (ImageView) helper.getView(R.id.iv_charm_lev));
        }


        if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            helper.setVisible(R.id.iv_treasure_lev, false);
        } else {
            helper.setVisible(R.id.iv_treasure_lev, true);
            ImageLoader.load(mContext, item.getUser_treasure_lev_addres(),
                    (ImageView) helper.getView(R.id.iv_treasure_lev));
        }


    }
}
