/*
 * Runs a drifting-bottle screen through socket commands and EventBus replies. On start it requests
 * the free counts and prices (answered by P21Event) and the lucky-bag badge state (M117Event).
 * Click handlers then send throw (P20), fish (P22) or reply (P23) commands, and the handlers here
 * react to the status each reply carries. Shared fields hold the latest counts and prices, a
 * dataReady gate opened by the first P21 reply, and an animReady gate that is closed while the
 * throw animation plays. Non-text content is uploaded over HTTP first, and the returned URL is
 * sent over the socket.
 */
package com.elderix.project.module.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.elderix.gen.RoomSubTypeDataDao;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.dialog.BalanceDialogHelper;
import com.elderix.project.dialog.FishingBottleDialog;
import com.elderix.project.dialog.ThrowBottleDialog;
import com.elderix.project.event.JumpToGameEvent;
import com.elderix.project.event.M117Event;
import com.elderix.project.event.P20Event;
import com.elderix.project.event.P21Event;
import com.elderix.project.event.P22Event;
import com.elderix.project.event.P23Event;
import com.elderix.project.model.data.DriftingBottleData;
import com.elderix.project.model.data.RoomSubTypeData;
import com.elderix.project.model.data.SoundpmData;
import com.elderix.project.module.home.EncounterHallActivity;
import com.elderix.project.module.home.MatchSeiyuuActivity;
import com.elderix.project.module.home.RewardHallActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.TaskCenterActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 漂流瓶
 */
public class DriftingBottleFragment extends BaseFragment {

    /**
     * These view fields are assigned by DriftingBottleFragment_ViewBinding from the layout and set
     * back to null by its unbind, so they are only valid between those two calls.
     */
    @BindView(R.id.tv_reng_count)
    TextView tvRengCount;
    @BindView(R.id.tv_lao_count)
    TextView tvLaoCount;
    @BindView(R.id.svgaImg2)
    SVGAImageView svgaGiftAnimView;
    @BindView(R.id.tv_lucky_unread)
    TextView tvLuckyUnread;
    @BindView(R.id.tv_task_unread)
    TextView tvTaskUnread;


    /**
     * Counts and prices are kept as the raw strings parsed from the P21 reply. A count of "0"
     * routes a click to the paid-confirm dialog instead of the free path.
     */
    private String laoCount = "0";
    private String rengCount = "0";
    private String throwPrice = "0";
    private String fishPrice = "0";
    private ThrowBottleDialog throwBottleDialog;
    private FishingBottleDialog fishingBottleDialog;
    /**
     * Stays false until the first P21Event arrives. While false, the throw and fish clicks only
     * re-request prices and show a failure toast.
     */
    private boolean dataReady;
    /**
     * Starts true. playRengAnimation clears it, and only animCallback.onFinished sets it back, so
     * fishing is refused while the throw animation is running.
     */
    private boolean animReady = true;

    @Override
    protected int getLayout() {
        return R.layout.fragment_drifting_bottle;
    }

    @Override
    protected void updateConfig(BaseFeatureFlags config) {
        super.updateConfig(config);
        // Turned on so the @Subscribe methods below can receive the socket reply events.
        config.setEventBusEnabled(true);
    }

