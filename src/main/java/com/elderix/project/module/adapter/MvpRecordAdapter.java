package com.elderix.project.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.MvpRecordData;
import com.elderix.tutuyue.R;

import java.util.List;

public class MvpRecordAdapter extends BaseQuickAdapter<MvpRecordData, BaseViewHolder> {
    public MvpRecordAdapter(List<MvpRecordData> list) {
        super(R.layout.item_mvp_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MvpRecordData item) {
        try {
            // Each field is "name-pic": the text before the first '-' is the name, and everything
            // after it is the head image. For example, "abc-a.png" gives "abc" and "a.png". Names
            // are set before images, so a bad entry can leave names shown with stale heads.
            helper.setText(R.id.tv_name1, item.getOne().split("-")[0]);
            helper.setText(R.id.tv_name2, item.getTwo().split("-")[0]);
            helper.setText(R.id.tv_name3, item.getThree().split("-")[0]);
            ImageLoader.loadCircle(mContext, item.getOne().split("-", 2)[1], (ImageView) helper.getView(R.id.iv_head1));
            ImageLoader.loadCircle(mContext,  item.getTwo().split("-", 2)[1],(ImageView) helper.getView(R.id.iv_head2));
            ImageLoader.loadCircle(mContext,  item.getThree().split("-", 2)[1],(ImageView) helper.getView(R.id.iv_head3));
        } catch (Exception e) {
            // entries not in "name-url" form are left unbound
        }
    }
}
