/*
 * Binds each relation record to one row of R.layout.item_my_intimacy. The row gets a background,
 * the relation's icon and group key, and the avatar, nickname, age and sex of whichever side of
 * the relation is not the viewed or logged-in user. The description text is coloured by group
 * name. The targetUserId given at construction and the logged-in id from UserManager decide which
 * side is shown.
 */
package com.elderix.project.module.encounter.intimacy;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class IntimacyAdapter extends BaseQuickAdapter<PersonalCenterData.UserRelationsBean, BaseViewHolder> {
    /**
     * Id of the user whose relations are listed; when empty, only the logged-in id is matched
     * against the sender.
     */
    private String targetUserId = "";

    public IntimacyAdapter(List<PersonalCenterData.UserRelationsBean> items, String targetUserId) {
        super(R.layout.item_my_intimacy, items);
        this.targetUserId = targetUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterData.UserRelationsBean item) {
        ImageLoader.load(mContext, item.getIntimacy_pic(), (ImageView) helper.getView(R.id.iv_bg));
        // If the sender is the target user (when one is set) or the logged-in user, the row shows
        // the receiving side; otherwise it shows the sender. E.g. with an empty targetUserId and
        // the logged-in user as receiver, the else branch runs.
        if ((ObjectUtils.isNotEmpty(targetUserId) && item.getSend_userid().equals(targetUserId))
                || item.getSend_userid().equals(UserManager.getInstance().getUserId())) {
            ImageLoader.loadCircle(mContext, item.getAccpet_user_pic(), (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_nick, item.getAccpet_username());
            helper.setText(R.id.tv_age, item.getAccpet_user_age());
            if (item.isAccpet_user_sex()) {
                helper.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_male_bg);
            } else {
                helper.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_female_bg);
            }
        } else {
            ImageLoader.loadCircle(mContext, item.getSend_user_pic(), (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_nick, item.getSend_username());
            helper.setText(R.id.tv_age, item.getSend_user_age());
            if (item.isSend_user_sex()) {
                helper.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_male_bg);
            } else {
                helper.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_female_bg);
            }
        }
        ImageLoader.load(mContext, item.getIntimacy_icon(), (ImageView) helper.getView(R.id.iv_frame));
        helper.setText(R.id.tv_desc, item.getGroup_key());
        TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
        // Caches the layout's default colours once per view, keyed by the view's own id, before
        // any branch below overwrites them.
        if (tvDesc.getTag(R.id.tv_desc) == null) {
            tvDesc.setTag(R.id.tv_desc, tvDesc.getTextColors());
        }
        if (item.getGroup_name().equals("处CP")) {
            helper.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_E76CFE));
        } else if (item.getGroup_name().equals("基友")) {
            helper.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_F95295));
        } else if (item.getGroup_name().equals("闺蜜")) {
            helper.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_41A1F7));
        } else {
            // Any other group name puts back the cached default colours, since a recycled view may
            // still carry a colour from an earlier row.
            tvDesc.setTextColor((ColorStateList) tvDesc.getTag(R.id.tv_desc));
        }
        // Keeps a 365:118 width-to-height ratio; e.g. a screen width of 1080 gives width 1048 and
        // height (int)(1048 * 118 / 365.0) = 338.
        int width = DisplayUtil.getScreenWidth() - 32;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) (width * 118 / 365.0));
        helper.getView(R.id.iv_bg).setLayoutParams(params);
    }
}
