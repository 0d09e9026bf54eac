/*
 * Renders each UserInfo as a user row with an avatar, a frame, a nickname, a sex icon, a bracketed
 * id, up to three optional badge images and a tv_baomic button. showMic and currentUserId are
 * fixed at construction and decide where tv_baomic appears. Clicks on tv_baomic are registered
 * through addOnClickListener, so they reach the BaseQuickAdapter child-click listener with the row
 * position.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.List;

public class UserAvatarAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    private Context context;

    /**
     * When false, tv_baomic is hidden on every row.
     */
    private boolean showMic;

    /**
     * Compared with each item's userid in convert. It must not be null, because equals is called
     * on it.
     */
    private String currentUserId;


    public UserAvatarAdapter(List<UserInfo> data, Context context, boolean showMic, String currentUserId) {
        super(R.layout.item_user_avatar, data);
        this.context = context;
        this.showMic = showMic;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserInfo item) {

        ImageView imageView = helper.getView(R.id.img_head);
        ImageLoader.load(mContext, item.getUser_pic(), imageView);
        ImageLoader.load(mContext, item.getUser_employ_frame(), (ImageView) helper.getView(R.id.img_head_frame));
        helper.setText(R.id.tv_nickname, item.getUsernmae());

        //性别
        ImageLoader.load(mContext, item.getUser_sex(), (ImageView) helper.getView(R.id.iv_user_sex));
        // A login id is preferred when it is non-empty and not "0". For example, login id "8888"
        // shows "（8888）" with iv_lianghao visible, while an empty id or "0" falls back to userid
        // with the icon hidden.
        if (!TextUtils.isEmpty(item.getUserloginid()) && !item.getUserloginid().equals("0")) {
            helper.setVisible(R.id.iv_lianghao, true);
            helper.setText(R.id.tv_userId, "（" + item.getUserloginid() + "）");
        } else {
            helper.setText(R.id.tv_userId, "（" + item.getUserid() + "）");
            helper.setVisible(R.id.iv_lianghao, false);
        }

        // Each badge is gone when its string is empty or null (TextUtils.isEmpty), and is shown
        // and loaded otherwise. Both states are set explicitly because recycled rows may carry the
        // other state from a previous item.
        if (TextUtils.isEmpty(item.getExtraInfo())) {
            helper.setGone(R.id.iv_user_lev, false);
        } else {
            helper.setGone(R.id.iv_user_lev, true);
            ImageLoader.load(mContext, item.getExtraInfo(), (ImageView) helper.getView(R.id.iv_user_lev));
        }
        if (TextUtils.isEmpty(item.getExtraNote())) {
            helper.setGone(R.id.iv_charm_lev, false);
        } else {
            helper.setGone(R.id.iv_charm_lev, true);
            ImageLoader.load(mContext, item.getExtraNote(), (ImageView) helper.getView(R.id.iv_charm_lev));
        }
        if (TextUtils.isEmpty(item.getExtraText())) {
            helper.setGone(R.id.iv_treasure_lev, false);
        } else {
            helper.setGone(R.id.iv_treasure_lev, true);
            ImageLoader.load(mContext, item.getExtraText(), (ImageView) helper.getView(R.id.iv_treasure_lev));
        }

        currentUserId.equals(SharedPrefsUtils.get("user_ID", ""));

        // If showMic is false, the button is hidden. If showMic is true and the item's userid
        // equals currentUserId, it is hidden. Otherwise it is visible.
        if (showMic) {
            if (currentUserId.equals(item.getUserid())) {
                //如果是自己 就隐藏
                helper.setGone(R.id.tv_baomic, false);
            } else {
                helper.setGone(R.id.tv_baomic, true);
            }
        } else {
            helper.setGone(R.id.tv_baomic, false);
        }
        // The child click is registered on every bind whatever the button's visibility; a gone
        // view cannot be tapped.
        helper.addOnClickListener(R.id.tv_baomic);
    }


}
