/*
 * Binds one comment record per row: convert casts each item to DynamicCommentBean and hands it to
 * bindComment, which fills the avatar, nickname, four badge images, a read-only star rating, a
 * score label, the comment body and a formatted time. Each bind stores the row view's context in a
 * field, overwriting the one from the previous bind.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.widget.StarBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DynamicCommentAdapter extends BaseQuickAdapter {


    private Context context;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter is raw, so items arrive as Object, and anything that is not a
        // DynamicCommentBean throws ClassCastException here.
        bindComment(helper, (DynamicCommentBean) item);
    }

    protected void bindComment(BaseViewHolder helper, DynamicCommentBean dyanmicCommentBean) {
        context = helper.itemView.getContext();
        helper.addOnClickListener(R.id.lin_more);
        ImageLoader.loadWithPlaceholder(context, dyanmicCommentBean.getUser_pic(), (ImageView) helper.getView(R.id.img_head),
                R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, dyanmicCommentBean.getName_nike());
        ImageLoader.load(context, dyanmicCommentBean.getUser_sex_addres(), (ImageView) helper.getView(R.id.img_sex));
        ImageLoader.load(context, dyanmicCommentBean.getUser_vip_pic_addres(), (ImageView) helper.getView(R.id.img_vip_lev));
        ImageLoader.load(context, dyanmicCommentBean.getUser_charm_lev_addres(), (ImageView) helper.getView(R.id.img_charm_lev));
        ImageLoader.load(context, dyanmicCommentBean.getUser_treasure_lev_addres(), (ImageView) helper.getView(R.id.img_treasure_lev));

        StarBar starBar = (StarBar) helper.getView(R.id.star);
        starBar.setClickAble(false);
        starBar.setStarCount(5);
        // An empty grade becomes 0, and any other value must parse as an int or this throws
        // NumberFormatException. The later setStarCount(score) is the call that stays in effect.
        int score = TextUtils.isEmpty(dyanmicCommentBean.getGrade_sum()) ? 0 : Integer.valueOf(dyanmicCommentBean.getGrade_sum());
        starBar.setStarCount(score);
        helper.setText(R.id.tv_score, score+".0");
        // createtime is read as seconds and scaled to milliseconds, so 120 becomes 120000.
        String time = DateUtils.formatSmartTime(Long.valueOf(dyanmicCommentBean.getCreatetime()) * 1000L, false);
        helper.setText(R.id.tv_content, dyanmicCommentBean.getComment_body_cont());
        helper.setText(R.id.tv_time, time);
    }

    protected DynamicCommentAdapter() {
        super(0);
    }
}
