/*
 * Runs a drifting-bottle screen over a socket. On start it asks for the remaining free throw and
 * fishing counts and their prices, and the P21Event reply fills four string fields and two labels.
 * Tapping throw or fish checks those counts: with a count left it sends a free request, and
 * otherwise a free-over dialog offers a paid one. Replies arrive as P20, P22 and P23 events
 * carrying a status code or, for fishing, a JSON list of bottles, and successes play a one-shot
 * SVGA animation. Content of a non-zero type is a local file, which is uploaded over HTTP before
 * the returned URL is sent over the socket.
 */
package com.elderix.project.module.discovery;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.dialog.FishingBottleDialog;
import com.elderix.project.dialog.ThrowBottleDialog;
import com.elderix.project.event.P20Event;
import com.elderix.project.event.P21Event;
import com.elderix.project.event.P22Event;
import com.elderix.project.event.P23Event;
import com.elderix.project.model.data.DriftingBottleData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 漂流瓶
 */
public class DriftingBottleActivity extends BaseActivity {
    @BindView(R.id.svgaImg2)
    SVGAImageView svgaGiftAnimView;
    @BindView(R.id.tv_reng_count)
    TextView tvRengCount;
    @BindView(R.id.tv_lao_count)
    TextView tvLaoCount;
    private ThrowBottleDialog throwDialog;
    private FishingBottleDialog fishingDialog;
    /**
     * False until the first count reply arrives; while it is false, both buttons only request the
     * counts again.
     */
    private boolean countsLoaded;
    /**
     * Counts and prices are kept as the strings the server sent, and a count is treated as used up
     * when it is null or the text 0.
     */
    private String laoCount = "0";
    private String rengCount = "0";
    private String rengPrice = "0";
    private String laoPrice = "0";
    /**
     * Set when the paid option is picked in the free-over dialog and read by that dialog's dismiss
     * listener.
     */
    private boolean payConfirmed = false;


    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        // Turns off the toolbar and turns on the event-bus flag that goes with the @Subscribe
        // handlers in this class.
        featureFlags.setToolbarEnabled(false);
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        // Asks for the counts and prices; the answer is handled by the P21Event handler.
        SocketCommands.sendEvent21Zero();
    }

    @OnClick({R.id.ll_lao, R.id.ll_reng})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            //捕捞
            case R.id.ll_lao:
                if (countsLoaded) {
                    // A null or 0 fishing count opens the paid offer with type 1; otherwise
                    // sendEvent22(0) asks for a free catch, the same call that the paid path makes
                    // with 1.
                    if (laoCount == null || laoCount.equals("0")) {
                        showFreeOverDialog(1);
                    } else {
                        SocketCommands.sendEvent22(0);
                    }
                } else {
                    // The counts never arrived, so they are requested again and the tap is
                    // rejected with a toast.
                    SocketCommands.sendEvent21Zero();
                    ToastUtils.showShort("获取失败");
                }
                break;
            //扔瓶子
            case R.id.ll_reng:
                if (countsLoaded) {
                    if (rengCount == null || rengCount.equals("0")) {
                        showFreeOverDialog(0);
                    } else {
                        Bundle bundle = new Bundle();
                        // isFree true marks this throw dialog as the free one; the paid path opens
                        // the same dialog with false.
                        bundle.putBoolean("isFree", true);
                        throwDialog = new ThrowBottleDialog(this);
                        throwDialog.setArguments(bundle);
                        throwDialog.show(getSupportFragmentManager(), "");
                        throwDialog.setThrowListener(new ThrowBottleDialog.ThrowListener() {
                            @Override
                            public void onThrow(int type, String content, boolean isAllowFriend) {
                                // Type 0 content is sent over the socket as is, while any other
                                // type carries a file path that uploadBottleFile sends first and
                                // then throws as a URL. The last socket argument is 0 when
                                // friending is allowed and 1 when it is not.
                                if (type == 0) {
                                    SocketCommands.sendEvent20Triple(type, content, isAllowFriend ? 0 : 1);
                                } else {
                                    uploadBottleFile(content, isAllowFriend, 1, "");
                                }
                            }
                        });
                    }
                } else {
                    SocketCommands.sendEvent21Zero();
                    ToastUtils.showShort("获取失败");
                }
                break;
        }
    }

    @Subscribe
    public void onEventManThread(P20Event mEvent) {
        // Status codes: 200 is success; 201 shows a format-error toast; 202 opens the paid-throw
        // offer, as a count of 0 does; 203 opens the recharge prompt. Any other code does nothing.
        if (mEvent.getMsg().equals("200")) {
            ToastUtils.showShort("扔瓶子成功");
            // Refreshes the counts after a successful throw.
            SocketCommands.sendEvent21Zero();
            if (throwDialog != null) {
                throwDialog.dismiss();
            }
            // A single loop makes the throw animation play once. Parsing is asynchronous and
            // playback starts in onComplete, so on a parse error nothing plays.
            svgaGiftAnimView.setLoops(1);
            new SVGAParser(this).parse("reng.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                    svgaGiftAnimView.setImageDrawable(drawable);
                    svgaGiftAnimView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
            svgaGiftAnimView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onPause() {

                }
            });

        } else if (mEvent.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (mEvent.getMsg().equals("202")) {
            if (throwDialog != null) {
                throwDialog.dismiss();
            }
            showFreeOverDialog(0);
        } else if (mEvent.getMsg().equals("203")) {
            if (throwDialog != null) {
                throwDialog.dismiss();
            }
            showInsufficientBalanceDialog();
        }

    }


    @Subscribe
    public void onEventManThread(P21Event mEvent) {
        countsLoaded = true;
        // The reply is four dash-separated parts: throw count, fishing count, throw price and
        // fishing price; for example, 3-5-10-20 gives 3 throws, 5 catches, a throw price of 10 and
        // a fishing price of 20. A reply with fewer than four parts throws an index exception
        // here.
        String[] split = mEvent.getMsg().split("-");
        //扔瓶子次数
        rengCount = split[0];
        //捕捞次数
        laoCount = split[1];
        rengPrice = split[2];
        laoPrice = split[3];
        tvLaoCount.setText(laoCount);
        tvRengCount.setText(rengCount);
    }

    @Subscribe
    public void onEventManThread(P22Event mEvent) {
        // An empty message is dropped. Anything longer than ten characters is taken as the JSON
        // list of caught bottles, and shorter messages are status codes; for example, 204 has
        // three characters and falls through to the code checks.
        if (ObjectUtils.isEmpty(mEvent.getMsg())) {
            return;
        } else if (mEvent.getMsg().length() > 10) {
            SocketCommands.sendEvent21Zero();
            //捞瓶子成功
            TypeToken<List<DriftingBottleData>> type = new TypeToken<List<DriftingBottleData>>() {
            };
            Gson gson = new Gson();
            // The TypeToken keeps the list's element type for Gson, which a plain List.class would
            // lose.
            final List<DriftingBottleData> mList = gson.fromJson(mEvent.getMsg(), type.getType());
            svgaGiftAnimView.setLoops(1);
            new SVGAParser(this).parse("lao.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                    svgaGiftAnimView.setImageDrawable(drawable);
                    svgaGiftAnimView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
            svgaGiftAnimView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onFinished() {
                    // The catch dialog waits until the animation finishes and shows only the first
                    // bottle; a null or empty list shows nothing.
                    if (ObjectUtils.isNotEmpty(mList)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) mList.get(0));
                        fishingDialog = new FishingBottleDialog(DriftingBottleActivity.this);
                        fishingDialog.setArguments(bundle);
                        fishingDialog.show(getSupportFragmentManager(), "");
                        fishingDialog.setListener(new FishingBottleDialog.ReplyListener() {
                            @Override
                            public void onReply(int type, String toUsetId, String content) {
                                // A type 0 reply goes out directly with the sender's id, while
                                // other types upload the file and reply with its URL through
                                // uploadBottleFile with type 0.
                                if (type == 0) {
                                    SocketCommands.sendEvent23Pair(toUsetId, content);
                                } else {
                                    uploadBottleFile(content, true, 0, toUsetId);
                                }
                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
                    }
                }

                @Override
                public void onPause() {

                }
            });
        } else if (mEvent.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
            return;
        } else if (mEvent.getMsg().equals("202")) {
            // Unlike a throw, code 202 here only shows a toast and does not open the paid offer.
            ToastUtils.showShort("无免费次数");
            return;
        } else if (mEvent.getMsg().equals("203")) {
            showInsufficientBalanceDialog();
            return;
        } else if (mEvent.getMsg().equals("204")) {
            ToastUtils.showShort("捞空了");
            return;
        }
    }

    private void showInsufficientBalanceDialog() {
        // Confirming opens the recharge screen, and cancelling only closes the dialog.
        DialogUtils.createConfirmDialog(DriftingBottleActivity.this,
                "余额不足",
                "当前余额不足，是否前往充值",
                "前往",
                "取消", true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    @Subscribe
    public void onEventManThread(P23Event mEvent) {
        // Only 200 closes the catch dialog; the error codes show a toast and leave it open.
        if (mEvent.getMsg().equals("200")) {
            ToastUtils.showShort("回复成功");
            if (fishingDialog != null) {
                fishingDialog.dismiss();
            }
        } else if (mEvent.getMsg().equals("201")) {
            ToastUtils.showShort("回复的文本或声音地址不能为空");
        } else if (mEvent.getMsg().equals("202")) {
            ToastUtils.showShort("格式错误");
        } else if (mEvent.getMsg().equals("203")) {
            ToastUtils.showShort("数据不存在");
        }
    }

    /**
     * type 0 means a throw and any other value means fishing; the type selects which price and
     * label the dialog shows and what the paid option does.
     */
    private void showFreeOverDialog(final int type) {
        payConfirmed = false; // reset flag each time dialog is shown

        final com.orhanobut.dialogplus.DialogPlus freeOverDialog = ImageLoadHelper.buildImageRequest(
                DriftingBottleActivity.this,
                R.layout.dialog_free_over,
                Gravity.CENTER,
                false,
                new OnClickListener() {
                    @Override
                    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View clicked) {
                        switch (clicked.getId()) {
                            // The VIP option only opens that screen and leaves payConfirmed false,
                            // so no paid throw dialog follows.
                            case R.id.iv_right:
                                com.blankj.utilcode.util.ActivityUtils.startActivity(MyVipActivity.class);
                                dialog.dismiss();
                                break;
                            case R.id.ll_operation:
                            case R.id.tv_desc:
                            case R.id.tv_price:
                                if (type == 0) {
                                    // For a throw, only mark the choice; the paid throw dialog
                                    // opens from the dismiss listener below. Fishing sends the paid request at once.
                                    payConfirmed = true;
                                } else {
                                    SocketCommands.sendEvent22(1);
                                }
                                dialog.dismiss();
                                break;
                        }
                    }
                },
                new OnDismissListener() {
                    @Override
                    public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {
                        // Runs on every dismissal, but only a throw whose paid option was picked
                        // opens the throw dialog, with isFree false, after the offer has closed.
                        if (type == 0 && payConfirmed) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isFree", false);
                            throwDialog = new ThrowBottleDialog(DriftingBottleActivity.this);
                            throwDialog.setArguments(bundle);
                            throwDialog.show(getSupportFragmentManager(), "");
                            throwDialog.setThrowListener(new ThrowBottleDialog.ThrowListener() {
                                @Override
                                public void onThrow(int type, String content, boolean isAllowFriend) {
                                    if (type == 0) {
                                        SocketCommands.sendEvent20Triple(type, content, isAllowFriend ? 0 : 1);
                                    } else {
                                        Logger.e("path = " + content);
                                        uploadBottleFile(content, isAllowFriend, 1, "");
                                    }
                                }
                            });
                        }
                    }
                }
        );

        View view = freeOverDialog.getHolderView();
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvDesc = view.findViewById(R.id.tv_desc);

        // The price strings come from the last P21Event reply.
        if (type == 0) {
            tvPrice.setText(rengPrice);
            tvDesc.setText("扔一个");
        } else {
            tvPrice.setText(laoPrice);
            tvDesc.setText("捞一个");
        }
        freeOverDialog.show();
    }


    public void uploadBottleFile(String path, final boolean isAllowFriend, final int type, final String uid) {
        File file = new File(path);
        // An empty path stops with a toast and sends no upload.
        if (ObjectUtils.isEmpty(path)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("contenttype", "1");
        map.put("userid", UserManager.getInstance().getUserId());
        // buildSign2 sees only contenttype and userid, because sign is put into the map after it
        // returns.
        map.put("sign", CommonUtils.buildSign2(map));
        (HttpClient.getApi(
                "http://files.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
        ).params(map).call(new ErrorCallback() {
            // The file URL is read from the data field of the JSON text this callback receives.
            // With no data field nothing is sent, and text that is not JSON only has its stack
            // trace printed.
            @Override
            public void onFailure(Request request, Response response, String errMsg) {
                try {
                    JSONObject json = new JSONObject(errMsg);
                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(json, "data"))) {
                        String url = JsonUtils.getString(json, "data");
                        // Type 0 replies to the fished bottle's sender uid; otherwise a bottle of
                        // content type 1 is thrown with the friend flag, 0 allowing and 1
                        // refusing.
                        if (type == 0) {
                            SocketCommands.sendEvent23Pair(uid, url);
                        } else {
                            SocketCommands.sendEvent20Triple(1, url, isAllowFriend ? 0 : 1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).callTyped();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drifting_bottle;
    }
}
