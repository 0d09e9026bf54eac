package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;

import java.util.List;

public class TaskGiftAdapter extends u5e6a_2<BaseActivity.PrizeItem, u5e31_2> {

    public TaskGiftAdapter(List<BaseActivity.PrizeItem> data) {
        super(R.layout.item_task_sc,data);
    }

    @Override
    protected void 幩(u5e31_2 helper, BaseActivity.PrizeItem item) {
        // Items for which 憩 returns true are not bound.
        if (ObjectUtils.isEmpty(item))return;
        // Only types 0 to 5 are bound, and any other type leaves the row untouched. Types 0, 4 and
        // 5 use a local image resource, while types 1 to 3 load a URL.
        switch (item.getType()){
            case 0:
                helper.憭(R.id.iv_task_gift,item.getImageRes());
                helper.幩(R.id.tv_task_gift_desc,item.getDesc());
                helper.嶀(R.id.tv_task_day,false);
                helper.嶀(R.id.tv_task_liang,false);
                break;
            case 1:
                ImageLoader.load(mContext,item.getImageUrl(),(ImageView) helper.cl(R.id.iv_task_gift));
                helper.幩(R.id.tv_task_gift_desc,item.getDesc());
                // Day label formats for days = 7: type 1 gives "x7", types 2 and 5 give "7天", and
                // types 3 and 4 give "x7天". Type 0 passes false for the day view.
                helper.幩(R.id.tv_task_day,"x"+item.getDays());
                helper.嶀(R.id.tv_task_day,true);
                helper.嶀(R.id.tv_task_liang,false);
                break;
            case 2:
                ImageLoader.load(mContext,item.getImageUrl(),(ImageView) helper.cl(R.id.iv_task_gift));
                helper.幩(R.id.tv_task_gift_desc,item.getDesc());
                helper.幩(R.id.tv_task_day,item.getDays()+"天");
                helper.嶀(R.id.tv_task_day,true);
                helper.嶀(R.id.tv_task_liang,false);
                break;
            case 3:
                ImageLoader.load(mContext,item.getImageUrl(),(ImageView) helper.cl(R.id.iv_task_gift));
                helper.幩(R.id.tv_task_gift_desc,item.getDesc());
                helper.幩(R.id.tv_task_day,"x"+item.getDays()+"天");
                helper.嶀(R.id.tv_task_day,true);
                helper.嶀(R.id.tv_task_liang,false);
                break;
            case 4:
                helper.憭(R.id.iv_task_gift,item.getImageRes());
                helper.幩(R.id.tv_task_gift_desc,item.getDesc());
                helper.幩(R.id.tv_task_day,"x"+item.getDays()+"天");
                helper.嶀(R.id.tv_task_day,true);
                helper.嶀(R.id.tv_task_liang,false);
                break;
            case 5:
                helper.憭(R.id.iv_task_gift,item.getImageRes());
                // Only type 5 puts a fixed "靓号" in the description and the item's description in
                // tv_task_liang. It is also the only case passing true for tv_task_liang.
                helper.幩(R.id.tv_task_gift_desc,"靓号");
                helper.幩(R.id.tv_task_day,item.getDays()+"天");
                helper.幩(R.id.tv_task_liang,item.getDesc());
                helper.嶀(R.id.tv_task_day,true);
                helper.嶀(R.id.tv_task_liang,true);
                break;
        }
    }
}
