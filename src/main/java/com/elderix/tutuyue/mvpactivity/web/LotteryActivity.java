/*
 * Hosts a web lottery and payment page in a BridgeWebView that is built in code and configured
 * from intent extras. The page talks to native code through a JavaScript object registered as
 * "appSdk". Page calls such as StartDraw send socket reports through SocketCommands. Socket
 * replies arrive as SocketEvent objects on the main thread through EventBus subscribers. These
 * push results back into the page with javascript: URLs or show toasts and dialogs. The draw count
 * from StartDraw is kept in time and echoed back when the M32 result arrives. appPay leads to a
 * dialog whose confirm sends a report chosen by type.
 */
package com.elderix.tutuyue.mvpactivity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.live.BuyYuekaActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注释：抽奖活动webView
 */

public class LotteryActivity extends BaseActivity {
    /**
     * Chooses which socket report the pay-success dialog sends: 0, 1 or 2; any other value sends
     * nothing.
     */
    private int type = 0;
    /**
     * orderid, money and vipId come from the launching intent and are only forwarded in that
     * report; money has no default, so it is null when the extra is absent.
     */
    private String orderid;
    private String money;
    /**
     * Created in initWebPage rather than bound from the layout; onDestroy destroys it and sets it
     * to null.
     */
    private BridgeWebView webView;
    private String vipId;
    private boolean showTitle;//是否显示网页标题，默认为false
    /**
     * The view with id webView is a FrameLayout container that receives the WebView created in
     * code.
     */
    @BindView(R.id.webView)
    FrameLayout mParent;
    @BindView(R.id.web_title)
    ActivityTitle mTitle;
    /**
     * Start page; its host decides which links stay inside this WebView.
     */
    private String webUrl;

    /**
     * Last draw count received from StartDraw, passed back to the page's LuckyDraw function when
     * the M32 result arrives.
     */
    private int time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    protected void initView() {
        initWebPage();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }


    private void initWebPage() {

        // Extras are read only when a bundle exists; otherwise the fields keep their defaults
        // (type 0, showTitle false, strings null).
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            webUrl = bundle.getString("web_url", "");
            logMessage(webUrl);
            orderid = bundle.getString("orderid", "");
            type = bundle.getInt("type", 0);
            vipId = bundle.getString("vipId", "");
            money = bundle.getString("money");
            showTitle = bundle.getBoolean("showTitle", false);
        }

