/*
 * Shows a frameless dialog pinned to the bottom of the screen that hosts a gift shop fragment, and
 * forwards show, dismiss, recharge and send actions to an OnRewardListener. The fragment reads the
 * gift catalogue from the local database, or fetches and stores it when the table is empty. It
 * builds category tabs plus a bag tab and splits the chosen list into ViewPager pages of eight
 * gifts. The bag table is replaced from the server each time the view is set up and is patched in
 * place by BagChange events. The listener has to be set on the dialog before its view is created,
 * because that is when the child fragment receives it.
 */
package com.elderix.project.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.gen.BegResponseDao;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.FragmentPageAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.GiftExpAdapter;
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

public class GiftRewardDialog extends DialogFragment {

    /**
     * Callbacks out of the dialog. onSendGift gets the selected gift, which can be null if nothing
     * was picked, and the count as the raw text of the count label.
     */
    public interface OnRewardListener {

        /**
         * 弹出打赏框
         */
        void onShow();

        /**
         * 隐藏打赏框
         */
        void onDismissed();

        /**
         * 充值点击
         */
        void onRechargeClicked();

        /**
         * 打赏礼物
         */
        void onSendGift(
                GiftRewardDialog dialog,
                Gift.GiftValueBean selectedGift,
                String count,
                String selectedUser,
                String numberPlate,
                boolean isBag);
    }

    /**
     * Read at show, dismiss and view creation; a listener set after onCreateView does not reach an
     * already created child fragment.
     */
    private OnRewardListener listener;

    public void setListener(OnRewardListener listener) {
        this.listener = listener;
    }

    /**
     * The child that does all the work, either newly created or found again in the child fragment
     * manager.
     */
    private GiftShopFragment giftShopFragment;

    /**
     * The window is configured only after the dialog exists, so its layout params can be changed
     * here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            // Full width and wrap height at the bottom gravity make the dialog a bottom sheet; the
            // attributes object is changed in place.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * STYLE_NO_FRAME removes the default dialog frame so the content fills the window edge to
     * edge.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The container layout only supplies R.id.container, which the gift shop fragment is
        // placed into.
        View view = inflater.inflate(R.layout.framelayout_container, container, false);

        // A GiftShopFragment restored with the dialog is reused; otherwise a new one is built.
        // Either gets the listener that is current at this moment.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.container);
        if (restored instanceof GiftShopFragment) {
            giftShopFragment = (GiftShopFragment) restored;
            giftShopFragment.setListener(listener);
            return view;
        }
        giftShopFragment = GiftShopFragment.newInstance();
        giftShopFragment.setListener(listener);

        // commitAllowingStateLoss lets the add go through even if state has already been saved, at
        // the cost of losing the transaction if that state is later restored.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.container, giftShopFragment)
                .commitAllowingStateLoss();

        return view;
    }

    /**
     * onShow fires right after the show transaction is committed, before the view exists.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if (null != listener) {
            listener.onShow();
        }
    }

    /**
     * onDismissed fires on every dismissal, including a tap outside, which is allowed by
     * setCanceledOnTouchOutside.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != listener) {
            listener.onDismissed();
        }
    }


    /**
     * Holds the shop UI. initView wires the pager, balance, count picker and tabs; EventBus events
     * then keep the balance and the bag current until onDestroy.
     */
    public static class GiftShopFragment extends BaseFragment {

        // 选中的礼物
        private Gift.GiftValueBean giftValue;

        /**
         * 打赏回调
         */
        private OnRewardListener listener;

        /**
         * Must run before a send or recharge click, since both are dropped silently while the
         * listener is null.
         */
        public void setListener(OnRewardListener listener) {
            this.listener = listener;
        }

