/*
 * Hosts a web lottery page in a BridgeWebView and links its JavaScript to the socket command
 * channel and to the local greenDAO bag table. The page calls the "appSdk" object: StartDraw
 * stores the draw count and sends an M66 command, and the socket reply, delivered as a SocketEvent
 * on EventBus, is passed back to the page through LuckyDraw. A type 1 BagChange event stores a
 * gift list in result. When the page later calls EndDraw, that list is parsed into gift id and
 * count pairs, applied to the bag rows and shown in a result dialog. EndDraw reads whatever list
 * the latest BagChange left, so the event has to arrive before the page ends the draw.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elderix.gen.ActiDataBeanDao;
import com.elderix.gen.BegResponseDao;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.ActiDataAdapter;
import com.elderix.tutuyue.mvpactivity.mine.MyBagActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.web.BridgeWebView;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryFragment extends BaseFragment {

    /**
     * Created in code rather than inflated, added into mParent by initView, and released and
     * nulled in onDestroy.
     */
    private BridgeWebView webView;
    private Unbinder unbinder;
    /**
     * Container for the web view, found by the id webView when onCreateView calls ButterKnife.bind
     * and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.webView)
    FrameLayout mParent;
    private String webUrl;
    /**
     * Gift list from the latest type 1 BagChange, in the form "giftId:count" with pairs joined by
     * commas, parsed in EndDraw.
     */
    private String result;
    /**
     * Draw count from the last StartDraw call, sent back to the page as the first argument of
     * LuckyDraw.
     */
    private int time;

    /**
     * No view is built here; the layout resource comes from getLayoutId.
     */
    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery;
    }

    @Override
    protected void initView(View rootView) {
        // Registered here and unregistered in onDestroy, so the two subscriber methods get events
        // for the whole life of the fragment.
        EventBus.getDefault().register(this);
        webView = new BridgeWebView(getContext(), null);
        webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        mParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webView.getView().setVerticalScrollBarEnabled(false);   // 取消竖向滚动条
        webView.getView().setHorizontalScrollBarEnabled(false); // 取消横向滚动条
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every navigation is loaded into this same view, and returning true marks it as
                // handled, so links never leave the fragment.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Showing a loading window after the host window has gone throws
                // BadTokenException; it is caught so the page load itself carries on.
                try {
                    showLoading();
                } catch (WindowManager.BadTokenException e) {

                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                try {
                    hideLoading();
                } catch (Exception e) {

                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses any page with a certificate error, so such a page never
                // loads.
                sslErrorHandler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }
        });

        //给webview加载一个链接网址
        webView.loadUrl(webUrl);
        // Methods marked @JavascriptInterface are called from page script, not on the UI thread,
        // which is why the methods that touch views post to host.runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void StartDraw(int num) {
                Logger.e("当前抽奖次数为：" + num);
                // This is only a request; the outcome returns later through
                // onReceiveLotteryrrResultEvent.
                time = num;
                CommandSender.reportM66(UserManager.getInstance().getUserId(), String.valueOf(num));
            }

            @JavascriptInterface
            public void EndDraw() {
                Logger.e("结束抽奖，展示中奖结果");
                LotteryFragment.this.host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception in this block is swallowed, so a failure in one pair also
                        // stops the dialog and the balance refresh.
                        try {
                            List<ActiDataBean> mData = new ArrayList<>();
                            if (!result.contains(",")) {
                                String[] split = result.split(":");
                                String giftId = split[0];
                                String gifNum = split[1];
                                // unique() returns the single row whose Gift_id matches.
                                ActiDataBean prize = DaoManager.getInstance().getDaoSession().getActiDataBeanDao().queryBuilder().where(ActiDataBeanDao.Properties.Gift_id.eq(giftId)).unique();
                                prize.setNumber(gifNum);
                                mData.add(prize);
                                BagChange bagChange = new BagChange(1, giftId, gifNum);
                                updateBegResponse(bagChange);
                            } else {
                                String[] split = result.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    String[] split1 = split[i].split(":");
                                    String giftId = split1[0];
                                    String gifNum = split1[1];
                                    ActiDataBean prize = DaoManager.getInstance().getDaoSession().getActiDataBeanDao().queryBuilder().where(ActiDataBeanDao.Properties.Gift_id.eq(giftId)).unique();
                                    prize.setNumber(gifNum);
                                    mData.add(prize);
                                    BagChange bagChange = new BagChange(1, giftId, gifNum);
                                    updateBegResponse(bagChange);
                                }
                            }
                            // After the dialog, the stored goldTotal (default "0") is pushed to
                            // the page's GetGold so it shows the current balance.
                            showResultDialog(getContext(), mData);
                            // 刷新用户余额
                            webView.loadUrl("javascript:GetGold('" + SharedPrefsUtils.getString("goldTotal", "0") + "')");
                        } catch (Exception e) {

                        }
                    }
                });

            }

            @JavascriptInterface
            public void getUserGold() {
                LotteryFragment.this.host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 刷新用户余额
                            webView.loadUrl("javascript:GetGold('" + SharedPrefsUtils.getString("goldTotal", "0") + "')");
                        } catch (Exception e) {

                        }
                    }
                });

            }

            @JavascriptInterface
            public void GetBackPack() {
                LotteryFragment.this.host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), MyBagActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }, "appSdk");
    }

    /**
     * Applies a signed count change to the local bag row for one gift. With no row, it searches
     * every catalog Gift's gift_value list, comparing ids as strings, and inserts a new row built
     * from the match with the change as its count. If nothing matches, nothing is inserted. With a
     * row, the stored count (empty counts as 0) plus the change decides the result. Example:
     * stored "3" with change "-3" gives 0 and the row is deleted, while change "2" stores "5".
     * Parse errors in this branch are swallowed and leave the row unchanged.
     */
    private void updateBegResponse(BagChange bagChange) {
        BegResponse giftInfoByGiftId = DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().where(BegResponseDao.Properties.Gift_id.eq(bagChange.getGiftId())).unique();
        if (giftInfoByGiftId == null) {
            List<Gift> allGift = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            BegResponse begResponse = new BegResponse();
            for (Gift gift : allGift) {
                List<Gift.GiftValueBean> gift_value = gift.getGift_value();
                for (Gift.GiftValueBean giftValueBean : gift_value) {
                    if (("" + giftValueBean.getId()).equals(bagChange.getGiftId())) {
                        begResponse.setGift_id("" + giftValueBean.getId());
                        begResponse.setPrice_number(bagChange.getNum());
                        begResponse.setGfit_pic(giftValueBean.getGfit_pic());
                        begResponse.setGift_effects(giftValueBean.getGift_effects());
                        begResponse.setGift_iocn(giftValueBean.getGift_iocn());
                        // A non-numeric gift_money throws here; this branch has no catch, so the
                        // exception reaches the caller.
                        begResponse.setGift_money(Integer.parseInt(giftValueBean.getGift_money()));
                        begResponse.setGift_name(giftValueBean.getGift_name());
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().insert(begResponse);
                        break;
                    }
                }
            }
            return;
        } else {
            try {
                int num = Integer.parseInt(TextUtils.isEmpty(giftInfoByGiftId.getPrice_number()) ? "0" : giftInfoByGiftId.getPrice_number());
                int change = Integer.parseInt(bagChange.getNum());
                if ((num + change) <= 0) {
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().delete(giftInfoByGiftId);
                } else {
                    // Stores the same sum, num plus change, that the check above tested.
                    giftInfoByGiftId.setPrice_number(String.valueOf(change + Integer.parseInt(TextUtils.isEmpty(giftInfoByGiftId.getPrice_number()) ? "0" : giftInfoByGiftId.getPrice_number())));
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().update(giftInfoByGiftId);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class created; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            // Loading a blank page and clearing history and cache before destroy leaves nothing of
            // the lottery page in the view.
            webView.loadUrl(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The view is removed from its parent before destroy, then the field is nulled so
            // later calls skip this block.
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Nothing is deferred; the page is already loaded in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears only mParent; the webView field keeps its own reference until onDestroy.
            unbinder.unbind();
        }
    }

    /**
     * 余额不足的弹框
     */
    private void showInsufficientBalanceDialog() {
        // Confirming opens the recharge screen; cancelling only closes the dialog.
        DialogUtils.createConfirmDialog(
                getContext(),
                "余额不足",
                "当前余额不足，是否前往充值",
                "前往",
                "取消",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        jumpTo(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }
        ).show();
    }

    /**
     * Runs on the main thread because it calls into the web view. Only events with id 5 are
     * handled. An M32 message is passed to LuckyDraw with the stored draw count. An M66 event with
     * status "501" sends "-1" as the result and offers a recharge. Z3 is only logged, and any
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLotteryrrResultEvent(SocketEvent event) {
        if (event.getEventId() == 5) {
            if (event.getCmId().equals("M32")) {
                Logger.e("中奖结果" + event.getMsg());
                webView.loadUrl("javascript:LuckyDraw('" + time + "','" + event.getMsg() + "')");
            } else if (event.getCmId().equals("M66") && !TextUtils.isEmpty(event.getStatusCode())) {
                switch (event.getStatusCode()) {
                    case "501":
                        if (event.getCmId().equals("M66")) {
                            webView.loadUrl("javascript:LuckyDraw('" + time + "','-1')");
                            showInsufficientBalanceDialog();
                        }
                        break;
                }
            } else if (event.getCmId().equals("Z3")) {
                Logger.e("金币数" + event.getMsg());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagChange(BagChange bagChange) {
        Log.e("zs", "背包发生变化");
        // Only type 1 changes are kept, and each one replaces the previous list; other types are
        // ignored.
        switch (bagChange.getType()) {
            case 1:
                result = bagChange.getGiftList();
                break;
        }
    }


    /**
     * Shows the prizes in a dialog as wide as the screen, choosing the column count from how many
     * there are. One prize gives a single-column list, 2 or 4 give 2 columns, 3, 5, 6 or 9 give 3,
     * and 7 to 8 or 10 to 12 give 4. Example: 5 prizes are laid out as 3 columns in two rows. Any
     * other count leaves the layout manager unset. Errors are swallowed, so no dialog appears.
     */
    private void showResultDialog(Context context, List<ActiDataBean> mData) {
        try {
            Dialog alertDialog = new Dialog(context, R.style.Theme_dialog);
            alertDialog.setContentView(R.layout.dialog_lottery_result);
            Display d = getActivity().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
            Window dialogWindow = alertDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框的LayoutParams
            dialogWindow.setGravity(Gravity.CENTER); //设置对话框位置为屏幕居中
            lp.width = d.getWidth(); //设置宽度
            alertDialog.getWindow().setAttributes(lp);
            RecyclerView recycleView = alertDialog.findViewById(R.id.recycle_view);
            LinearLayout llvView = alertDialog.findViewById(R.id.ll_view);
            recycleView.setHasFixedSize(true);
            GridLayoutManager mgr = null;
            if (mData.size() == 1) {
                recycleView.setLayoutManager(new LinearLayoutManager(context));
            } else if (mData.size() == 2 || mData.size() == 4) {
                mgr = new GridLayoutManager(context, 2);
                recycleView.setLayoutManager(mgr);
            } else if (mData.size() == 3 || mData.size() == 9 || mData.size() == 6 || mData.size() == 5) {
                mgr = new GridLayoutManager(context, 3);
                recycleView.setLayoutManager(mgr);
            } else if (mData.size() == 7 || mData.size() == 11 || mData.size() == 8 || mData.size() == 12 || mData.size() == 10) {
                mgr = new GridLayoutManager(context, 4);
                recycleView.setLayoutManager(mgr);
            }
            recycleView.setAdapter(new ActiDataAdapter(mData));
            // Tapping ll_view closes the dialog, and a tap outside or the back key also cancels
            // it.
            llvView.setOnClickListener(v -> dismissDialog(alertDialog, v));
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    private static void dismissDialog(Dialog mDialog, View v) {
        mDialog.dismiss();
    }
}
