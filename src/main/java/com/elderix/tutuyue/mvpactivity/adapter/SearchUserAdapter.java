/*
 * Shows SearchGood results as rows with a text line taken from group_key and an image loaded from
 * skill_pic into img_head. Each convert call works from its own item and the stored context.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchGood;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchGood, BaseViewHolder> {

    private Context context;

    public SearchUserAdapter(List<SearchGood> data, Context context) {
        super(R.layout.item_search_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGood item) {

        helper.setText(R.id.tv_skill_exp, item.getGroup_key());


        // The default head drawable is passed as both the loading placeholder and the error image,
        // so the row has a fallback image if skill_pic fails to load.
        ImageLoader.loadWithPlaceholder(context,item.getSkill_pic(), (ImageView) helper.getView(R.id.img_head),R.drawable.ic_default_head,R.drawable.ic_default_head);
    }
}
