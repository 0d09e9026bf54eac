/*
 * Shows the info tab of a user profile: three text labels built from the user_login_state,
 * user_constellation and User_Signature values, plus four-column previews of medals, relations and
 * gifts, each capped at four items. The profile arrives as a serialized PersonalCenterData under
 * the argument key "data", written by newInstance and read in initView. initView builds the three
 * grids and their adapters before it calls bindPersonalData, and that order matters because
 * binding calls setNewData on those adapters. Medal ownership comes from matching the medal
 * catalogue stored through DaoManager against the profile's medal ids. Header labels and item taps
 * open MedalActivity, GiftActivity, MyIntimacyActivity or another user's profile, passing the same
 * data object on.
 */
package com.elderix.project.module.common.person;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.project.model.data.UserRelationsIconData;
import com.elderix.project.module.encounter.MyIntimacyActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;
import com.elderix.tutuyue.mvpactivity.adapter.UserMedalAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.UserRelationAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.UserGiftAdapter;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the item-click listener for the medal grid only; the relation grid gets its own
 * anonymous listener and the gift grid gets none.
 */
public class InfoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Packs the profile into the arguments Bundle under "data", the same key initView reads back,
     * so the two must stay in step. A fragment made with the plain constructor and no arguments
     * binds nothing.
     */
    public static InfoFragment newInstance(PersonalCenterData data) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view fields below are assigned by InfoFragment_ViewBinding from R.layout.fragment_info
     * and set back to null when it unbinds, so they are usable only between those two points.
     */
    @BindView(R.id.gift_recycle_view)
    RecyclerView giftRecycleView;
    @BindView(R.id.decoration_recycle_view)
    RecyclerView decorationRecycleView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.recycle_view_relation)
    RecyclerView rvRelation;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_medal)
    TextView tvMedal;
    @BindView(R.id.ll_relation_none)
    LinearLayout llRelationNone;
    @BindView(R.id.iv_head_frame1)
    ImageView ivFrame1;
    @BindView(R.id.iv_head_frame2)
    ImageView ivFrame2;
    @BindView(R.id.iv_head_frame3)
    ImageView ivFrame3;
    @BindView(R.id.tv_relation_name1)
    TextView tvRelationName1;
    @BindView(R.id.tv_relation_name2)
    TextView tvRelationName2;
    @BindView(R.id.tv_relation_name3)
    TextView tvRelationName3;

    private UserGiftAdapter giftAdapter;
    private UserMedalAdapter decorationAdapter;
    private UserRelationAdapter relationAdapter;

    /**
     * Empty starting lists handed to the three adapters in initView; the shown contents are
     * supplied later through setNewData.
     */
    private List<PersonalCenterData.UserGiftBean> giftList = new ArrayList<>();
    private List<UserMedalBean> medalList = new ArrayList<>();
    private List<PersonalCenterData.UserRelationsBean> relationList = new ArrayList<>();

    /**
     * Profile read from the arguments; the relation click listener also null-checks it before
     * comparing user ids.
     */
    private PersonalCenterData personalData;

    @Override
    protected void initView() {
        // With no arguments or no "data" entry, nothing is set up: the adapters stay null and the
        // views keep their layout defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            personalData = (PersonalCenterData) arguments.getSerializable("data");

            if (personalData != null) {
                giftRecycleView.setHasFixedSize(true);
                // Four columns with vertical scrolling turned off, so the grid does not scroll by
                // itself; the medal and relation grids below use the same setup.
                giftRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                giftAdapter = new UserGiftAdapter(giftList, getContext());
                giftRecycleView.setAdapter(giftAdapter);

                decorationRecycleView.setHasFixedSize(true);
                decorationRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                decorationAdapter = new UserMedalAdapter(medalList, getContext());
                decorationRecycleView.setAdapter(decorationAdapter);
                decorationAdapter.setOnItemClickListener(this);

                rvRelation.setHasFixedSize(true);
                rvRelation.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                relationAdapter = new UserRelationAdapter(relationList, personalData.getUserid());
                rvRelation.setAdapter(relationAdapter);
                relationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap opens the other party of the relation: when the sender is the
                        // profile owner the acceptor's profile opens, otherwise the sender's. For
                        // example, on user 7's page a relation sent from 7 to 12 opens 12, and one
                        // sent from 12 to 7 also opens 12. Items that are not UserRelationsBean
                        // are ignored.
                        if (adapter.getData().get(position) instanceof PersonalCenterData.UserRelationsBean) {
                            if (personalData != null && ((PersonalCenterData.UserRelationsBean) adapter.getData()
                                    .get(position)).getSend_userid().equals(personalData.getUserid())) {
                                CommonUtils.openUserProfile(getContext(), ((PersonalCenterData.UserRelationsBean) adapter
                                        .getData().get(position)).getAccpet_userid());
                            } else {
                                CommonUtils.openUserProfile(getContext(), ((PersonalCenterData.UserRelationsBean) adapter
                                        .getData().get(position)).getSend_userid());
                            }
                        }
                    }
                });

                bindPersonalData(personalData);
            }
        }
    }


    //绑定个人信息数据
    private void bindPersonalData(PersonalCenterData personalData) {
        // Any exception ends binding and is logged. Views after the failing step keep whatever they
        // already show.
        try {
            // Each header label starts its detail screen with the same profile in a Bundle under
            // "data"; the listeners capture this method's parameter, which is the object initView
            // read.
            tvRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", personalData);
                    ActivityUtils.startActivity(bundle, MyIntimacyActivity.class);
                }
            });

            tvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", personalData);
                    ActivityUtils.startActivity(bundle, GiftActivity.class);
                }
            });

            tvMedal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", personalData);
                    ActivityUtils.startActivity(bundle, MedalActivity.class);
                }
            });

            // String.format renders a null field as the text "null" instead of throwing.
            tvState.setText(String.format("在线状态：%s", personalData.getUser_login_state()));
            tvStar.setText(String.format("星座：%s", personalData.getUser_constellation()));
            tvSign.setText(String.format("签名：%s", personalData.getUser_Signature()));

            //勋章数据
            List<UserMedalBean> userMedalBeans = DaoManager.getInstance().getDaoSession().getUserMedalBeanDao().loadAll();
            // A catalogue medal counts as owned when its id, as a string, equals any xu_id in the
            // profile's medal list; an owned medal also gets orderNum 100, and the inner loop
            // stops at the first match. A medal with no match ends with have false. If the profile
            // lists no medals, the flags stay as the database loaded them.
            if (userMedalBeans != null && userMedalBeans.size() > 0) {
                if (personalData.getUser_medal() != null && personalData.getUser_medal().size() > 0) {
                    for (int i = 0; i < userMedalBeans.size(); i++) {
                        for (int j = 0; j < personalData.getUser_medal().size(); j++) {
                            if (String.valueOf(userMedalBeans.get(i).getId()).equals(personalData.getUser_medal().get(j).getXu_id())) {
                                userMedalBeans.get(i).setHave(true);
                                userMedalBeans.get(i).setOrderNum(100);
                                break;
                            } else {
                                userMedalBeans.get(i).setHave(false);
                            }
                        }
                    }

                }
                // The list is sorted with UserMedalBean's own compareTo and cut to the first four
                // only when more than four medals exist; four or fewer are shown unsorted, in
                // database order. For example, 9 stored medals are sorted and entries 0 to 3 are
                // shown, while 3 stored medals are shown as loaded.
                if (CollectionUtils.isNotEmpty(userMedalBeans) && userMedalBeans.size() > 4) {
                    Collections.sort(userMedalBeans);
                    decorationAdapter.setNewData(userMedalBeans.subList(0, 4));
                } else {
                    decorationAdapter.setNewData(userMedalBeans);
                }
            }

            //关系数据
            if (personalData.getUser_relations() != null && personalData.getUser_relations().size() > 0) {
                // Hides the empty-state block and shows at most the first four relations.
                llRelationNone.setVisibility(View.GONE);
                // The relations are copied into a new list, so the adapter is given that copy and
                // not a subList view of the profile's own list.
                List<PersonalCenterData.UserRelationsBean> relationsBeans = new ArrayList<>();
                if (personalData.getUser_relations().size() > 4) {
                    relationsBeans.addAll(personalData.getUser_relations().subList(0, 4));
                } else {
                    relationsBeans.addAll(personalData.getUser_relations());
                }
                relationAdapter.setNewData(relationsBeans);

            } else {
                llRelationNone.setVisibility(View.VISIBLE);
                // With no relations, the empty state shows three sample slots filled from the
                // stored icon table. A row whose group_key equals one of three fixed keys sets the
                // matching name and frame image, and other keys are skipped. If a key repeats, the
                // last row's image stays. A null list or key throws, and the catch below then ends
                // binding.
                List<UserRelationsIconData> iconData = DaoManager.getInstance().getDaoSession()
                        .getUserRelationsIconDataDao().loadAll();
                for (int i = 0; i < iconData.size(); i++) {
                    if (iconData.get(i).getGroup_key().equals("处CP")) {
                        tvRelationName1.setText("处CP");
                        ImageLoader.load(getContext(), iconData.get(i).getGroup_values(), ivFrame1);
                    } else if (iconData.get(i).getGroup_key().equals("基友")) {
                        tvRelationName2.setText("基友");
                        ImageLoader.load(getContext(), iconData.get(i).getGroup_values(), ivFrame2);
                    } else if (iconData.get(i).getGroup_key().equals("闺蜜")) {
                        tvRelationName3.setText("闺蜜");
                        ImageLoader.load(getContext(), iconData.get(i).getGroup_values(), ivFrame3);
                    }
                }

            }

            //礼物数据
            if (personalData.getUser_gift() != null && personalData.getUser_gift().size() > 0) {
                // Gifts are capped at four, passed as a subList view of the profile's list; with
                // no gifts the adapter keeps its empty starting list.
                if (personalData.getUser_gift().size() > 4) {
                    giftAdapter.setNewData(personalData.getUser_gift().subList(0, 4));
                } else {
                    giftAdapter.setNewData(personalData.getUser_gift());
                }
            }
        } catch (Exception e) {
            Log.e("InfoFragment", "bindPersonalData failed", e);
        }

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_info;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exceptions here are dropped without logging, unlike in bindPersonalData.
        try {
            // Only medal items react. A tap passes the medal's create_sys to ToastUtils.showShort.
            if (adapter.getData().get(position) instanceof UserMedalBean) {
                ToastUtils.showShort(((UserMedalBean) adapter.getData().get(position)).getCreate_sys());
            }
        } catch (Exception e) {
        }
    }
}