        @BindView(R.id.pager)
        ViewPager pager;
        @BindView(R.id.indicator)
        CirclePageIndicator indicator;
        @BindView(R.id.tv_rest_money)
        TextView tvRestMoney;

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.flex_box)
        FlexboxLayout flexBox;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;
        @BindView(R.id.btn_send)
        TextView btnSend;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.lin_count)
        LinearLayout linCount;
        @BindView(R.id.recycle_view_giftcount)
        RecyclerView recycleViewGiftcount;
        @BindView(R.id.lin_gift_count)
        LinearLayout lin_gift_count;
        @BindView(R.id.img_gift_count)
        ImageView imgGiftCount;
        @BindView(R.id.edit_customize_num)
        EditText etCusomizeNum;
        @BindView(R.id.tv_customize_sure)
        TextView tvCustomizeSure;

        /**
         * One adapter is reused for every tab; switching tabs replaces its data and reattaches it
         * to the pager.
         */
        private GiftPagerAdapter pagerAdapter;

        /**
         * 收礼用户ID
         */
        private String sendUserId = "";

        public static GiftShopFragment newInstance() {
            return new GiftShopFragment();
        }

        /**
         * Turns each page's gift list into a grid fragment; the base class passes page data as
         * Object, which these overrides cast back.
         */
        private class GiftPagerAdapter extends FragmentPageAdapter {

            GiftPagerAdapter() {
                super(GiftShopFragment.this.getActivity(), GiftShopFragment.this.getChildFragmentManager());
            }


            /**
             * The page fragment gets a subList view of the category's gift list, not its own copy.
             */
            public Fragment createPage(int position, List<Gift.GiftValueBean> data) {
                GiftRewardGridFragment fragment = GiftRewardGridFragment.newInstance();
                fragment.setData(data);

                return fragment;
            }

            @Override
            public Fragment createFragment(int position, Object data) {
                return createPage(position, (List<Gift.GiftValueBean>) data);
            }

            public CharSequence getPageTitle(int position, List<Gift.GiftValueBean> data) {
                // 没有内置的标题
                return null;
            }

            /**
             * Always null, so the indicator and pager show no page titles.
             */
            @Override
            public CharSequence getTitle(int position, Object data) {
                return getPageTitle(position, (List<Gift.GiftValueBean>) data);
            }

        }

        // 更新选中的礼物
        public void updateGiftValue(Gift.GiftValueBean item) {
            // Called when a gift is picked in a grid page: shows its description centred, stores
            // it as the gift to send, and clears the highlight on every other page so only one
            // gift appears selected.
            try {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(item.getGift_describe());
                // 当前选中状态的礼物
                giftValue = item;
                // A null item ends the method before the loop that clears the other pages.
                if (giftValue == null) return;

                // 取消其他页的选中状态
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    // The current page keeps its own selection; only the other pages are cleared.
                    if (i != pager.getCurrentItem()) {
                        GiftRewardGridFragment tabGridFragment =
                                ((GiftRewardGridFragment) pagerAdapter.getItem(i));
                        tabGridFragment.clearSelection();
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Set in onCreateView and released in onDestroyView.
         */
        Unbinder unbinder;

        /**
         * Unregistration sits in onDestroy while registration is in initView, so event handlers
         * can run while the views are unbound; the handlers check for null views for that reason.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

        /**
         * Order matters: the adapter must be attached before loadGifts, because buildTabs writes
         * pages into pagerAdapter and pager.
         */
        @Override
        protected void initView(View view) {
            // Registers for CoinChange and BagChange; the matching unregister is in onDestroy.
            EventBus.getDefault().register(this);
            // 初始化ViewPager
            pagerAdapter = new GiftPagerAdapter();
            pager.setAdapter(pagerAdapter);

            indicator.setViewPager(pager);
            // Shows the cached gold balance, defaulting to "0" when nothing is stored.
            tvRestMoney.setText(SharedPrefsUtils.getString("goldTotal", "0"));

            // 拉取背包礼物
            fetchBegResponses();

            // Preset counts come from the local table; the list captured here is the one the item
            // click indexes into.
            List<GiftExpBean> giftExpList = DaoManager.getInstance().getDaoSession().getGiftExpBeanDao().loadAll();
            recycleViewGiftcount.setLayoutManager(new LinearLayoutManager(getContext()));
            giftCountAdapter = new GiftExpAdapter(giftExpList);
            recycleViewGiftcount.setAdapter(giftCountAdapter);
            // Picking a preset puts its number into the count label, closes the dropdown, flips
            // the arrow back down and hides the keyboard.
            giftCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GiftExpBean giftExpBean = giftExpList.get(position);
                    tvNum.setText(giftExpBean.getDraw_number());
                    lin_gift_count.setVisibility(View.GONE);
                    imgGiftCount.setImageResource(R.drawable.arr_down);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

            tvCustomizeSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The literal "0" is rejected on top of the ObjectUtils.isNotEmpty check. The trimmed text
                    // becomes the count.
                    if (ObjectUtils.isNotEmpty(etCusomizeNum.getText().toString().trim())
                            && !etCusomizeNum.getText().toString().trim().equals("0")) {
                        tvNum.setText(etCusomizeNum.getText().toString().trim());
                        lin_gift_count.setVisibility(View.GONE);
                        imgGiftCount.setImageResource(R.drawable.arr_down);
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else {
                        ToastUtils.showShort("请输入有效的数字");
                    }
                }
            });

            // 初始化
            if (isAdded()) loadGifts();
        }


        /**
         * Adapter for the preset count list; assigned in initView.
         */
        GiftExpAdapter giftCountAdapter;

        /**
         * Only re-reads the stored balance; the event carries no amount.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCoinChange(CoinChange event) {
            Logger.e("zs", "金币发生变化");
            if (tvRestMoney!= null) {
                tvRestMoney.setText(SharedPrefsUtils.getString("goldTotal", "0"));
            }
        }

        // 背包礼物变化
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBagChange(BagChange event) {
            Logger.e("zs", "背包发生变化");
            // Only type 2 events change the bag table; other types are ignored here.
            if (event.getType() == 2) {
                // unique() expects at most one bag row per gift id.
                BegResponse begResponse = DaoManager.getInstance().getDaoSession().getBegResponseDao()
                        .queryBuilder().where(BegResponseDao.Properties.Gift_id.eq(event.getGiftId())).unique();
                if (null != begResponse) {
                    // A count of "0" removes the row; any other value overwrites the stored count,
                    // for example "5" replaces "3".
                    if (event.getNum().equals("0")) {
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().delete(begResponse);
                    } else {
                        begResponse.setPrice_number(event.getNum());
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().update(begResponse);
                    }
                } else {
                    // 没有则创建
                    List<Gift> gifts = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
                    // For an unknown gift a new bag row is built from the catalogue entry whose id
                    // matches the event's gift id.
                    BegResponse begResponse1 = new BegResponse();
                    for (Gift gift : gifts) {
                        List<Gift.GiftValueBean> gift_value = gift.getGift_value();
                        for (Gift.GiftValueBean value : gift_value) {
                            // Matches on the numeric id turned into a string, so the event's id
                            // must be in the same decimal form.
                            if (("" + value.getId()).equals(event.getGiftId())) {
                                begResponse1.setGift_id(value.getGift_id());
                                begResponse1.setPrice_number(value.getPrice_number());
                                begResponse1.setGfit_pic(value.getGfit_pic());
                                begResponse1.setGift_effects(value.getGift_effects());
                                begResponse1.setGift_iocn(value.getGift_iocn());
                                // gift_money is text in the catalogue but an int in the bag row;
                                // text that is not a number throws here.
                                begResponse1.setGift_money(Integer.parseInt(value.getGift_money()));
                                begResponse1.setGift_name(value.getGift_name());
                                DaoManager.getInstance().getDaoSession().getBegResponseDao().insert(begResponse1);
                                break;
                            }
                        }
                    }
                }

                // The pager is rebuilt only when the bag tab is showing, so category pages are not
                // replaced by bag contents.
                if (myBagSelected) {
                    // 更新礼物数量
                    refreshBagGifts();
                }
            }
        }

        /**
         * One handler for all five clickable views, told apart by view id.
         */
        @OnClick({R.id.tv_rest_money, R.id.tv_recharge, R.id.btn_send, R.id.lin_count, R.id.tv_duihuan})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // Tapping the balance and tapping recharge both raise the same recharge callback.
                case R.id.tv_rest_money:
                case R.id.tv_recharge:
                    if (null != listener) {
                        listener.onRechargeClicked();
                    }
                    break;
                case R.id.btn_send:
                    // The send goes through only when the parent fragment is present, and it is
                    // passed on so the listener can act on the dialog.
                    GiftRewardDialog dialog = ((GiftRewardDialog) getParentFragment());
                    if (null != dialog) {
                        if (null != listener) {
                            // The count is the label's text as it stands, whether set by a preset
                            // or by the custom field. isBag tells the listener the gift came from
                            // the bag tab.
                            listener.onSendGift(dialog, giftValue, tvNum.getText().toString(), sendUserId, "", myBagSelected);
                        }
                    }
                    break;
                // Toggles the count dropdown and keeps the arrow icon in step with its visibility.
                case R.id.lin_count:
                    if (lin_gift_count.getVisibility() == View.VISIBLE) {
                        lin_gift_count.setVisibility(View.GONE);
                        imgGiftCount.setImageResource(R.drawable.arr_down);
                    } else {
                        lin_gift_count.setVisibility(View.VISIBLE);
                        imgGiftCount.setImageResource(R.drawable.arr_up);
                    }
                    break;
                case R.id.tv_duihuan:
                    ActivityUtils.startActivity(DiaExGoldCoinActivity.class);
                    break;
            }
        }

        /**
         * True while the bag tab is selected. It drives onBagChange refreshes and the isBag
         * argument of a send.
         */
        private boolean myBagSelected = false;

        /**
         * Drops the "幸运" category, adds tabs for the first two remaining categories and then the
         * bag tab, and fills the pager with the first category's gifts.
         */
        private void buildTabs(List<Gift> data) {
            // i-- after remove keeps the index on the element that moved into the removed slot, so
            // two matching categories in a row are both dropped.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getGift_type_name().equals("幸运")) {
                    data.remove(i--);
                }
            }
            List<TextView> tabs = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Only indexes 0 and 1 get tabs. For example, with four categories left, tabs show
                // categories 0 and 1 and then the bag.
                if (i <= 1) {
                    TextView textView = new TextView(getContext());
                    if (i == 0) {
                        textView.setTextColor(getResources().getColor(R.color.color_38A6FF));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.white));
                    }
                    textView.setTextSize(14);
                    textView.setWidth(DisplayUtil.getScreenWidth() / 4);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(15, 0, 15, 0);
                    textView.setText(data.get(i).getGift_type_name());
                    flexBox.addView(textView);
                    tabs.add(textView);
                }
            }
            // 加入个人背包
            TextView tvBag = new TextView(getContext());
            // The bag tab is always last, which the click handler relies on to tell it apart from
            // the categories.
            tvBag.setTextSize(14);
            tvBag.setTextColor(getResources().getColor(R.color.white));
            tvBag.setText("我的背包");
            tvBag.setWidth(DisplayUtil.getScreenWidth() / 4);
            tvBag.setGravity(Gravity.CENTER);
            flexBox.addView(tvBag);
            tabs.add(tvBag);

            for (int i = 0; i < tabs.size(); i++) {
                {
                    TextView tabView = tabs.get(i);
                    // The position is captured in an array so the anonymous listener can read it.
                    final int[] index = {i};
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 设置所有TAB
                            for (int i = 0; i < tabs.size(); i++) {
                                TextView textView = tabs.get(i);
                                textView.setTextColor(getResources().getColor(R.color.white));
                            }
                            // 设置当前TAB
                            tabView.setTextColor(getResources().getColor(R.color.blue));
                            // 更新当前GRID
                            if (index[0] == tabs.size() - 1) {
                                // 显示我的背包
                                refreshBagGifts();
                                // The flag is set after refreshBagGifts, so the refresh itself
                                // runs while the old value is still in place.
                                myBagSelected = true;
                            } else {
                                myBagSelected = false;
                                // Index into data matches the tab index because the category tabs
                                // were built from data's first positions.
                                List<Gift.GiftValueBean> gift_value = data.get(index[0]).getGift_value();
                                // When the show_baiobai_gift preference is false, gifts whose base
                                // number is 1 are removed from the category's own list, so they
                                // stay out on later visits too.
                                if (!SPUtils.getInstance().getBoolean("show_baiobai_gift", true) &&
                                        ObjectUtils.isNotEmpty(gift_value)) {
                                    for (int j = gift_value.size() - 1; j >= 0; j--) {
                                        if (gift_value.get(j).getBase_number() == 1) {
                                            gift_value.remove(j);
                                        }
                                    }
                                }
                                // Eight gifts per page. For example, 19 gifts give pages [0,8),
                                // [8,16) and [16,19), which is three pages.
                                List<List<Gift.GiftValueBean>> pages = new ArrayList<>();
                                for (int i = 0; i < gift_value.size(); i += 8) {
                                    pages.add(gift_value.subList(i, i + 8 >= gift_value.size() ? gift_value.size() : i + 8));
                                }

                                pagerAdapter.setData(pages);
                                pagerAdapter.notifyDataSetChanged();
                                // Reattaching the adapter makes the pager rebuild its pages from
                                // the new data; the indicator is then told the page count changed.
                                if (pager == null) return;
                                pager.setAdapter(pagerAdapter);
                                indicator.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }


            // Initial content mirrors a click on the first tab, with the same filtering and paging
            // of category 0.
            List<Gift.GiftValueBean> gift_value = data.get(0).getGift_value();
            if (!SPUtils.getInstance().getBoolean("show_baiobai_gift", true) && ObjectUtils.isNotEmpty(gift_value)) {
                for (int i = gift_value.size() - 1; i >= 0; i--) {
                    if (gift_value.get(i).getBase_number() == 1) {
                        gift_value.remove(i);
                    }
                }
            }

            List<List<Gift.GiftValueBean>> pages = new ArrayList<>();
            for (int i = 0; i < gift_value.size(); i += 8) {

                pages.add(gift_value.subList(i, i + 8 >= gift_value.size() ? gift_value.size() : i + 8));
            }

            pagerAdapter.setData(pages);
            pagerAdapter.notifyDataSetChanged();
            if (pager == null) return;
            pager.setAdapter(pagerAdapter);
            indicator.notifyDataSetChanged();

        }

        /**
         * 刷新背包中的礼物
         */
        private void refreshBagGifts() {
            // The catalogue is loaded so bag rows can be matched to full gift entries.
            List<Gift> data = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            List<BegResponse> bags = DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().list();
            // An empty bag still resets the pager to zero pages, so old category pages do not stay
            // on screen.
            if (bags == null || bags.size() <= 0) {
                // 背包为空
                List<List<Gift.GiftValueBean>> pages = new ArrayList<>();
                // The views can be null when this runs from an event after the view is destroyed,
                // so it stops before touching them.
                if (pagerAdapter == null || pager == null || indicator == null) return;
                pagerAdapter.setData(pages);
                pagerAdapter.notifyDataSetChanged();
                if (pager == null) return;
                pager.setAdapter(pagerAdapter);
                indicator.notifyDataSetChanged();
                return;
            }
            // Bag rows are turned into gift entries by CommonUtils.matchGiftValues before they are
            // paged eight to a page.
            List<Gift.GiftValueBean> gift_value = CommonUtils.matchGiftValues(bags, data);
            List<List<Gift.GiftValueBean>> pages = new ArrayList<>();
            for (int i = 0; i < gift_value.size(); i += 8) {
                pages.add(gift_value.subList(i, i + 8 >= gift_value.size() ? gift_value.size() : i + 8));
            }

            if (pagerAdapter == null || pager == null || indicator == null) return;
            pagerAdapter.setData(pages);
            pagerAdapter.notifyDataSetChanged();
            if (pager == null) return;
            pager.setAdapter(pagerAdapter);
            indicator.notifyDataSetChanged();
        }

        /**
         * 获取礼物列表
         */
        private void loadGifts() {
            // The cached catalogue is preferred; the network is used only when the table is empty.
            List<Gift> data = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            if (data != null && data.size() > 0) {
                this.buildTabs(data);
                return;
            }
            // The signature is computed over the params that hold only userid, and then added as
            // "sign".
            Map<String, String> params = new HashMap<>();
            String userId = SharedPrefsUtils.getString("user_ID", "");
            params.put("userid", userId);
            params.put("sign", CommonUtils.buildSign2(params));
            NetworkClient.getApiService().fetchSysGiftList(params)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver<List<Gift>>(MyApp.getAppContext()) {

                        @Override
                        protected void onSuccess(List<Gift> data) {
                            // An empty or null response leaves both the tabs and the table
                            // unchanged.
                            if (data != null && data.size() > 0) {
                                // While the view is bound, tabs are built before storing, so the
                                // stored list is the one already filtered by buildTabs.
                                if (isAdded() && flexBox != null) buildTabs(data);
                                // saveInTx stores all gifts in one transaction, so the next
                                // loadGifts finds them in the cache.
                                DaoManager.getInstance().getDaoSession().getGiftDao().saveInTx(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int code, String msg) {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Binds the fields and click handlers to the view BaseFragment built from getLayoutId.
            // unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the bindings made in onCreateView; unbinding twice throws.
            unbinder.unbind();
        }

        /**
         * Returns null, so the view comes from getLayoutId.
         */
        @Override
        protected View getContentView() {
            return null;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_gift_reward;
        }

        /**
         * Empty: all loading happens in initView.
         */
        @Override
        protected void lazyLoad() {

        }
    }


    /**
     * Replaces the local bag table with the server's current bag list for the stored user id.
     */
    private static void fetchBegResponses() {
        Map<String, String> params = new HashMap<>();
        String userId = SharedPrefsUtils.getString("user_ID", "");

        params.put("userid", userId);
        // The sign is computed before it is added to the map, so it covers only userid.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);

        NetworkClient.getApiService()
                .fetchUserBagList(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<BegResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BegResponse> data) {
                        try {
                            // deleteAll before saveInTx makes the table match the response
                            // exactly, and items no longer returned are dropped.
                            DaoManager.getInstance().getDaoSession().getBegResponseDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getBegResponseDao().saveInTx(data);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
