/*
 * Fills item_guanfang_news rows from GGNews entries with the body, title and formatted creation
 * time. The title picture is shown only when the entry has one.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.GGNews;

import java.util.List;

public class GGNewsAdapter extends BaseQuickAdapter<GGNews, BaseViewHolder> {

  private Context context;

  public GGNewsAdapter(List<GGNews> datas, Context context) {
    super(R.layout.item_guanfang_news, datas);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, GGNews item) {

    helper.setText(R.id.tv_content, item.getBody());
    // getCreatetime is read as seconds and scaled to milliseconds, so 5 becomes 5000. The long
    // literal makes the product a long even when the getter returns an int.
    helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreatetime() * 1000L));
    helper.setText(R.id.tv_title, item.getTitle());
    ImageView imageTile = helper.getView(R.id.img_title);
    // Rows are recycled, so visibility is set in both branches. Otherwise a row reused from one
    // that had a picture would keep showing it.
    if (!TextUtils.isEmpty(item.getTitle_pic())) {
      imageTile.setVisibility(View.VISIBLE);
      ImageLoader.load(context, item.getTitle_pic(), imageTile);
    }else imageTile.setVisibility(View.GONE);
  }
}
