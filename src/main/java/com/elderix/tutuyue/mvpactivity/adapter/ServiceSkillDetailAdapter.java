/*
 * Binds ServiceSkill items to item_service_skill_detail rows. Each row has the same cover, name,
 * price, score, order count, level icons and up to three tags as the list adapter, without the
 * voice clip, plus an action button. The button text depends on whether the skill belongs to the
 * user whose ID is stored under "user_ID" in shared preferences. Taps on the button go to the
 * adapter's child-click listener.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.UserTagResponse;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * This is a raw adapter type: convert casts each item, so the data list must contain only
 * ServiceSkill.
 */
public class ServiceSkillDetailAdapter extends BaseQuickAdapter {

    private Context context;

    public ServiceSkillDetailAdapter(List<ServiceSkill> datas, Context context) {
        super(R.layout.item_service_skill_detail, datas);
        this.context=context;
    }




    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // convert only forwards to fillSkillView, which subclasses can override.
        fillSkillView(helper, (ServiceSkill) item);
    }


    protected void fillSkillView(BaseViewHolder helper, final ServiceSkill myData) {

        helper.addOnClickListener(R.id.btn_xiadan);
        // equals is called on the item's owner ID, so that ID must be non-null. With no stored ID,
        // the default "" matches only an empty owner ID.
        if (myData.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID",""))){
            // The owner sees 编辑 (edit); anyone else sees 下单 (place order).
            helper.setText(R.id.btn_xiadan,"编辑");
        }else {
            helper.setText(R.id.btn_xiadan,"下单");
        }

        ImageLoader.loadWithPlaceholder(context,myData.getSkill_pic(),(ImageView)helper.getView(R.id.iv_head),
                R.drawable.icon_default_cover,R.drawable.icon_default_cover);
        helper.setText(R.id.tv_name, myData.getSkill_base_id_exp());
        // The price is shown as given with the 币/30分钟 suffix; for example, 20 gives "20币/30分钟".
        helper.setText(R.id.skill_price, myData.getSkill_price() + "币/30分钟");
        helper.setText(R.id.tv_score,"评分:"+myData.getUser_score());
        helper.setText(R.id.tv_accpet_order,"接单量:"+myData.getAccpet_order_number());

        if (!TextUtils.isEmpty(myData.getSkill_lev_exp())){
            // setGone(id, true) makes the view visible, and false removes it from layout, so an
            // empty URL leaves no gap.
            helper.setGone(R.id.iv_skill_level,true);
            ImageLoader.load(mContext,myData.getSkill_lev_exp(),(ImageView) helper.getView(R.id.iv_skill_level));

        }else {
            helper.setGone(R.id.iv_skill_level,false);
        }

        if (!TextUtils.isEmpty(myData.getUser_charm_lev_addres())){
            helper.setGone(R.id.iv_charm_lev,true);
            ImageLoader.load(mContext,myData.getUser_charm_lev_addres(),(ImageView) helper.getView(R.id.iv_charm_lev));
        }else {
            helper.setGone(R.id.iv_charm_lev,false);
        }

        if (!TextUtils.isEmpty(myData.getUser_treasure_lev_addres())){
            helper.setGone(R.id.iv_treasure_lev,true);
            ImageLoader.load(mContext,myData.getUser_treasure_lev_addres(),(ImageView) helper.getView(R.id.iv_treasure_lev));
        }else {
            helper.setGone(R.id.iv_treasure_lev,false);
        }

        // Show up to three user tags
        if (myData.getUser_tag()!=null&&myData.getUser_tag().size()>=3){
            // Tags past the third are ignored. Each smaller list removes the slots it does not
            // fill, so recycled rows lose stale icons.
            helper.setGone(R.id.ll_user_tag,true);
            helper.setGone(R.id.iv_tag1,true);
            helper.setGone(R.id.iv_tag2,true);
            helper.setGone(R.id.iv_tag3,true);
            ImageLoader.load(mContext,myData.getUser_tag().get(0).getTag_url(),(ImageView) helper.getView(R.id.iv_tag1));
            ImageLoader.load(mContext,myData.getUser_tag().get(1).getTag_url(),(ImageView) helper.getView(R.id.iv_tag2));
            ImageLoader.load(mContext,myData.getUser_tag().get(2).getTag_url(),(ImageView) helper.getView(R.id.iv_tag3));
        }else if (myData.getUser_tag()!=null&&myData.getUser_tag().size()==2){
            helper.setGone(R.id.ll_user_tag,true);
            helper.setGone(R.id.iv_tag1,true);
            helper.setGone(R.id.iv_tag2,true);
            helper.setGone(R.id.iv_tag3,false);
            ImageLoader.load(mContext,myData.getUser_tag().get(0).getTag_url(),(ImageView) helper.getView(R.id.iv_tag1));
            ImageLoader.load(mContext,myData.getUser_tag().get(1).getTag_url(),(ImageView) helper.getView(R.id.iv_tag2));
        }else if (myData.getUser_tag()!=null&&myData.getUser_tag().size()==1){
            helper.setGone(R.id.ll_user_tag,true);
            helper.setGone(R.id.iv_tag1,true);
            helper.setGone(R.id.iv_tag2,false);
            helper.setGone(R.id.iv_tag3,false);
            ImageLoader.load(mContext,myData.getUser_tag().get(0).getTag_url(),(ImageView) helper.getView(R.id.iv_tag1));
        }else {
            // Null and empty lists both land here, removing the tag row and every slot.
            helper.setGone(R.id.iv_tag1,false);
            helper.setGone(R.id.iv_tag2,false);
            helper.setGone(R.id.iv_tag3,false);
            helper.setGone(R.id.ll_user_tag,false);
        }
    }
}
