/*
 * Lists PersonalCenterData relations and picks whose avatar and name to bind. If the signed-in
 * user is the sender, the recipient is bound; otherwise the sender is. loginUserId is fixed at
 * construction, and an empty id always selects the sender side. An intimacy_icon frame is loaded
 * over the circular avatar, and tv_name is also given the item's group_name.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.tutuyue.R;

import java.util.List;

public class UserRelationAdapter extends BaseQuickAdapter<PersonalCenterData.UserRelationsBean, BaseViewHolder> {

    /**
     * Starts empty, but the constructor overwrites it. A null argument leaves it null, which
     * ObjectUtils.isNotEmpty treats as empty.
     */
    private String loginUserId="";

    public UserRelationAdapter(List<PersonalCenterData.UserRelationsBean> data,String loginUserId) {
        super(R.layout.item_per_relation, data);
        this.loginUserId=loginUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterData.UserRelationsBean item) {

        // The emptiness check runs first, so equals is reached only with a non-empty login id, and
        // getSend_userid must then be non-null. For example, with loginUserId "12" and send_userid
        // "12" the recipient is bound; with send_userid "34" the sender is bound.
        if(ObjectUtils.isNotEmpty( loginUserId)&&item.getSend_userid().equals(loginUserId)){
            ImageLoader.loadCircle(mContext, item.getAccpet_user_pic(), (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getAccpet_username());
        }else {
            ImageLoader.loadCircle(mContext, item.getSend_user_pic(), (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getSend_username());
        }
        //头像框
        ImageLoader.load(mContext, item.getIntimacy_icon(), (ImageView)helper.getView(R.id.iv_head_frame));
        helper.setText(R.id.tv_name, item.getGroup_name());
    }
}
