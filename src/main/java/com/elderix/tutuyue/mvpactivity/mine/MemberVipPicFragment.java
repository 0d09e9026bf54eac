/*
 * Shows one VIP tier card for the user held in a MyVipActivity.VipEntity. newInstance stores the
 * entity and a page position in the fragment arguments, and initView reads them back to fill the
 * card picture, avatar, name, ID, badge icons and a footer line. The view fields are assigned by
 * MemberVipPicFragment_ViewBinding. Every position branch in initView does the same binding, so a
 * change to one must be copied into the other two. The footer shows an expiry date and a pinned
 * message count only when the card's tier id matches the user's current vip id; otherwise it shows
 * the tier's group texts.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.utils.DateUtils;

public class MemberVipPicFragment extends BaseFragment {

    /**
     * Set to true in initView and cleared by lazyLoad once the fragment is visible, so the
     * lazyLoad gate passes at most once per initView call.
     */
    private boolean needLazyLoad;

    /**
     * The view fields below are set by the binding class from the layout ids shown and set back to
     * null by its unbind.
     */
    @BindView(R.id.iv_vip_pic)
    ImageView ivVipPic;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_vip_lev)
    ImageView ivVipLev;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.iv_lianghao)
    ImageView ivLianghao;

    /**
     * The keys "data" and "position" must match the ones initView reads; VipEntity has to be
     * Serializable to go into the Bundle.
     */
    public static Fragment newInstance(MyVipActivity.VipEntity vipEntity, int position) {
        MemberVipPicFragment fragment = new MemberVipPicFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", vipEntity);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_vip_pic;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Re-arming the flag here lets lazyLoad pass its gate again after the view is rebuilt.
        needLazyLoad = true;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a missing position takes the first
            // branch.
            int position = arguments.getInt("position");

            // Positions 0, 1 and any other value take separate branches whose effects are the
            // same; the position value only selects which copy runs.
            if (position == 0) {
                // getSerializable returns null if "data" is absent, and the null check below then
                // leaves every view at its layout defaults.
                MyVipActivity.VipEntity data1 = (MyVipActivity.VipEntity) arguments.getSerializable("data");
                if (data1 != null) {
                    ImageLoader.loadRounded(getContext(),data1.getSpecialValues(),ivVipPic,8);
                    tvName.setText(data1.getVipData().getName_nike());
                    // An empty login id or the literal "0" counts as none: the plain user id is
                    // shown and ivLianghao is hidden; any other login id is shown instead and
                    // ivLianghao is made visible.
                    if (TextUtils.isEmpty(data1.getVipData().getUserloginid()) || data1.getVipData().getUserloginid().equals("0")) {
                      tvUserId.setText("ID："+data1.getVipData().getUserid());
                       ivLianghao.setVisibility(View.GONE);

                    } else {
                        ivLianghao.setVisibility(View.VISIBLE);
                       tvUserId.setText("ID："+data1.getVipData().getUserloginid());

                    }
                    // The same default head drawable is passed for both drawable slots, so the
                    // avatar shows it while loading and when no picture loads.
                    ImageLoader.loadCircleWithPlaceholder(getContext(), data1.getVipData().getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                    // Each badge icon is shown and loaded only when its address is non-empty;
                    // GONE, rather than INVISIBLE, removes it from the layout so the remaining
                    // badges close the gap.
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_sex_addres())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ImageLoader.load(getContext(), data1.getVipData().getUser_sex_addres(), ivSex);

                    } else {
                        ivSex.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_vip_pic_addres())) {
                        ivVipLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_vip_pic_addres(), ivVipLev);
                    } else {
                        ivVipLev.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_charm_lev_addres())) {
                        ivCharmLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_charm_lev_addres(), ivCharmLev);
                    } else {
                        ivCharmLev.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_treasure_lev_addres())) {
                        ivTreasureLev.setVisibility(View.VISIBLE);
                        ImageLoader.load(getContext(), data1.getVipData().getUser_treasure_lev_addres(), ivTreasureLev);
                    } else {
                        ivTreasureLev.setVisibility(View.GONE);
                    }
                    // The entity's string id is compared with the numeric vip_id turned into text,
                    // e.g. getVipId() "2" and getVip_id() 2 give "2".equals("2"), so this card is
                    // the user's current tier.
                    if (data1.getVipId().equals(String.valueOf(data1.getVipData().getVip_id()))) {
                        // Long.parseLong throws NumberFormatException on a null or non-numeric
                        // stop date, and the catch then shows the expired text; a value of
                        // 1700000000 becomes 1700000000000 before it is formatted as yyyy-MM-dd.
                        try {
                            // the stop date is given in seconds
                            tvDay.setText("您当前VIP到期日期：" + DateUtils.formatMillis(Long.parseLong(data1.getVipData().getUser_vip_stopdate()) * 1000, "yyyy-MM-dd"));
                        }catch (Exception e){
                            tvDay.setText("您当前VIP已到期");
                        }
                        // The count is appended straight after the fixed label, and the view is
                        // made visible because the other branch hides it.
                        tvMsgCount.setText("置顶聊天条数:" + data1.getVipData().getUser_room_top_message_number());
                        tvMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        // The two group texts are joined with no separator, and the message count
                        // is hidden since it only applies to the current tier.
                        tvDay.setText(data1.getGroupValues()+data1.getGroupValuesOne());
                        tvMsgCount.setVisibility(View.GONE);
                    }

                }
            } else if (position == 1) {
                // Same steps as the position 0 branch; only the order of the avatar and name calls
                // differs, which does not change the result.
                MyVipActivity.VipEntity data1 = (MyVipActivity.VipEntity) arguments.getSerializable("data");
                if (data1 != null) {
                    ImageLoader.loadRounded(getContext(),data1.getSpecialValues(),ivVipPic,8);
                    ImageLoader.loadCircleWithPlaceholder(getContext(), data1.getVipData().getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                    tvName.setText(data1.getVipData().getName_nike());
                    if (TextUtils.isEmpty(data1.getVipData().getUserloginid()) || data1.getVipData().getUserloginid().equals("0")) {
                        tvUserId.setText("ID："+data1.getVipData().getUserid());
                        ivLianghao.setVisibility(View.GONE);

                    } else {
                        ivLianghao.setVisibility(View.VISIBLE);

                        tvUserId.setText("ID："+data1.getVipData().getUserloginid());

                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_sex_addres())) {
                        ivSex.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_sex_addres(), ivSex);
                    } else {
                        ivSex.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_vip_pic_addres())) {
                        ivVipLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_vip_pic_addres(), ivVipLev);
                    } else {
                        ivVipLev.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_charm_lev_addres())) {
                        ivCharmLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_charm_lev_addres(), ivCharmLev);
                    } else {
                        ivCharmLev.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_treasure_lev_addres())) {
                        ivTreasureLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_treasure_lev_addres(), ivTreasureLev);
                    } else {
                        ivTreasureLev.setVisibility(View.GONE);
                    }
                    if (data1.getVipId().equals(String.valueOf(data1.getVipData().getVip_id()))) {
                        try {
                            tvDay.setText("您当前VIP到期日期：" + DateUtils.formatMillis(Long.parseLong(data1.getVipData().getUser_vip_stopdate()) * 1000, "yyyy-MM-dd"));
                        }catch (Exception e){
                            tvDay.setText("您当前VIP已到期");
                        }
                        tvMsgCount.setText("置顶聊天条数:" + data1.getVipData().getUser_room_top_message_number());
                        tvMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        tvDay.setText(data1.getGroupValues()+data1.getGroupValuesOne());
                        tvMsgCount.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any position other than 0 or 1, including negative ones, lands here with the
                // same bindings.
                MyVipActivity.VipEntity data1 = (MyVipActivity.VipEntity) arguments.getSerializable("data");
                if (data1 != null) {
                    ImageLoader.loadRounded(getContext(),data1.getSpecialValues(),ivVipPic,8);
                    ImageLoader.loadCircleWithPlaceholder(getContext(), data1.getVipData().getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                    tvName.setText(data1.getVipData().getName_nike());
                    if (TextUtils.isEmpty(data1.getVipData().getUserloginid()) || data1.getVipData().getUserloginid().equals("0")) {
                        tvUserId.setText("ID："+data1.getVipData().getUserid());
                        ivLianghao.setVisibility(View.GONE);

                    } else {
                        ivLianghao.setVisibility(View.VISIBLE);

                        tvUserId.setText("ID："+data1.getVipData().getUserloginid());

                    }

                    if (!TextUtils.isEmpty(data1.getVipData().getUser_sex_addres())) {
                        ivSex.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_sex_addres(), ivSex);
                    } else {
                        ivSex.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_vip_pic_addres())) {
                        ivVipLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_vip_pic_addres(), ivVipLev);
                    } else {
                        ivVipLev.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_charm_lev_addres())) {
                        ivCharmLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_charm_lev_addres(), ivCharmLev);
                    } else {
                        ivCharmLev.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data1.getVipData().getUser_treasure_lev_addres())) {
                        ivTreasureLev.setVisibility(View.VISIBLE);

                        ImageLoader.load(getContext(), data1.getVipData().getUser_treasure_lev_addres(), ivTreasureLev);
                    } else {
                        ivTreasureLev.setVisibility(View.GONE);
                    }
                    if (data1.getVipId().equals(String.valueOf(data1.getVipData().getVip_id()))) {
                        try {
                            tvDay.setText("您当前VIP到期日期：" + DateUtils.formatMillis(Long.parseLong(data1.getVipData().getUser_vip_stopdate()) * 1000, "yyyy-MM-dd"));
                        }catch (Exception e){
                            tvDay.setText("您当前VIP已到期");
                        }
                        tvMsgCount.setText("置顶聊天条数:" + data1.getVipData().getUser_room_top_message_number());
                        tvMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        tvDay.setText(data1.getGroupValues()+data1.getGroupValuesOne());
                        tvMsgCount.setVisibility(View.GONE);
                    }
                }
            }

        }


    }


    /**
     * Returns early until the fragment is visible and armed; the first visible call only clears
     * needLazyLoad, so later calls return at once until initView re-arms it.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisible || !needLazyLoad) {
            return;
        }
        needLazyLoad = false;

    }
}