    @Override
    protected void initView() {
        // Waits 1500 ms before asking for prices and badge state. Until the P21 reply lands,
        // dataReady stays false and the throw and fish buttons refuse to act.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SocketCommands.sendEvent21Zero();//捞瓶子、扔瓶子初始化价格
                SocketCommands.sendEvent117();//获取是否有福袋红点
            }
        }, 1500);
    }

    /**
     * One handler serves every bound button. The generated binding class forwards each click here,
     * and the view id picks the branch.
     */
    @OnClick({R.id.ll_reng, R.id.ll_lao, R.id.iv_game, R.id.iv_cp, R.id.iv_blind, R.id.iv_reward_money,
            R.id.iv_lucky_treasure, R.id.iv_task_money, R.id.iv_bomb, R.id.iv_dhs})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.ll_reng:
                // Without prices the counts are still the default "0", so acting now would wrongly
                // open the paid dialog. The code re-requests instead.
                if (!dataReady) {
                    SocketCommands.sendEvent21Zero();//捞瓶子、扔瓶子初始化价格
                    ToastUtils.showShort("获取失败");
                    return;
                }

                // Uses a 5000 ms window, so a second throw tap within five seconds of the last one
                // is rejected.
                if (CommonUtils.isFastClick(5000)) {
                    ToastUtils.showShort("丢瓶子太快了!");
                    return;
                }

                // No free throws remain, so the paid-confirm dialog opens in throw mode (index 0)
                // instead of the throw dialog.
                if (rengCount == null || rengCount.equals("0")) {
                    showFreeOverDialog(0);
                    return;
                }

                Bundle bundle = new Bundle();
                // Marks this as a free throw. The paid path in showFreeOverDialog opens the same
                // dialog with false.
                bundle.putBoolean("isFree", true);
                throwBottleDialog = new ThrowBottleDialog(ActivityUtils.getTopActivity());
                throwBottleDialog.setArguments(bundle);
                throwBottleDialog.show(_mActivity.getSupportFragmentManager(), "");
                throwBottleDialog.setThrowListener(new ThrowBottleDialog.ThrowListener() {
                    @Override
                    public void onThrow(int contentType, String data, boolean canReplay) {
                        // Text (type 0) is sent straight away with every "-" removed; the last
                        // argument is 0 when replies are allowed and 1 when not. Any other type
                        // treats data as a local file path and uploads it first, with contentType
                        // 1 meaning a throw.
                        if (contentType == 0) {
                            SocketCommands.sendEvent20Triple(contentType, data.replaceAll("-", ""), canReplay ? 0 : 1);
                        } else {
                            uploadFile(data, canReplay, 1, "");
                        }
                    }
                });
                break;
            case R.id.ll_lao:
                if (!dataReady) {
                    SocketCommands.sendEvent21Zero();//捞瓶子、扔瓶子初始化价格
                    ToastUtils.showShort("获取失败");
                    return;
                }
                // Fishing also checks animReady, so it stays blocked until a running throw
                // animation has finished.
                if (!animReady || CommonUtils.isFastClick(5000)) {
                    ToastUtils.showShort("捞瓶子太快了!");
                    return;
                }
                if (laoCount == null || laoCount.equals("0")) {
                    showFreeOverDialog(1);
                    return;
                }
                // The free-count path sends 0. The paid path in showFreeOverDialog sends 1
                // instead, and the result comes back as a P22Event.
                SocketCommands.sendEvent22(0);

                break;
            case R.id.iv_game://游戏
                EventBus.getDefault().post(new JumpToGameEvent());
                break;
            case R.id.iv_cp:
                ActivityUtils.startActivity(EncounterHallActivity.class);
                break;
            case R.id.iv_blind:
                jumpToMatch();
                break;
            case R.id.iv_reward_money://悬赏大厅
                ActivityUtils.startActivity(RewardHallActivity.class);
                break;
            case R.id.iv_lucky_treasure:
                // The badge is hidden locally at once. M117Event can show it again later.
                tvLuckyUnread.setVisibility(View.GONE);
                useLuckyTreasure();
                break;
            case R.id.iv_task_money://每日任务
                // Clears the stored unread count, so onResume hides the task badge when the user
                // comes back.
                SPUtils.getInstance().put("newTaskReadNum", "");
                ActivityUtils.startActivity(TaskCenterActivity.class);
                break;
            case R.id.iv_bomb://数字炸弹
                useRoomItem(1);
                break;
            case R.id.iv_dhs:
                useRoomItem(2);
                break;
        }
    }

    /**
     * Sets AppConfig.flagEnabled to false before sending, while useLuckyTreasure sets it to true.
     * Index 1 sends the id of the single stored row whose Group_values equals the bomb label, and
     * does nothing if there is no such row. Index 2 sends a random id from the rows with Group_key
     * "467", or shows a failure toast if there are none.
     */
    private void useRoomItem(int currentIndex) {

        AppConfig.flagEnabled = false;

        if (currentIndex == 1) {//数字弹
            RoomSubTypeData data = DaoManager.getInstance().getDaoSession().getRoomSubTypeDataDao().queryBuilder().where(RoomSubTypeDataDao.Properties.Group_values.eq("数字炸弹")).unique();
            if (ObjectUtils.isNotEmpty(data)) {
                SocketCommands.sendEvent21Text(data.getId() + "");
            }
        } else if (currentIndex == 2) {
            List<RoomSubTypeData> list = DaoManager.getInstance().getDaoSession().getRoomSubTypeDataDao().queryBuilder().where(RoomSubTypeDataDao.Properties.Group_key.eq("467")).build().list();
            if (ObjectUtils.isNotEmpty(list)) {
                // nextInt(size) picks an index from 0 to size-1; for example, three rows give
                // index 0, 1 or 2.
                SocketCommands.sendEvent21Text(list.get(new Random().nextInt(list.size())).getId() + "");
            } else {
                ToastUtils.showShort("获取失败");
            }
        }
    }

    /**
     * Sets the shared flag to true, the opposite of useRoomItem, and then sends the checked
     * command with its fixed code.
     */
    private void useLuckyTreasure() {
        AppConfig.flagEnabled = true;
        SocketCommands.sendEvent20Checked("86");
    }

    /**
     * 跳转到速配
     */
    private void jumpToMatch() {
        // Only the first stored SoundpmData row is used. The method returns quietly when the table
        // is empty or that row's id is empty.
        List<SoundpmData> listsound;
        listsound = DaoManager.getInstance().getDaoSession().getSoundpmDataDao().loadAll();
        if (ObjectUtils.isEmpty(listsound)) {
            return;
        }
        String matchId = listsound.get(0).getId();
        if (ObjectUtils.isNotEmpty(matchId)) {
            Bundle bundle = new Bundle();
            bundle.putString("matchId", matchId);
            ActivityUtils.startActivity(bundle, MatchSeiyuuActivity.class);
        }
    }


    /**
     * Handles the throw result. 200 refreshes counts, closes the dialog and plays the throw
     * animation. 202 swaps the dialog for the paid-confirm dialog. 203 opens recharge. Any other
     * code is ignored.
     */
    @Subscribe//P20扔瓶子
    public void onEventManThread(P20Event event) {
        if (event.getMsg().equals("200")) {//成功
            ToastUtils.showShort("扔瓶子成功");
            SocketCommands.sendEvent21Zero();//更新价格
            if (throwBottleDialog != null) throwBottleDialog.dismiss();
            playRengAnimation();

        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");

        } else if (event.getMsg().equals("202")) {//无免费次数
            if (throwBottleDialog != null) throwBottleDialog.dismiss();
            showFreeOverDialog(0);

        } else if (event.getMsg().equals("203")) {//金币不够
            if (throwBottleDialog != null) throwBottleDialog.dismiss();
            BalanceDialogHelper.showRechargeDialog();


        }
    }

    /**
     * Closes the animReady gate before parsing, since parsing finishes asynchronously. The
     * callback is attached right away, so onFinished reopens the gate once the single loop ends.
     */
    private void playRengAnimation() {
        animReady = false;
        svgaGiftAnimView.setLoops(1);
        SVGAParser giftParser = new SVGAParser(ActivityUtils.getTopActivity());
        giftParser.parse("reng.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaGiftAnimView.setImageDrawable(drawable);
                svgaGiftAnimView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        svgaGiftAnimView.setCallback(animCallback);
    }

    /**
     * This callback is shared and only reopens the fish gate. The fish handler installs its own
     * callback instead, so the fishing animation never touches animReady.
     */
    SVGACallback animCallback = new SVGACallback() {
        @Override
        public void onFinished() {
            animReady = true;
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Shows the task badge with the stored unread text. An empty string, as written when the
        // task page is opened, hides it.
        String newTaskReadNum = SPUtils.getInstance().getString("newTaskReadNum", "");
        if (ObjectUtils.isNotEmpty(newTaskReadNum)) {
            tvTaskUnread.setVisibility(View.VISIBLE);
            tvTaskUnread.setText(newTaskReadNum);
        } else {
            tvTaskUnread.setVisibility(View.GONE);
        }
    }

    /**
     * Expects four hyphen-separated fields: throw count, fish count, throw price, fish price. For
     * example, "3-5-10-20" sets rengCount "3", laoCount "5", throwPrice "10" and fishPrice "20".
     */
    @Subscribe//P21捞瓶子、扔瓶子初始化价格
    public void onEventManThread(P21Event event) {
        dataReady = true;
        String[] array = event.getMsg().split("-");
        rengCount = array[0];
        laoCount = array[1];
        throwPrice = array[2];
        fishPrice = array[3];
        tvLaoCount.setText(laoCount);
        tvRengCount.setText(rengCount);
    }

    @Subscribe//P22捞瓶子
    public void onEventManThread(P22Event event) {

        // A message longer than 10 characters is treated as a JSON list of bottles. Shorter ones
        // are status codes, such as "204", which has 3 characters.
        if (ObjectUtils.isEmpty(event.getMsg())) return;
        if (event.getMsg().length() > 10) {
            // Re-requests counts because this fish used one up.
            SocketCommands.sendEvent21Zero();//更新价格
            Type type = new TypeToken<List<DriftingBottleData>>() {
            }.getType();
            final List<DriftingBottleData> dataList = new Gson().fromJson(event.getMsg(), type);
            // Plays lao.svga once. Its own callback replaces animCallback, and when playback
            // finishes it opens the dialog for the first bottle in the list.
            svgaGiftAnimView.setLoops(1);
            SVGAParser giftParser = new SVGAParser(ActivityUtils.getTopActivity());
            giftParser.parse("lao.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaGiftAnimView.setImageDrawable(drawable);
                    svgaGiftAnimView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
            svgaGiftAnimView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    try {
                        // Only dataList.get(0) is shown. An empty list plays the animation without
                        // opening any dialog.
                        if (ObjectUtils.isNotEmpty(dataList)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) dataList.get(0));
                            fishingBottleDialog = new FishingBottleDialog(_mActivity);
                            fishingBottleDialog.setArguments(bundle);
                            fishingBottleDialog.show(_mActivity.getSupportFragmentManager(), "");
                            fishingBottleDialog.setListener(new FishingBottleDialog.ReplyListener() {
                                @Override
                                public void onReply(int contentType, String bottleId, String data) {
                                    // A text reply is sent with "-" removed. Other content is
                                    // uploaded with contentType 0 (reply) and the bottle id, then
                                    // sent as a P23 reply.
                                    if (contentType == 0) {
                                        SocketCommands.sendEvent23Pair(bottleId, data.replaceAll("-", ""));
                                    } else {
                                        uploadFile(data, true, 0, bottleId);
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    // Closing the bottle dialog plays the throw animation. This
                                    // closes animReady again and restores animCallback, so the
                                    // next fish waits for it to finish.
                                    playRengAnimation();
                                }
                            });
                        }
                    } catch (Exception e) {
                        Logger.e("fishing dialog: " + e);
                        ToastUtils.showShort("获取失败");
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });

        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误，不能有数字");

        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("无免费次数");

        } else if (event.getMsg().equals("203")) {
            BalanceDialogHelper.showRechargeDialog();//余额不足

        } else if (event.getMsg().equals("204")) {
            ToastUtils.showShort("捞空了");
        }
    }

    /**
     * Handles the reply result. 200 and 203 close the bottle dialog; 201 and 202 only show a toast
     * and leave it open for another try.
     */
    @Subscribe//P23回复漂流瓶
    public void onEventManThread(P23Event event) {
        if (event.getMsg().equals("200")) {//成功
            if (fishingBottleDialog != null) fishingBottleDialog.dismiss();

        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("回复的文本或声音地址不能为空或者不能有数字");

        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("格式错误");

        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("数据不存在");
            if (fishingBottleDialog != null) fishingBottleDialog.dismiss();

        }
    }

    /**
     * Set by the confirm views only in throw mode and read by the dismiss listener. It is reset on
     * each showFreeOverDialog call, so a previous dialog's choice never carries over.
     */
    private boolean freeConfirmed = false;


    /**
     * currentIndex 0 means throw and 1 means fish. iv_right opens the VIP page. The three
     * operation views either mark a throw as confirmed, or send the paid fish command straight
     * away, and then close the dialog.
     */
    private void showFreeOverDialog(int currentIndex) {
        freeConfirmed = false;
        DialogPlus bottomSheetDialog = ImageLoadHelper.buildDimmedImageRequestWithListener(ActivityUtils.getTopActivity(), R.layout.dialog_free_over, Gravity.CENTER,
                true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_right:
                                ActivityUtils.startActivity(MyVipActivity.class);
                                dialog.dismiss();
                                break;
                            case R.id.ll_operation:
                            case R.id.tv_desc:
                            case R.id.tv_price:
                                if (currentIndex == 0) {//扔
                                    freeConfirmed = true;

                                } else {//捞
                                    SocketCommands.sendEvent22(1);
                                }
                                dialog.dismiss();
                                break;
                        }
                    }
                }, new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        try {
                            // The paid throw dialog is opened only after this dialog has fully
                            // closed, and only if confirmed. Closing via iv_right or by dismissing
                            // it does nothing more.
                            if (currentIndex == 0 && freeConfirmed) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isFree", false);
                                throwBottleDialog = new ThrowBottleDialog(_mActivity);
                                throwBottleDialog.setArguments(bundle);
                                throwBottleDialog.show(_mActivity.getSupportFragmentManager(), "");
                                throwBottleDialog.setThrowListener(new ThrowBottleDialog.ThrowListener() {
                                    @Override
                                    public void onThrow(int contentType, String data, boolean canReplay) {
                                        if (contentType == 0) {
                                            SocketCommands.sendEvent20Triple(contentType, data.replaceAll("-", ""), canReplay ? 0 : 1);
                                        } else {
                                            Logger.e("path = " + data);
                                            uploadFile(data, canReplay, 1, "");
                                        }
                                    }
                                });
                            }

                        } catch (Exception e) {

                        }
                    }
                });
        // Fills in the price and label from the latest P21 values before showing, for example
        // fishPrice "20" with "捞一个" in fish mode.
        View view = bottomSheetDialog.getHolderView();
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        if (currentIndex == 0) {//扔
            tvPrice.setText(throwPrice);
            tvDesc.setText("扔一个");
        } else {//捞
            tvPrice.setText(fishPrice);
            tvDesc.setText("捞一个");
        }
        bottomSheetDialog.show();
    }

    /**
     * 上传文件
     */
    public void uploadFile(String data, boolean canReplay, int contentType, String bottleId) {
        File file = new File(data);
        if (ObjectUtils.isEmpty(data)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        Map<String, String> retParams = new HashMap<>();
        retParams.put("contenttype", "1");
        retParams.put("userid", UserManager.getInstance().getUserId());
        // The sign is computed while the map holds only contenttype and userid, so the sign does
        // not cover itself.
        retParams.put("sign", CommonUtils.buildSign2(retParams));


        HttpClient.getApi("http://images.upload.example:8001/Api/UpFileApp.aspx").setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(retParams).call(new ErrorCallback() {
            @Override
            public void onFailure(Request request, Response response, String message) {
                try {
                    JSONObject json = new JSONObject(message);
                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(json, "data"))) {
                        String url = JsonUtils.getString(json, "data");
                        if (contentType == 0) {//回复
                            SocketCommands.sendEvent23Pair(bottleId, url);
                        } else {
                            SocketCommands.sendEvent20Triple(1, url, canReplay ? 0 : 1);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).callTyped();
    }

    /**
     * 更新福袋红点和HAS_FREE状态
     */
    @Subscribe
    public void onEventManThread(M117Event event) {
        // "0" hides the lucky-bag badge and stores HAS_FREE false. Any other value shows it and
        // stores true.
        if (event.getMsg().equals("0")) {
            tvLuckyUnread.setVisibility(View.GONE);
            SPUtils.getInstance().put("HAS_FREE", false);
        } else {
            tvLuckyUnread.setVisibility(View.VISIBLE);
            SPUtils.getInstance().put("HAS_FREE", true);
        }
    }
}
