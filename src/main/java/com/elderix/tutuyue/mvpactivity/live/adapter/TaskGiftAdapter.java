/*
 * Binds task reward rows from BaseActivity.PrizeItem. The reward type (0 to 5) decides where the
 * icon comes from, whether a quantity or days label shows, and whether the extra name label shows.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;

import java.util.List;

public class TaskGiftAdapter extends BaseQuickAdapter<BaseActivity.PrizeItem, BaseViewHolder> {

    public TaskGiftAdapter(List<BaseActivity.PrizeItem> data) {
        super(R.layout.item_task_sc,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseActivity.PrizeItem item) {
        // Items for which ObjectUtils.isEmpty returns true are not bound.
        if (ObjectUtils.isEmpty(item))return;
        // Types outside 0 to 5 match no case, so a recycled row keeps the previous item's content.
        switch (item.getType()){
            // Types 0, 4 and 5 use a local drawable from getIconRes. Types 1 to 3 load the getPic
            // source through ImageLoader.
            case 0:
                helper.setImageResource(R.id.iv_task_gift,item.getIconRes());
                helper.setText(R.id.tv_task_gift_desc,item.getName());
                // Type 0 shows only the icon and name, and hides both labels.
                helper.setGone(R.id.tv_task_day,false);
                helper.setGone(R.id.tv_task_liang,false);
                break;
            case 1:
                ImageLoader.load(mContext,item.getPic(),(ImageView) helper.getView(R.id.iv_task_gift));
                helper.setText(R.id.tv_task_gift_desc,item.getName());
                // With a number of 7, type 1 shows "x7", type 2 shows "7天", and types 3 and 4 show
                // "x7天".
                helper.setText(R.id.tv_task_day,"x"+item.getNumber());
                helper.setGone(R.id.tv_task_day,true);
                helper.setGone(R.id.tv_task_liang,false);
                break;
            case 2:
                ImageLoader.load(mContext,item.getPic(),(ImageView) helper.getView(R.id.iv_task_gift));
                helper.setText(R.id.tv_task_gift_desc,item.getName());
                helper.setText(R.id.tv_task_day,item.getNumber()+"天");
                helper.setGone(R.id.tv_task_day,true);
                helper.setGone(R.id.tv_task_liang,false);
                break;
            case 3:
                ImageLoader.load(mContext,item.getPic(),(ImageView) helper.getView(R.id.iv_task_gift));
                helper.setText(R.id.tv_task_gift_desc,item.getName());
                helper.setText(R.id.tv_task_day,"x"+item.getNumber()+"天");
                helper.setGone(R.id.tv_task_day,true);
                helper.setGone(R.id.tv_task_liang,false);
                break;
            case 4:
                helper.setImageResource(R.id.iv_task_gift,item.getIconRes());
                helper.setText(R.id.tv_task_gift_desc,item.getName());
                helper.setText(R.id.tv_task_day,"x"+item.getNumber()+"天");
                helper.setGone(R.id.tv_task_day,true);
                helper.setGone(R.id.tv_task_liang,false);
                break;
            case 5:
                helper.setImageResource(R.id.iv_task_gift,item.getIconRes());
                // Type 5 puts a fixed description in the main label, moves the item's name into
                // tv_task_liang, and is the only type that shows that label.
                helper.setText(R.id.tv_task_gift_desc,"靓号");
                helper.setText(R.id.tv_task_day,item.getNumber()+"天");
                helper.setText(R.id.tv_task_liang,item.getName());
                helper.setGone(R.id.tv_task_day,true);
                helper.setGone(R.id.tv_task_liang,true);
                break;
        }
    }
}