        // The WebView is built here and added to mParent, so the layout only supplies the
        // container.
        webView = new BridgeWebView(this, null);

        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));// 设置背景色

        mParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));// 为WebView添加至父布局

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);// 设置滚动模式
        webView.getView().setVerticalScrollBarEnabled(false);          //不显示垂直滚动条
        webView.getView().setHorizontalScrollBarEnabled(false);//不显示水平滚动条

        // Single-column layout plus overview mode fits the page's width to the screen instead of
        // showing it zoomed in.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        webView.getSettings().setLoadWithOverviewMode(true);//按概览模式加载页面

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);//去掉缩放按钮
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Payment-app schemes cannot load in a WebView, so they are handed to
                    // whichever installed app handles them through ACTION_VIEW.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            ) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }

                //其余url: 本站页面在当前WebView中加载, 其他网站交给浏览器
                if (url.contains("https://wx.tenpay.com")) {
                    // Links containing this payment host are loaded in place with an added Referer
                    // header set to a fixed value.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://api.pay.example");
                    view.loadUrl(url, extraHeaders);
                } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no app can open the link, the exception is swallowed and the click
                        // does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                }

                // Returning true on every path means the WebView never follows a link on its own;
                // each one is loaded explicitly or sent outside.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view,
                        url, favicon);

                // showLoading can throw BadTokenException when the activity window is no longer
                // valid; catching it keeps page loading going.
                try {
                    showLoading();
                } catch (WindowManager.BadTokenException exception) {
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,
                        url);

                try {
                    dismissLoading();
                } catch (Exception e) {
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of continuing.
                handler.cancel();    // 证书错误时停止加载
            }
        });
        //设置页面标题
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    // The page's own title is shown only when the showTitle extra was true;
                    // otherwise a fixed title is used.
                    if (showTitle) {
                        mTitle.setTitle(title);
                    } else {
                        mTitle.setTitle("支付");
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        });
        mTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.loadUrl(webUrl);
        // 注册供js调用的接口
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void appPay(int result, Object obj) {
                //处理支付回调消息
                Logger.error("------接收到充值金额 = " + result + "  " + obj);
                // Only result 200 shows the success toast.
                if (result == 200) {// 支付成功
                    try {
                        showToast("充值成功");
                    } catch (Exception e) {
                    }
                }
                // The dialog is shown for every result, and its argument is not used by
                // showPaySuccessDialog.
                showPaySuccessDialog("");
            }

            @JavascriptInterface
            public void GetAppUserInfo(String targetUserId) { //获取用户信息
                // An empty id or "0" is treated as having no user to open.
                if (TextUtils.isEmpty(targetUserId) || targetUserId.equals("0")) {
                    showToast("获取失败");
                } else {
                    CommonUtils.openUserProfile(LotteryActivity.this, targetUserId);
                }
            }

            /**
             * 抽奖开始
             * @param num 抽奖次数
             */
            @JavascriptInterface
            public void StartDraw(int num) {
                Logger.error("当前抽奖次数为：" + num);
                // Saved so that onReceiveLotteryResultEvent can send the same count back with the
                // result.
                time = num;
                // Reports the user id and draw count; the matching result comes back as an M32
                // SocketEvent.
                SocketCommands.sendMessageReport(UserManager.getInstance().getUserId(), String.valueOf(num));
            }

            /**
             * 抽奖动画结束
             */
            @JavascriptInterface
            public void EndDraw() {
                showToast("动画结束，展示抽奖结果");
                LotteryActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Sends the cached goldTotal to the page, or "0" if none is stored. For
                        // example, a stored "150" becomes javascript:GetGold('150').
                        webView.loadUrl("javascript:GetGold('" + SharedPrefsUtils.getString("goldTotal", "0") + "')");
                    }
                });
            }

            @JavascriptInterface
            public void getUserGold() {
                LotteryActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Same gold push as EndDraw, without the toast.
                        webView.loadUrl("javascript:GetGold('" + SharedPrefsUtils.getString("goldTotal", "0") + "')");
                    }
                });
            }

            @JavascriptInterface
            public void share(String message) {
                openActivity(InviteFriendActivity.class);
            }

            @JavascriptInterface
            public void sharestatistical(String message) {
                Logger.error("点击分享中心" + message);
                openActivity(InviteFriendActivity.class);
            }

            @JavascriptInterface
            public void Android_ToPay(String bid, String totalMoney, String realMoney, String goodName) {
                Logger.error("Android_ToPay");
                Bundle bundle = new Bundle();
                bundle.putString("totalMoney", totalMoney);
                bundle.putString("realMoney", realMoney);
                bundle.putString("goodsName", goodName);
                ActivityUtils.startActivity(bundle, BuyYuekaActivity.class);
            }

            @JavascriptInterface
            public void Android_ToPay(String message) {
                ActivityUtils.startActivity(RechargeActivity.class);
            }

            @JavascriptInterface
            public void Android_Lingqu_yinka(String message) {
                Logger.error("领取银卡");
                // The reply is handled in handleR4, which shows a toast for the returned code.
                SocketCommands.sendReport4();
            }

            @JavascriptInterface
            public void Android_Lingqu_jinka(String message) {
                Logger.error("领取金卡");
                // The reply is handled in handleR5.
                SocketCommands.sendReport5();
            }

            @JavascriptInterface
            public void GetRoomInfo(String message) {
            }
        }, "appSdk");// 实例化的JSInterface对象
    }

    /**
     * Confirming shows the loading indicator and sends the report picked by type. The indicator is
     * dismissed once onReceivePayResultEvent gets a status code.
     */
    private void showPaySuccessDialog(String msg) {
        DialogUtils.showAlertDialog(this, "温馨提示", "支付已完成", "确定", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LotteryActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            showLoading();
                        } catch (Exception e) {
                        } //异常导致弹出层隐藏
                        // type 0 sends orderid and money, type 1 sends orderid and vipId, and type
                        // 2 sends orderid and money without the user id.
                        if (type == 0) {
                            SocketCommands.sendMessageEvent(UserManager.getInstance().getUserId(), orderid, money);
                        } else if (type == 1) {
                            SocketCommands.sendPairReport(UserManager.getInstance().getUserId(), orderid, vipId);
                        } else if (type == 2) {
                            SocketCommands.sendEvent88(orderid, money);
                        }
                    }
                });
            }
        });
    }

    /**
     * Confirming always closes the screen, including when it is used for the success message in
     * case 500.
     */
    private void showErrorDialog(String msg) {
        DialogUtils.showAlertDialog(this, "温馨提示", msg, "确定", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        //使用完后再移除掉
        if (webView != null) {
            // Teardown order is: load a blank page, clear history and cache, detach from the
            // parent, then destroy. Nulling the field lets the null check skip a second teardown.
            webView.loadUrl(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();      //清空历史
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    //=======================官方socket通知监听=====================
    @Override
    protected BasePresenter2 createPresenter() {
        // This screen has no presenter; all of its logic lives in the activity and the socket
        // event handlers.
        return null;
    }

    /**
     * 接收到充值结果    M88、X88、X3
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePayResultEvent(SocketEvent event) {
        // EventBus delivers every SocketEvent to both subscribers in this class; each filters on
        // eventId 2 and then on the command id.
        if (event.getEventId() == 2) {
            // Events without a status code are ignored here and leave the loading indicator
            // visible.
            if (!TextUtils.isEmpty(event.getStatusCode())) {
                try {
                    dismissLoading();
                } catch (Exception e) {
                }  //异常导致弹出层隐藏
                // Only X3, M88 and X88 replies are mapped. Each handled code ends in
                // showErrorDialog, which closes the screen; unknown codes only dismiss the loading
                // indicator.
                if (event.getCmId().equals("X3") || event.getCmId().equals("M88") || event.getCmId().equals("X88")) {
                    switch (event.getStatusCode()) {
                        case "301":
                            showErrorDialog("订单格式错误");
                            break;
                        case "302":
                            showErrorDialog("查询失败，请联系客服");
                            break;
                        case "500":
                            if (event.getCmId().equals("X3") || event.getCmId().equals("M88") || event.getCmId().equals("X88"))
                                showErrorDialog("购买成功");
                            break;
                        case "501":
                            if (event.getCmId().equals("X3") || event.getCmId().equals("M88") || event.getCmId().equals("X88"))
                                showErrorDialog("无此订单号，购买失败");
                            break;
                        case "502":
                            if (event.getCmId().equals("X3") || event.getCmId().equals("M88") || event.getCmId().equals("X88"))
                                showErrorDialog("此订单失效");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 接收抽奖结果    M32
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLotteryResultEvent(SocketEvent event) {
        if (event.getEventId() == 2) {
            if (event.getCmId().equals("M32")) {
                Logger.error("中奖结果" + event.getMsg());
                showToast("中奖下标" + event.getMsg());
                // The message is passed through as the prize index. For example, time 3 and msg
                // "5" produce javascript:LuckyDraw('3','5').
                webView.loadUrl("javascript:LuckyDraw('" + time + "','" + event.getMsg() + "')");
            } else if (event.getCmId().equals("M66") && !TextUtils.isEmpty(event.getStatusCode())) {
                switch (event.getStatusCode()) {
                    // 501 from M66 means the gold balance is too low and offers a trip to
                    // recharge.
                    case "501":     //金币余额不足
                        if (event.getCmId().equals("M66"))
                            showInsufficientBalance();
                        break;
                    default:
                        break;
                }
            } else if (event.getCmId().equals("Z3")) {//回传了当前金币数
                Logger.error("金币数" + event.getMsg());
            } else if (event.getCmId().equals("M30")) {//中奖物品回调
                Logger.error("中奖物品：" + event.getMsg());
            }
        }
    }

    /**
     * 余额不足
     */
    private void showInsufficientBalance() {
        // The dialog is cancelable. The positive button opens RechargeActivity, and the negative
        // button just closes the dialog.
        DialogUtils.createConfirmDialog(this,
                "余额不足",
                "当前余额不足，是否前往充值",
                "前往", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        openActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                })
                .show();
    }

    @Override
    public void handleR4(SocketEvent event) {
        super.handleR4(event);
        // Switching on a null message throws NullPointerException, which the catch swallows, as it
        // does for any other failure. Codes other than 300, 301 and 303 show nothing.
        try {
            switch (event.getMsg()) {
                case "300":
                    ToastUtils.showShort("领取成功，请前往背包查看！");
                    break;
                case "301":
                    ToastUtils.showShort("格式不对");
                    break;
                case "303":
                    ToastUtils.showShort("已领取");
                    break;
                default:
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void handleR5(SocketEvent event) {
        super.handleR5(event);
        // Same code-to-toast mapping as handleR4, applied to the gold card reply.
        try {
            switch (event.getMsg()) {
                case "300":
                    ToastUtils.showShort("领取成功，请前往背包查看！");
                    break;
                case "301":
                    ToastUtils.showShort("格式不对");
                    break;
                case "303":
                    ToastUtils.showShort("已领取");
                    break;
                default:
            }
        } catch (Exception e) {
        }
    }
}
