/*
 * Shows a bottom dialog for choosing a gift, a count and a recipient, and reports show, dismiss,
 * recharge and send actions to a GiftSendListener. GiftShopDialog reads recipient details from its
 * arguments and hosts a GiftShopFragment in a child container. The fragment builds category tabs
 * from a local gift cache, fetching and caching the list from the network when the cache is empty,
 * and splits the chosen category into ViewPager pages of eight gifts. On each view creation the
 * bag is re-fetched into a local table, and BagChange events patch that table. setListener and
 * setMicList must be called before the view is created, because onCreateView hands both to the
 * fragment.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.gen.BegResponseDao;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.widget.GiftShopGridFragment;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.FragmentPageAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.GiftExpAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.MicUserAdapter;
import com.elderix.tutuyue.mvpactivity.main.ChatRoomUsersActivity;
import com.elderix.tutuyue.mvpactivity.mine.DiaExGoldCoinActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftShopDialog extends DialogFragment {

    /**
     * May be null. Each use of it below is null-checked.
     */
    private GiftSendListener listener;
    private GiftShopFragment fragment;

    /**
     * The value reaches the fragment only in onCreateView, so a later call changes the dialog's
     * show and dismiss callbacks but not the fragment's recharge and send callbacks.
     */
    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    private String headUrl;

    private String nickName;

    private boolean isHaiTalk;

    private boolean isLive;

    private List<Micinfo> micList;

    /**
     * Passed to the fragment at onCreateView. The fragment resets and sets the select flag on the
     * caller's Micinfo objects themselves.
     */
    public void setMicList(List<Micinfo> micList) {
        this.micList = micList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 80 is
            // Gravity.BOTTOM. Together they give a full-width sheet, as tall as its content, at
            // the bottom of the screen. The attributes object from getAttributes is edited in
            // place.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = -1;
            windowParams.gravity = 80;
            windowParams.height = -2;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment choose the default theme for the frameless style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);

        // Without arguments the fields stay null or false. A missing key falls back to an empty
        // string or false.
        Bundle extras = getArguments();
        if (extras != null) {
            headUrl = extras.getString("head_url", "");
            nickName = extras.getString("nick_name", "");
            isHaiTalk = extras.getBoolean("is_hai_talk", false);
            isLive = extras.getBoolean("is_live", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.framelayout_container, container, false);

        // A new fragment is built on every view creation, and replace swaps out any earlier one in
        // R.id.container. commitAllowingStateLoss lets the commit go through even after the state
        // has been saved.
        fragment = GiftShopFragment.newInstance(headUrl, nickName, isHaiTalk, isLive, micList);
        fragment.setListener(listener);
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // onShow fires only from this method, so showing through showNow or by a system restore
        // does not call it.
        super.show(manager, tag);
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including a tap outside, which setCanceledOnTouchOutside
        // enables.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Replaces the cached bag table with the server's list. The request is signed over the user
     * id, and on success all rows are deleted and then the new list is inserted in one
     * transaction. Errors and failures leave the cache unchanged, and database exceptions are
     * swallowed. Being static, it never touches the pager; new rows show only when refreshBagGifts
     * next runs.
     */
    private static void fetchBegResponses() {
        Map<String, String> params = new HashMap<>();
        String user_ID = SharedPrefsUtils.getString("user_ID", "");
        params.put("userid", user_ID);
        // The sign is computed over the map as it stands, so it covers only the userid entry.
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService().fetchUserBagList(params).compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<List<BegResponse>>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(List<BegResponse> begResponses) {
                try {
                    // Deleting first means gifts no longer in the bag do not linger. If the insert
                    // throws, the table stays empty because the delete has already run.
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().deleteAll();
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().insertInTx(begResponses);
                } catch (Exception e) {

                }
            }

            @Override
            protected void onError(ApiException apiException) {

            }

            @Override
            protected void onFail(int resultCode, String errorMsg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    public interface GiftSendListener {
        /**
         * num is the text shown in tvNum. userid is "all" when the all-mics entry is chosen.
         * isBagGift is true while the bag tab is the last tab picked.
         */
        void onGiftSend(GiftShopDialog dialog, Gift.GiftValueBean selectedGift, String num, String userid, String username, boolean isBagGift);

        void onRecharge();

        void onShow();

        void onDismissed();
    }

    public static class GiftShopFragment extends BaseFragment {

        public static boolean shopEnabled = true;

        @BindView(R.id.pager)
        ViewPager pager;
        @BindView(R.id.indicator)
        CirclePageIndicator indicator;
        @BindView(R.id.tv_rest_money)
        TextView tvRestMoney;
        @BindView(R.id.flex_box)
        FlexboxLayout flexBox;
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;
        @BindView(R.id.btn_send)
        TextView btnSend;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.recycle_view_giftcount)
        RecyclerView recycleViewGiftcount;
        @BindView(R.id.lin_gift_count)
        ConstraintLayout lin_gift_count;
        @BindView(R.id.img_gift_count)
        ImageView imgGiftCount;
        @BindView(R.id.anchor_rv_avatar)
        RecyclerView anchor_rv_avatar;
        @BindView(R.id.lin_get_users)
        LinearLayout lin_get_users;
        @BindView(R.id.edit_customize_num)
        EditText etCusomizeNum;
        @BindView(R.id.tv_customize_sure)
        TextView tvCustomizeSure;
        Unbinder unbinder;
        GiftExpAdapter giftCountAdapter;
        private GiftSendListener listener;
        private GiftPagerAdapter pagerAdapter;

        private String headUrl;
        private String nickName;
        private boolean isHaiTalk;
        private boolean isLive;
        private List<Micinfo> micList;
        /**
         * Set to true only by the bag tab and reset by every other tab. onBagChange reads it to
         * decide whether to rebuild the pager.
         */
        private boolean isBagGift = false;

        /**
         * The values are stored only in fields, not in arguments, so a fragment recreated by the
         * system starts with them null or false.
         */
        public static GiftShopFragment newInstance(String headUrl, String nickName, boolean isHaiTalk, boolean isLive, List<Micinfo> micList) {
            GiftShopFragment fragment = new GiftShopFragment();

            fragment.headUrl = headUrl;
            fragment.nickName = nickName;
            fragment.isHaiTalk = isHaiTalk;
            fragment.isLive = isLive;
            fragment.micList = micList;

            return fragment;
        }

        public void setListener(GiftSendListener listener) {
            this.listener = listener;
        }

        //选择礼物
        public void selectGift(Gift.GiftValueBean itemData) {
            // Shows the gift's description as a centered toast and stores the gift as
            // selectedGift. It then clears the selection on every page except the current one, so
            // only one highlight remains in the pager. Any exception is swallowed and leaves the
            // earlier state.
            try {

                // The gravity is set on ToastUtils' shared default maker, so later showShort
                // toasts elsewhere are also centered.
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(itemData.getGift_describe());
                selectedGift = itemData;
                if (selectedGift == null) {
                    return;
                }
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    if (i != pager.getCurrentItem()) {
                        GiftShopGridFragment page = (GiftShopGridFragment) pagerAdapter.getItem(i);
                        page.clearSelection();
                    }
                }
            } catch (Exception e) {

            }

        }

        //当前选中的麦上用户
        private Micinfo selectedMic;

        //选择的是那个礼物
        private Gift.GiftValueBean selectedGift;


        @Override
        public void onDestroy() {
            super.onDestroy();
            // Pairs with the register call in initView, so events stop only when the fragment
            // itself is destroyed, not when its view is.
            EventBus.getDefault().unregister(this);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_gift_shop;
        }

        @Override
        protected View getContentView() {
            return null;
        }

        @Override
        protected void initView(View rootView) {
            // Registration lets the coin, bag and room-user handlers below update this fragment on
            // the main thread.
            EventBus.getDefault().register(this);
            pagerAdapter = new GiftPagerAdapter();

            pager.setAdapter(pagerAdapter);
            indicator.setViewPager(pager);
            // The balance comes from shared prefs, and "0" is shown when none is saved.
            tvRestMoney.setText(SharedPrefsUtils.getString("goldTotal", "0"));

            // The fetch runs on every view creation. Its rows reach the pager only when the bag
            // tab is next opened or a type-2 BagChange arrives while the bag tab is active.
            fetchBegResponses();
            //isLive ? 房间礼物显示在线麦位,个人礼物隐藏个人，直接展示礼物
            if (isLive) {
                // A null micList leaves the avatar list without an adapter, though the list is
                // still made visible below.
                if (micList != null) {
                    List<Micinfo> micList2 = new ArrayList<>();
                    for (int i = 0; i < micList.size(); i++) {
                        // Only entries whose state is "1" are kept, and their select flags are
                        // reset so no stale highlight carries over.
                        if (micList.get(i).getState().equals("1")) {
                            micList.get(i).setSelect(false);
                            micList2.add(micList.get(i));
                        }
                    }
                    // The all-mics entry, with userid "all" and weizi "-1", goes first only when
                    // at least one mic is occupied. For example, two occupied mics give three
                    // items, with the all-mics entry at index 0.
                    if (micList2.size() > 0) {
                        Micinfo micinfo = new Micinfo();
                        micinfo.setUsernmae("全麦");
                        micinfo.setWeizi("-1");
                        micinfo.setUserid("all");
                        micinfo.setSelect(false);
                        micList2.add(0, micinfo);
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    anchor_rv_avatar.setLayoutManager(layoutManager);
                    MicUserAdapter micUserAdapter = new MicUserAdapter(micList2, getContext());
                    anchor_rv_avatar.setAdapter(micUserAdapter);
                    micUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping the all entry marks every entry selected, while tapping a
                            // user clears all flags and then sets only that user's. For example,
                            // tapping all and then a user leaves just that user highlighted.
                            if (micList2.get(position).getUserid().equals("all")) {
                                for (Micinfo micinfo : micList2) {
                                    micinfo.setSelect(true);
                                }

                            } else {
                                for (Micinfo micinfo : micList2) {
                                    micinfo.setSelect(false);
                                }
                            }
                            micList2.get(position).setSelect(true);

                            // The send path checks this entry's userid for "all" to enforce
                            // single-recipient gifts.
                            selectedMic = micList2.get(position);

                            // The same list is set again so the adapter redraws the changed select
                            // flags.
                            adapter.setNewData(micList2);
                        }
                    });

                }
                anchor_rv_avatar.setVisibility(View.VISIBLE);
                lin_get_users.setVisibility(View.GONE);

            } else {
                anchor_rv_avatar.setVisibility(View.GONE);
                lin_get_users.setVisibility(View.VISIBLE);
                //isHaitalk ? 非房间礼物隐藏在线麦位展示个人，海说点击去选择收礼人
                if (!isHaiTalk) {
                    // The recipient name comes from the arguments, but sendUserId is not set here.
                    // Unless a RoomUser event arrives, a send passes an empty user id with this
                    // name.
                    tvName.setText(nickName);
                    ImageLoader.loadWithPlaceholder(getContext(), headUrl, imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);

                } else {
                    // This prompt text stays until a RoomUser event fills in the name, id and
                    // avatar.
                    tvName.setText("请选择收礼人");
                }
            }

            // Count presets come from the local cache. A tap copies the preset's draw number into
            // tvNum.
            List<GiftExpBean> giftExpList = DaoManager.getInstance().getDaoSession().getGiftExpBeanDao().loadAll();
            recycleViewGiftcount.setLayoutManager(new LinearLayoutManager(getContext()));
            GiftExpAdapter giftExpAdapter = new GiftExpAdapter(giftExpList);
            recycleViewGiftcount.setAdapter(giftExpAdapter);
            giftCountAdapter = giftExpAdapter;
            giftCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GiftExpBean expBean = giftExpList.get(position);
                    tvNum.setText(expBean.getDraw_number());
                    // Closing the panel and turning the arrow down matches the collapsed state
                    // that the lin_count toggle checks.
                    lin_gift_count.setVisibility(View.GONE);
                    imgGiftCount.setImageResource(R.drawable.arr_down);
                    // Hides the keyboard that the custom number field may have opened.
                    InputMethodManager mInputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (mInputMethodManager != null) {
                        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            //自定义数量确认事件
            tvCustomizeSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Input is rejected unless the ObjectUtils.isNotEmpty check passes and the text is not exactly
                    // "0".
                    if (!ObjectUtils.isNotEmpty(etCusomizeNum.getText().toString().trim()) || etCusomizeNum.getText().toString().trim().equals("0")) {
                        ToastUtils.showShort("请输入有效的数字");
                    } else {
                        // The trimmed text goes into tvNum unparsed and later reaches onGiftSend
                        // as the num string.
                        tvNum.setText((etCusomizeNum.getText().toString().trim()));
                        lin_gift_count.setVisibility(View.GONE);
                        imgGiftCount.setImageResource(R.drawable.arr_down);
                        InputMethodManager mInputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        if (mInputMethodManager != null) {
                            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            });
            // Loading the tabs needs getResources and getContext, which require the fragment to be
            // attached.
            if (isAdded()) {
                loadGiftTabs();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCoinChange(CoinChange coinChange) {
            Logger.error("zs", "金币发生变化");
            if (tvRestMoney != null) {
                // Only the saved balance is re-read; the event's contents are not used. The null
                // check covers events that arrive after unbind.
                tvRestMoney.setText(SharedPrefsUtils.getString("goldTotal", "0"));
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBagChange(BagChange bagChange) {
            Logger.error("zs", "背包发生变化");
            // Only type 2 is handled, and every other type is ignored.
            if (bagChange.getType() == 2) {
                //背包数量变化，可能更新也可能删除
                BegResponse begResponse = DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().where
                        (BegResponseDao.Properties.Gift_id.eq(bagChange.getGiftId())).unique();
                // For an existing row, a num of "0" deletes it; any other value replaces its
                // stored count.
                if (begResponse != null) {
                    if (bagChange.getNum().equals("0")) {
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().delete(begResponse);
                    } else {
                        begResponse.setPrice_number(bagChange.getNum());
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().update(begResponse);
                    }
                } else {
                    // With no row, every cached category is searched for a gift whose id matches,
                    // and a new bag row is built from that gift's definition. The count is taken
                    // from the gift's price_number rather than from the event's num. break exits
                    // only the inner loop, so the search continues in later categories.
                    List<Gift> giftList = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
                    BegResponse begResponse1 = new BegResponse();
                    for (Gift gift : giftList) {
                        for (Gift.GiftValueBean bean : gift.getGift_value()) {
                            // The numeric id is turned into a string by concatenation so it can be
                            // compared with the event's string id.
                            if (("" + bean.getId()).equals(bagChange.getGiftId())) {
                                begResponse1.setGift_id(bean.getGift_id());
                                begResponse1.setPrice_number(bean.getPrice_number());
                                begResponse1.setGfit_pic(bean.getGfit_pic());
                                begResponse1.setGift_effects(bean.getGift_effects());
                                begResponse1.setGift_iocn(bean.getGift_iocn());
                                // parseInt throws if gift_money is not an integer, and the
                                // exception leaves the handler.
                                begResponse1.setGift_money(Integer.parseInt(bean.getGift_money()));
                                begResponse1.setGift_name(bean.getGift_name());
                                DaoManager.getInstance().getDaoSession().getBegResponseDao().insert(begResponse1);
                                break;
                            }
                        }
                    }

                }
                // The pager is rebuilt only while the bag tab is showing; otherwise the table
                // change appears when the bag tab is next opened.
                if (isBagGift) {
                    refreshBagGifts();
                }
            }


        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiveRoomUserlistEvent(RoomUser user) {
            // Sets the recipient that the non-live send path uses, together with the name shown in
            // tvName.
            tvName.setText(user.getNickName());
            sendUserId = user.getUserId();
            ImageLoader.loadWithPlaceholder(getContext(), user.getHeadUrl(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        }

        private String sendUserId = "";

        @OnClick({R.id.tv_rest_money, R.id.tv_recharge, R.id.btn_send, R.id.lin_count, R.id.tv_duihuan, R.id.tv_name, R.id.lin_get_users})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // A tap on the balance and a tap on recharge both lead to onRecharge.
                case R.id.tv_rest_money:
                case R.id.tv_recharge:
                    if (listener != null) {
                        listener.onRecharge();
                    }
                    break;
                case R.id.btn_send:
                    // getParentFragment returns null when this fragment is not nested in the
                    // dialog, and then the tap does nothing.
                    GiftShopDialog parentDialog = (GiftShopDialog) getParentFragment();
                    if (parentDialog != null) {
                        // The checks run in this order: gift chosen, then in live mode a mic
                        // chosen and the single-recipient rule, then the fast-click check. A
                        // rejected tap shows its toast and returns before onGiftSend.
                        if (selectedGift == null) {
                            ToastUtils.showShort("请选择礼物~");
                            return;
                        }
                        if (listener != null) {
                            if (isLive) {
                                if (selectedMic == null) {
                                    ToastUtils.showShort("请选择送礼物对象~");
                                    return;
                                }
                                // A gift with base_number 1 cannot go to the all-mics entry. For
                                // example, choosing all and such a gift shows the toast and sends
                                // nothing.
                                if (selectedGift.getBase_number() == 1 && "all".equals(selectedMic.getUserid())) {
                                    ToastUtils.showShort("该礼物只能赠送一个人~");
                                    return;
                                }

                                if (CommonUtils.isFastClick(300L)) {
                                    return;
                                }
                                listener.onGiftSend(parentDialog, selectedGift, tvNum.getText().toString(), selectedMic.getUserid(), selectedMic.getUsernmae(), isBagGift);
                            } else {
                                if (CommonUtils.isFastClick(300L)) {
                                    return;
                                }
                                // Outside live mode the recipient is sendUserId, empty until a
                                // RoomUser event, and the name currently shown in tvName.
                                listener.onGiftSend(parentDialog, selectedGift, tvNum.getText().toString(), sendUserId, tvName.getText().toString(), isBagGift);
                            }
                        }

                    }
                    break;

                case R.id.lin_get_users:
                    if (isHaiTalk) {
                        // This tap and the name tap open the user list only in HaiTalk mode. The
                        // choice comes back through onReceiveRoomUserlistEvent.
                        startActivity(new Intent(getActivity(), ChatRoomUsersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    break;
                case R.id.tv_name:
                    if (isHaiTalk) {
                        startActivity(new Intent(getActivity(), ChatRoomUsersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    break;
                case R.id.lin_count:
                    // Toggles the count panel and flips the arrow to match its visibility.
                    if (lin_gift_count.getVisibility() == View.VISIBLE) {
                        lin_gift_count.setVisibility(View.GONE);
                        imgGiftCount.setImageResource(R.drawable.arr_down);
                    } else {
                        lin_gift_count.setVisibility(View.VISIBLE);
                        imgGiftCount.setImageResource(R.drawable.arr_up);
                    }
                    break;
                //兑换
                case R.id.tv_duihuan:
                    ActivityUtils.startActivity(DiaExGoldCoinActivity.class);
                    break;
            }
        }

        /**
         * Builds tab labels for at most the first two categories left after filtering, plus a
         * final bag tab. It wires each tab to reload the pager and fills the pager with category
         * 0. The list passed in is changed by the removal below, so the caller sees the same
         * changes.
         */
        private void setupGiftTabs(List<Gift> gifts) {
            for (int i = 0; i < gifts.size(); i++) {
                // Categories with this type name are removed from the list before tabs are built.
                if (gifts.get(i).getGift_type_name().equals("幸运")) {
                    gifts.remove(gifts.get(i));
                }

            }
            List<TextView> tabViews = new ArrayList<>();
            for (int i = 0; i < gifts.size(); i++) {
                // Only indexes 0 and 1 get a tab. For example, four categories yield two category
                // tabs plus the bag tab.
                if (i <= 1) {
                    TextView textView = new TextView(getContext());
                    if (i == 0) {
                        // The first tab starts in color_38A6FF, while a clicked tab turns
                        // R.color.blue.
                        textView.setTextColor(getResources().getColor(R.color.color_38A6FF));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.white));
                    }
                    textView.setTextSize(14);
                    // Each tab is a quarter of the screen width wide.
                    textView.setWidth(DisplayUtil.getScreenWidth() / 4);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(15, 0, 15, 0);
                    textView.setText(gifts.get(i).getGift_type_name());
                    flexBox.addView(textView);
                    tabViews.add(textView);
                }
            }
            TextView myBag = new TextView(getContext());
            myBag.setTextSize(14);
            myBag.setTextColor(getResources().getColor(R.color.white));
            myBag.setText("我的背包");
            myBag.setWidth(DisplayUtil.getScreenWidth() / 4);
            myBag.setGravity(Gravity.CENTER);
            flexBox.addView(myBag);
            tabViews.add(myBag);

            for (int i = 0; i < tabViews.size(); i++) {
                TextView tabView = tabViews.get(i);
                // tabIndex is fixed for each tab. The last index is the bag tab, and every earlier
                // index maps to gifts.get(tabIndex).
                int tabIndex = i;
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        for (int m = 0; m < tabViews.size(); m++) {
                            tabViews.get(m).setTextColor(getResources().getColor(R.color.white));
                        }
                        tabView.setTextColor(getResources().getColor(R.color.blue));
                        // Switching tabs clears the chosen gift, so the send path asks for a gift
                        // again until one is picked on the new tab.
                        selectedGift = null;
                        if (tabIndex == tabViews.size() - 1) {
                            refreshBagGifts();
                            isBagGift = true;
                        } else {
                            isBagGift = false;
                            List<Gift.GiftValueBean> giftValueBeanList = gifts.get(tabIndex).getGift_value();
                            // 按配置隐藏 base_number 为 1 的礼物
                            if (!SPUtils.getInstance().getBoolean("show_baiobai_gift", true)) {
                                if (ObjectUtils.isNotEmpty(giftValueBeanList)) {
                                    // Walking backwards keeps each removal from shifting entries
                                    // not yet checked. The removal changes the category's own
                                    // list, so those gifts stay gone on later clicks.
                                    for (int ww = giftValueBeanList.size() - 1; ww >= 0; ww--) {
                                        if (giftValueBeanList.get(ww).getBase_number() == 1) {
                                            giftValueBeanList.remove(ww);
                                        }
                                    }
                                }
                            }
                            List<List<Gift.GiftValueBean>> galleries = new ArrayList<>();
                            // Splits the list into pages of eight. For example, 19 gifts give
                            // subList(0,8), (8,16) and (16,19), which is three pages. Each page is
                            // a view backed by the category list.
                            for (int i = 0; i < giftValueBeanList.size(); i += 8) {
                                List<Gift.GiftValueBean> subList = giftValueBeanList.subList(i, i + 8 >= giftValueBeanList.size() ? giftValueBeanList.size() : i + 8);
                                galleries.add(subList);
                            }
                            pagerAdapter.setData(galleries);

                            pagerAdapter.notifyDataSetChanged();
                            if (pager == null) {
                                return;
                            }
                            // Setting the adapter again makes the pager rebuild its pages from the
                            // new data, and the indicator is then told to recount.
                            pager.setAdapter(pagerAdapter);
                            indicator.notifyDataSetChanged();

                        }


                    }
                });

            }

            // The initial pager content is category 0, which matches the tab highlighted at
            // creation.
            List<Gift.GiftValueBean> firstCategoryGifts = gifts.get(0).getGift_value();
            // 按配置隐藏 base_number 为 1 的礼物
            if (!SPUtils.getInstance().getBoolean("show_baiobai_gift", true)) {
                if (ObjectUtils.isNotEmpty(firstCategoryGifts)) {
                    for (int ww = firstCategoryGifts.size() - 1; ww >= 0; ww--) {
                        if (firstCategoryGifts.get(ww).getBase_number() == 1) {
                            firstCategoryGifts.remove(ww);
                        }
                    }
                }
            }
            List<List<Gift.GiftValueBean>> galleries = new ArrayList<>();
            for (int i = 0; i < firstCategoryGifts.size(); i += 8) {
                List<Gift.GiftValueBean> subList = firstCategoryGifts.subList(i, i + 8 >= firstCategoryGifts.size() ? firstCategoryGifts.size() : i + 8);
                galleries.add(subList);
            }

            pagerAdapter.setData(galleries);
            pagerAdapter.notifyDataSetChanged();
            if (pager == null) {
                return;
            }
            pager.setAdapter(pagerAdapter);
            indicator.notifyDataSetChanged();
        }

        /**
         * Matches the cached bag rows against the cached gift definitions through matchGiftValues
         * and pages the result by eight. An empty bag gives an empty pager. The null checks cover
         * calls from onBagChange after the views have been unbound.
         */
        private void refreshBagGifts() {
            List<Gift> giftList = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            List<BegResponse> begResponseList = DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().list();
            if (begResponseList != null && begResponseList.size() > 0) {
                List<Gift.GiftValueBean> bagGiftValueBean = CommonUtils.matchGiftValues(begResponseList, giftList);
                List<List<Gift.GiftValueBean>> galleries = new ArrayList<>();
                for (int i = 0; i < bagGiftValueBean.size(); i += 8) {
                    List<Gift.GiftValueBean> subList = bagGiftValueBean.subList(i, i + 8 >= bagGiftValueBean.size() ? bagGiftValueBean.size() : i + 8);
                    galleries.add(subList);
                }
                if (null == pagerAdapter || null == pager || null == indicator) {
                    return;
                }
                pagerAdapter.setData(galleries);
                pagerAdapter.notifyDataSetChanged();
                if (pager == null) {
                    return;
                }
                pager.setAdapter(pagerAdapter);
                indicator.notifyDataSetChanged();

            } else {
                List<List<Gift.GiftValueBean>> galleries = new ArrayList<>();
                if (null == pagerAdapter || null == pager || null == indicator) {
                    return;
                }
                pagerAdapter.setData(galleries);
                pagerAdapter.notifyDataSetChanged();
                if (pager == null) {
                    return;
                }
                pager.setAdapter(pagerAdapter);
                indicator.notifyDataSetChanged();
            }
        }

        private void loadGiftTabs() {
            List<Gift> giftList = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            // The cache is used when it has any gifts; only an empty cache triggers the network
            // fetch.
            if (giftList != null && giftList.size() > 0) {
                setupGiftTabs(giftList);
            } else {
                Map<String, String> params = new HashMap<>();
                String user_ID = SharedPrefsUtils.getString("user_ID", "");
                params.put("userid", user_ID);
                params.put("sign", CommonUtils.buildSign2(params));
                NetworkClient.getApiService().fetchSysGiftList(params).compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<List<Gift>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<Gift> data) {
                        // The response can arrive after the view is gone, and then nothing is
                        // built or cached.
                        if (!isAdded() || flexBox == null) {
                            return;
                        }
                        if (data != null && data.size() > 0) {
                            setupGiftTabs(data);
                            // setupGiftTabs runs first and removes the filtered categories from
                            // data, so those categories are never written to the cache.
                            DaoManager.getInstance().getDaoSession().getGiftDao().insertInTx(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException apiException) {

                    }

                    @Override
                    protected void onFail(int resultCode, String errorMsg) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
            }
        }

        @Override
        protected void lazyLoad() {
        }

        /**
         * Each page is a GiftShopGridFragment holding one sublist of up to eight gifts. The child
         * fragment manager ties the pages to this fragment's lifecycle, and no page has a title.
         */
        private class GiftPagerAdapter extends FragmentPageAdapter<List<Gift.GiftValueBean>> {
            GiftPagerAdapter() {
                super(getActivity(), getChildFragmentManager());
            }

            @Override
            public Fragment createFragment(int position, List<Gift.GiftValueBean> itemList) {
                GiftShopGridFragment fragment = GiftShopGridFragment.newInstance();
                fragment.setData(itemList);
                return fragment;
            }

            @Override
            public CharSequence getTitle(int position, List<Gift.GiftValueBean> itemList) {
                return null;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Binding happens after the base class has created the view, and the unbinder is kept
            // for onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // After unbinding every bound view field is null, which is why the event handlers
            // check their views before use.
            unbinder.unbind();
        }
    }
}
