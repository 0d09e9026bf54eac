/*
 * Shop screen built from tab labels. Each label shows its own fragment, created on first visit and
 * reused later through switchFragment. The header shows the user's avatar and frame from the
 * single local UserData row. Socket events and EventBus events are forwarded only to fragments
 * that already exist. A BagChange event of type 2 rewrites the stored count for one gift in the
 * local bag table. The launch extra isFromMvp makes the screen open on MvpShopFragment instead of
 * UserEmployFrameFragment.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.gen.BegResponseDao;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.event.V5Event;
import com.elderix.project.module.live.MvpShopFragment;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 商店,共四个tab页
 */
public class ShoppingActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;

    @BindView(R.id.svgAnim)
    SvgaGiftAnimView svgaGiftAnimView;


    /**
     * Index of the tab now showing. The values used are 0, 1, 4 and 3 for tv_1 to tv_4, and it
     * starts at 0 to match the default tab.
     */
    private int currentTab = 0;
    private boolean fromMvp;

    /**
     * Each tab fragment stays null until its tab is first opened. The event handlers check for
     * null before forwarding.
     */
    private UserEmployFrameFragment employFrameFragment;
    private CarFragment carFragment;
    private LianghaoFragment lianghaoFragment;
    private MvpShopFragment shopFragment;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Reads the single stored user row to fill the header avatar, with a default head image,
        // and the equipped frame.
        UserData data = daoSession.getUserDataDao().queryBuilder().unique();
        ImageLoader.loadCircleWithPlaceholder(this, data.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        ImageLoader.load(this, data.getUser_employ_frame(), ivFrame);
    }

    /**
     * Every tab branch updates the selected state of all four labels before its early return, so
     * tapping the current tab again still refreshes the highlight.
     */
    @OnClick({R.id.iv_back, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_more, R.id.iv_yiwen, R.id.tv_4})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1:
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);
                if (currentTab == 0) return;
                // The first visit creates the fragment and passes true to switchFragment. Later
                // visits reuse it and pass false.
                if (employFrameFragment == null) {
                    employFrameFragment = new UserEmployFrameFragment();
                    switchFragment(employFrameFragment, currentTab, true);
                } else {
                    switchFragment(employFrameFragment, currentTab, false);
                }
                currentTab = 0;

                break;
            case R.id.tv_2:
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv4.setSelected(false);
                if (currentTab == 1) return;
                currentTab = 1;
                if (carFragment == null) {
                    carFragment = new CarFragment();
                    switchFragment(carFragment, currentTab, true);
                } else {
                    switchFragment(carFragment, currentTab, false);
                }

                break;
            case R.id.tv_3:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv4.setSelected(false);
                // This tab checks and stores index 4, and the same value is used for both, so
                // tapping it again still returns early.
                if (currentTab == 4) return;
                currentTab = 4;
                if (lianghaoFragment == null) {
                    lianghaoFragment = new LianghaoFragment();
                    switchFragment(lianghaoFragment, currentTab, true);
                } else {
                    switchFragment(lianghaoFragment, currentTab, false);
                }


                break;
            case R.id.tv_4:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(true);
                if (currentTab == 3) return;
                currentTab = 3;
                if (shopFragment == null) {
                    shopFragment = new MvpShopFragment();
                    switchFragment(shopFragment, currentTab, true);
                } else {
                    switchFragment(shopFragment, currentTab, false);
                }


                break;

            case R.id.tv_more:
                ActivityUtils.startActivity(MyDressActivity.class);
                break;

            case R.id.iv_yiwen:
                // Shows a fixed explanatory text from resources with a single button. The listener
                // passed here does nothing when clicked.
                DialogUtils.showAlertDialog(this, "靓号说明", DisplayUtil.getString2(this, R.string.text_lianghao_sm), "知道了", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;

        }
    }

    /**
     * Base handling runs first. The event is forwarded only if LianghaoFragment exists, so events
     * that arrive before the tab is opened never reach it.
     */
    @Override
    public void handleL6(SocketEvent se) {
        super.handleL6(se);
        if (lianghaoFragment != null) {
            lianghaoFragment.handleSocketEvent(se);
        }
    }

    @Override
    public void handleL16(SocketEvent se) {
        super.handleL16(se);
        if (employFrameFragment != null) {
            employFrameFragment.onSocketEvent(se);
        }
    }

    @Override
    public void handleL8(SocketEvent se) {
        super.handleL8(se);
        if (carFragment != null) {
            carFragment.onPurchaseResult(se);
        }
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromMvp = extras.getBoolean("isFromMvp", false);
        }
        // The isFromMvp launch opens straight on the tv_4 tab and sets currentTab to 3, so a later
        // tap on tv_4 is a no-op. The default launch keeps currentTab at 0.
        if (fromMvp) {
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv4.setSelected(true);
            shopFragment = new MvpShopFragment();
            switchFragment(shopFragment, 3, true);
            currentTab=3;
        } else {
            tv1.setSelected(true);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv4.setSelected(false);
            employFrameFragment = new UserEmployFrameFragment();
            switchFragment(employFrameFragment, 0, true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(V5Event event) {
        if (shopFragment != null) {
            shopFragment.onStatusEvent(event);
        }
    }

    /**
     * Lets callers replace the header frame image without reloading the rest of the header.
     */
    public void setFrameImage(String url) {
        ImageLoader.load(this, url, ivFrame);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //  ---  SVGA  ---
        if (svgaGiftAnimView != null) {
            svgaGiftAnimView.clear();
        }
    }

    /**
     * 播放礼物特效
     */
    public void showGiftAnimation(MsgBean msgBean) {
        // Stops any animation that is playing so the new one replaces it instead of overlapping.
        svgaGiftAnimView.stop();
        svgaGiftAnimView.setDataAndStart(msgBean);
    }

    /**
     * 背包变化时更新本地数据库中的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BagChange bagChangeEvent) {
        // Only change type 2 is acted on. Every other type falls through with no effect.
        switch (bagChangeEvent.getType()) {
            case 2:
                updateBagGiftNumber(bagChangeEvent);
                break;

        }
    }


    private void updateBagGiftNumber(BagChange bagChangeEvent) {
        // Looks up the one local bag row whose Gift_id matches the event. If there is no row,
        // nothing is stored.
        BegResponse bag = DaoManager.getInstance().getDaoSession()
                .getBegResponseDao()
                .queryBuilder()
                .where(BegResponseDao.Properties.Gift_id.eq(bagChangeEvent.getGiftId())).unique();
        if (bag != null) {
            try {
                // Writes the event's number as the new absolute count rather than adding it to the
                // old value.
                bag.setPrice_number(bagChangeEvent.getNum());
                DaoManager.getInstance().getDaoSession().getBegResponseDao().update(bag);

            } catch (Exception e) {
            }
        }
    }
}
