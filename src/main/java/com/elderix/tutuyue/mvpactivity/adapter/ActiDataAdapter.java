/*
 * Binds each ActiDataBean to an item_lottery_result row: the gift picture is loaded into iv_gift
 * through ImageLoader, and tv_name shows the name followed by "x" and the number.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.utils.Logger;

import java.util.List;

public class ActiDataAdapter extends BaseQuickAdapter<ActiDataBean, BaseViewHolder> {

  public ActiDataAdapter( List<ActiDataBean> data) {
    super(R.layout.item_lottery_result, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ActiDataBean item) {
    ImageLoader.load(mContext,item.getGfit_pic(),(ImageView) helper.getView(R.id.iv_gift));
    Logger.error("名字："+item.getName());
    // When the name holds an ampersand, only the text before the first one is shown. For example,
    // "Rose&gold" with number 3 becomes "Rosex3".
    if (item.getName().contains("&")){
      helper.setText(R.id.tv_name,item.getName().split("&")[0]+"x" +item.getNumber() );

    }else {
      helper.setText(R.id.tv_name, item.getName() + "x" +item.getNumber() );
    }
  }
}
