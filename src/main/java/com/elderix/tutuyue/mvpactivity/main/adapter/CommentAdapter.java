/*
 * Binds each comment to an item_comment row: the commenter's avatar and nickname, a star rating,
 * the posting time, the text and a picture grid. Every branch sets or hides its view, so a
 * recycled row never shows another comment's rating or pictures.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.ninegrid.NineGridTestLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<SkillUserDetailBean.UserComment, BaseViewHolder> {
    private Context context;

    public CommentAdapter(List<SkillUserDetailBean.UserComment> data, Context context) {
        super(R.layout.item_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillUserDetailBean.UserComment item) {
        ImageLoader.loadWithPlaceholder(context,item.getComment_user_pic(), (ImageView) helper.getView(R.id.img_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getComment_name_nick());

        StarBar star = (StarBar) helper.getView(R.id.star);
        // An empty grade hides the stars; a non-empty grade must parse as an integer, or
        // Integer.valueOf throws.
        if (!TextUtils.isEmpty(item.getGrade_sum())) {
            int grade = Integer.valueOf(item.getGrade_sum());
            star.setVisibility(View.VISIBLE);//显示评分
            star.setClickAble(false);//不能点击
            star.setStarCount(5);//5颗星
            star.setRating(grade);
        } else {
            star.setVisibility(View.GONE);//不显示评分
        }


        // createtime is read as seconds and multiplied by 1000 into the millisecond value
        // DateUtils expects: "1700000000" becomes 1700000000000.
        helper.setText(R.id.tv_time, DateUtils.formatSmartTime(Long.valueOf(item.getCreatetime()) * 1000, false));
        helper.setText(R.id.tv_content, item.getComment_body_cont());

        NineGridTestLayout nine = (NineGridTestLayout) helper.getView(R.id.layout_nine_grid);
        // Picture URLs arrive joined by ';': "a.jpg;b.jpg" yields two entries. An empty field
        // passes an empty list, which clears the grid for recycled rows.
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getComment_body_pic())) {
            String[] strs = item.getComment_body_pic().split(";");
            for (String str : strs) {
                urls.add(str);
            }
        }
        nine.setUrlList(urls);
    }
}
