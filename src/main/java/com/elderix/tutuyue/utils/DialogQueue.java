/*
 * Shows queued pop-ups one at a time from MyApp.dialogQueue, and is driven entirely through
 * showNextDialog. showNextDialog checks the top activity, the foreground state, the dialogShowing
 * gate and the queue. It then polls one DialogType and dispatches on its numeric type to a show
 * method. Each show method builds a DialogPlus view, or hands off to CommonUtils, the update
 * library or a network call. Each dismiss listener clears dialogShowing and calls showNextDialog,
 * which chains the queue. Items that cannot be shown go through releaseAndShowNext, which advances
 * the queue at once by recursion. The static sendHeadUrl and sendUserId fields carry the peer
 * picked in the relation dialogs over to the later button tap.
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.google.gson.Gson;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.RL1Data;
import com.elderix.project.module.encounter.IntimacyActivity;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.DialogType;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.MySignBean;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.live.adapter.TaskGiftAdapter;
import com.elderix.tutuyue.mvpactivity.login.CompleteMaterialActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.mvpactivity.messages.AVChatActivity;
import com.elderix.tutuyue.mvpactivity.messages.RookieBenefitsActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.mine.adapter.SysSignAdapter;
import com.elderix.tutuyue.rx.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹窗队列，依次展示 MyApp.dialogQueue 中的弹窗
 */
public class DialogQueue {

    /**
     * Peer avatar and user id, written inside the member loops of showRelationDialog and
     * showRelationLevelDialog. They are read later, when the relation dialog's build button starts
     * IntimacyActivity. Because they are static, each relation dialog overwrites the values left
     * by the one before it.
     */
    private static String sendHeadUrl="";
    private static String sendUserId="";
    /**
     * Single gate for the queue. Only one queued dialog is on screen at a time. It is set before
     * dispatch, and each dismiss path, or releaseAndShowNext where nothing is shown, sets it back
     * to false and calls showNextDialog again; the queue only advances through that pair of steps.
     */
    public static boolean dialogShowing = false;

    /**
     * The context argument is not read. Every check uses ActivityUtils.getTopActivity() instead.
     * Each early return happens before poll, so the item stays queued until some later call to
     * this method finds the conditions met.
     */
    public static void showNextDialog(Activity context) {
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        if (ActivityUtils.getTopActivity() instanceof SplashActivity) {
            return;
        }
        if (ActivityUtils.getTopActivity() instanceof LoginActivity2) {
            return;
        }
        if (ActivityUtils.getTopActivity() instanceof CompleteMaterialActivity) {
            return;
        }
        if (ActivityUtils.getTopActivity() instanceof RookieBenefitsActivity) {
            return;
        }
        if (ActivityUtils.getTopActivity() instanceof AVChatActivity) {
            return;
        }

        // A queued dialog is not popped while the app is in the background. It waits for the next
        // showNextDialog call made after the app returns to the foreground.
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        // Both a null queue and an empty queue end the chain quietly. This is the normal stop
        // point of the dismiss → showNextDialog recursion.
        if (MyApp.dialogQueue == null || MyApp.dialogQueue.size() == 0) {
            return;
        }
        // poll removes the head item, so each queued item is dispatched at most once, even if its
        // show method then decides not to display anything.
        DialogType dialog = MyApp.dialogQueue.poll();
        if (dialog == null) {
            return;
        }
        // The gate is raised before dispatch, not after show(). The sign-in path waits on a
        // network reply, and this keeps other callers from starting a second dialog while that
        // reply is pending.
        dialogShowing = true;
        // Types 9, 10 and 11 share one layout and pass level 1, 2 or 3. Types 3 and 12 both reach
        // showPictureDialog, with mode 1 and mode 2 respectively. Type 13 casts the raw data to
        // String for the guild invite.
        switch (dialog.getType()) {
            case 1:
                showGiftBoxDialog(dialog);
                break;
            case 2:
                showUpdateDialog(dialog);
                break;
            case 3:
                showRewardImageDialog(dialog);
                break;
            case 4:
                showImageDialog(dialog);
                break;
            case 5:
                showCharmLevelUp(dialog);
                break;
            case 6:
                showWealthLevelUp(dialog);
                break;
            case 7:
                showRelationDialog(dialog);
                break;
            case 8:
                showLoveInviteDialog(dialog);
                break;
            case 9:
                showRelationLevelDialog(dialog, 1);
                break;
            case 10:
                showRelationLevelDialog(dialog, 2);
                break;
            case 11:
                showRelationLevelDialog(dialog, 3);
                break;
            case 12:
                showPictureDialog((String) dialog.getData(), 2);
                break;
            case 13:
                showGuildInviteDialog((String) dialog.getData());
                break;
            default:
                break;
        }



    }

    /**
     * Used when a polled item turns out to be unshowable. It lowers the gate and recurses into
     * showNextDialog, so a run of unshowable items is drained inside a single call until one shows
     * or the queue is empty.
     */
    private static void releaseAndShowNext() {
        dialogShowing = false;
        showNextDialog(ActivityUtils.getTopActivity());
    }

    /**
     * The SocketEvent's status code is shown as the new wealth level number. For example, a status
     * code of 5 produces the text ending "升到5级". A null payload displays nothing here.
     */
    private static void showWealthLevelUp(DialogType dialog) {
        SocketEvent wealthLevelUp = (SocketEvent) dialog.getData();
        if(wealthLevelUp!=null){
            CommonUtils.showLevelChangeDialog(ActivityUtils.getTopActivity(), "财富升级", "恭喜您财富等级升到" + wealthLevelUp.getStatusCode() + "级");
        }
    }

    /**
     * Same as the wealth case, but for the charm level. The status code becomes the level number
     * shown in the text.
     */
    private static void showCharmLevelUp(DialogType dialog) {
        SocketEvent charmLevelUp = (SocketEvent) dialog.getData();
        if(charmLevelUp!=null){
            CommonUtils.showLevelChangeDialog(ActivityUtils.getTopActivity(), "魅力升级", "恭喜您魅力升到" + charmLevelUp.getStatusCode() + "级");
        }
    }

    /**
     * Shows a single image from the String payload. The URL must be non-empty and end in .png,
     * .jpg or .gif; anything else, such as "a.webp", skips straight to the next item. Tapping the
     * image dismisses it. Any exception thrown while building the dialog is caught and ignored.
     */
    private static void showImageDialog(DialogType dialog) {
        try {
            String url = (String) dialog.getData();
            DialogPlus imageDialog = DialogPlus.newDialog(ActivityUtils.getTopActivity())
                    .setContentBackgroundResource(R.color.transparent)
                    .setOverlayBackgroundResource(R.color.transparent_40)
                    .setContentHolder(new ViewHolder(R.layout.dialog_img))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // The zone event is sent before the gate is lowered, so it goes out
                            // before any following queued dialog is built.
                            SocketCommands.sendZoneEvent12();
                            dialogShowing = false;
                            //是否有新的dialog消息
                            showNextDialog(ActivityUtils.getTopActivity());
                        }
                    }).create();

            ImageView iv = (ImageView) imageDialog.getHolderView().findViewById(R.id.iv);
            if (iv == null) {
                return;
            }
            // endsWith is case-sensitive, so "pic.PNG" or "pic.jpg?x=1" fail this test and the
            // item is skipped.
            if (!TextUtils.isEmpty(url) && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".gif"))) {
                com.elderix.libbase.image.ImageLoader.load(ActivityUtils.getTopActivity(), url, iv);
                dialogShowing = true;
                imageDialog.show();
            } else {
                releaseAndShowNext();
            }
            // The click listener is attached after show() on both branches. In the skip branch it
            // is attached to a dialog that is never shown.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads msg from the SocketEvent. "2" and "3" show the first-recharge gift box. "1" fetches
     * sign data and shows the sign-in dialog asynchronously. A null msg throws, and the catch
     * below moves the queue on.
     */
    private static void showGiftBoxDialog(DialogType dialog) {
        try {
            SocketEvent socketEvent = (SocketEvent) dialog.getData();
            if (socketEvent.getMsg().equals("2") || socketEvent.getMsg().equals("3")) {
                //现在是首充
                List<SysGfitBoxBean> allBoxes = DaoManager.getInstance().getDaoSession().getSysGfitBoxBeanDao().loadAll();
                List<SysGfitBoxBean> matchingBoxes = new ArrayList<>();

                // The click listener opens RechargeActivity only for the iv_recharge view. Every
                // click routed here then dismisses the dialog, which fires the dismiss listener
                // below and moves the queue on.
                DialogPlus giftBoxDialog = ImageLoadHelper.buildDimmedImageRequestWithListener(ActivityUtils.getTopActivity(), R.layout.layout_view_task, Gravity.CENTER, true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.iv_recharge) {
                            ActivityUtils.startActivity(RechargeActivity.class);
                        }
                        dialog.dismiss();

                    }
                }, new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        dialogShowing = false;
                        showNextDialog(ActivityUtils.getTopActivity());
                    }
                });
                View contentView = giftBoxDialog.getHolderView();
                TextView tv_desc_task = contentView.findViewById(R.id.tv_desc_task);
                RecyclerView recycle_view = contentView.findViewById(R.id.recycle_view);
                // msg "2" keeps boxes with typeid 1 and sets the first description. Any other msg
                // that got this far ("3") keeps typeid 2. For example, with boxes of typeid {1, 2,
                // 1}, msg "2" yields two items.
                if (socketEvent.getMsg().equals("2")) {

                    tv_desc_task.setText("首充6元领取2000金币大礼包");
                    for (SysGfitBoxBean box : allBoxes) {
                        if (box.getTypeid() == 1) {
                            matchingBoxes.add(box);
                        }
                    }
                } else {
                    tv_desc_task.setText("首充98元领取3500金币大礼包");
                    for (SysGfitBoxBean box : allBoxes) {
                        if (box.getTypeid() == 2) {
                            matchingBoxes.add(box);
                        }
                    }
                }
                // If no stored box matches, the dialog is never shown, and the queue advances
                // immediately through releaseAndShowNext.
                List<BaseActivity.PrizeItem> prizeChestItemList = buildGiftItems(matchingBoxes);
                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(prizeChestItemList)) {
                    releaseAndShowNext();
                    return;
                }
                recycle_view.setHasFixedSize(true);
                // Uses a three-column grid with vertical scrolling turned off, so every prize is
                // laid out inside the dialog's own bounds rather than in a scrolling list.
                recycle_view.setLayoutManager(new GridLayoutManager(ActivityUtils.getTopActivity(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                TaskGiftAdapter tgftAdapter = new TaskGiftAdapter(prizeChestItemList);
                recycle_view.setAdapter(tgftAdapter);
                // setNewData is called with the same list that was already passed to the
                // constructor, and it is done before show().
                tgftAdapter.setNewData(prizeChestItemList);
                giftBoxDialog.show();
                dialogShowing = true;
            } else if (socketEvent.getMsg().equals("1")) {
                // For msg "1" the gate stays raised until requestSignData's callbacks or the sign
                // dialog's dismiss listener lower it. The dialog appears asynchronously, after the
                // network reply.
                requestSignData();
            }
        } catch (Exception e) {
            releaseAndShowNext();
        }
    }


    /**
     * Builds one PrizeItem per box, in input order. An item is added even when no lookup matches,
     * in which case it carries only its type. The output size therefore always equals the input
     * size, and an empty input gives an empty list.
     */
    private static List<BaseActivity.PrizeItem> buildGiftItems(List<SysGfitBoxBean> boxes) {
        List<BaseActivity.PrizeItem> prizeChestItemList = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            BaseActivity.PrizeItem item = new BaseActivity.PrizeItem();
            SysGfitBoxBean sysGfitBoxBean = boxes.get(i);
            item.setType(sysGfitBoxBean.getTypeint());
            switch (sysGfitBoxBean.getTypeint()) {//类型 0 金币 1礼物 2 用户分组 3商城头像框 4 会员
                case 0:
                    item.setIconRes(R.drawable.ic_gift_coin);
                    item.setName(sysGfitBoxBean.getGift_box_int());
                    break;
                case 1:
                    // Matches by text: gift_box_int "15" equals a GiftValueBean whose id
                    // concatenates to "15". The break leaves only the inner loop, so the search
                    // keeps scanning the remaining Gift groups, and a later match overwrites the
                    // fields already set.
                    for (Gift gifts : DaoManager.getInstance().getDaoSession().getGiftDao().loadAll()) {
                        for (Gift.GiftValueBean giftValueBean : gifts.getGift_value()) {
                            if (sysGfitBoxBean.getGift_box_int().equals(giftValueBean.getId() + "")) {
                                item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                                item.setName(giftValueBean.getGift_name());
                                item.setPic(giftValueBean.getGfit_pic());
                                break;
                            }
                        }
                    }
                    break;
                case 2:
                    // The loop stops at the first ShopUserResponse whose id equals the stored
                    // gift_box_int. With no match, the item keeps only its type.
                    for (ShopUserResponse shopUserResponse : DaoManager.getInstance().getDaoSession().getShopUserResponseDao().loadAll()) {
                        if (sysGfitBoxBean.getGift_box_int().equals(shopUserResponse.getId())) {
                            item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                            item.setName(shopUserResponse.getGroup_name());
                            item.setPic(shopUserResponse.getGroup_values());
                            break;
                        }
                    }
                    break;
                case 3:
                    for (ShopUserFrameResponse shopUserFrameResponse : DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().loadAll()) {
                        if (sysGfitBoxBean.getGift_box_int().equals(shopUserFrameResponse.getId())) {
                            item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                            item.setName(shopUserFrameResponse.getGroup_name());
                            item.setPic(shopUserFrameResponse.getGroup_values());
                            break;
                        }
                    }
                    break;
                case 4:
                    // Only these three ids set a number, a name and an icon. Any other
                    // gift_box_int for type 4 leaves the item with just its type.
                    if (sysGfitBoxBean.getGift_box_int().equals("108")) {
                        item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                        item.setName("铂金会员");
                        item.setIconRes(R.drawable.ic_bojin);
                    } else if (sysGfitBoxBean.getGift_box_int().equals("109")) {
                        item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                        item.setName("钻石会员");
                        item.setIconRes(R.drawable.ic_zuanshi);
                    } else if (sysGfitBoxBean.getGift_box_int().equals("110")) {
                        item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                        item.setName("王者会员");
                        item.setIconRes(R.drawable.ic_wangzhe);
                    }
                    break;
                // Type 5 uses a fixed icon and shows the raw gift_box_int itself as the name,
                // together with the expiry value as the number.
                case 5:
                    item.setIconRes(R.drawable.ic_liang_bg);
                    item.setName(sysGfitBoxBean.getGift_box_int());
                    item.setNumber(sysGfitBoxBean.getGift_expiry_date());
                    break;
                default:
                    break;
            }
            prizeChestItemList.add(item);
        }
        return prizeChestItemList;
    }

    /**
     * Fetches this user's sign-in state and, on success, passes it to showSignDialog. The user id
     * comes from SharedPrefsUtils under "user_ID", with an empty-string default. Results are
     * delivered on the scheduler chosen by RxTransformers.applySchedulers.
     */
    private static void requestSignData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // The signature is computed before "sign" is put into the map, so it covers only the
        // userid entry. Reordering these two lines would change what is signed.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        NetworkClient.getApiService().fetchUserSignData(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The result is cast to MySignBean. A null result shows nothing, and any
                        // exception thrown while building the sign dialog is caught inside
                        // handleSignData.
                        handleSignData((MySignBean) data);
                    }
                    protected void handleSignData(MySignBean data) {
                        if (data != null) {
                            try {
                                showSignDialog(data);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Only lowers the gate and does not call showNextDialog. Remaining items
                        // wait for the next showNextDialog call from elsewhere, whereas onError
                        // below advances at once.
                        dialogShowing = false;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        releaseAndShowNext();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * Shows the weekly sign-in grid only when today's slot is not yet signed. If the stored
     * SysSignData list is null or empty, it returns without building any dialog.
     */
    private static void showSignDialog(MySignBean data) {
        List<SysSignData> sysSignData = DaoManager.getInstance().getDaoSession().getSysSignDataDao().loadAll();
        if (sysSignData == null || sysSignData.size() == 0) {
            return;
        }
        DialogPlus signDialog = DialogPlus.newDialog(ActivityUtils.getTopActivity())
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.sign_dialog))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        dialogShowing = false;
                        //是否有新的dialog消息
                        showNextDialog(ActivityUtils.getTopActivity());
                    }


                }).create();
        View contentView = signDialog.getHolderView();
        RecyclerView recycle_view = contentView.findViewById(R.id.recycle_view);
        Button btn_sign = contentView.findViewById(R.id.btn_sign);
        TextView tv_sig_day = contentView.findViewById(R.id.tv_sig_day);
        // weekIndex is compared with 1-based day positions: list index 0 is day 1, and so on.
        // Exactly the row whose day equals weekIndex gets the select flag.
        int weekIndex = DateUtils.getWeekIndex();
        int signDays = 0;
        // Worked example: weekIndex 3 with condition_one 1 and the others 0. Day 1 gets signType 1
        // and signDays becomes 1. Day 2 gets signType 2, since it lies before today and is unmet.
        // Day 3 is selected and unmet. Days 4–7 keep their stored signType. Result text:
        // "已经连续签到1天". If condition_three were 1, the method would release the gate at day 3 and
        // return, showing nothing.
        for (int index = 0; index < sysSignData.size(); index++) {
            int day = index + 1;
            //signType 1: 当天条件已满足 2: 之前的天未满足
            if (weekIndex == day) {
                sysSignData.get(index).setSelect(true);
            } else {
                sysSignData.get(index).setSelect(false);
            }
            // Only indices 0–6 carry conditions. Rows beyond seven receive just the select flag.
            // signDays counts every met condition reached before a return, not only consecutive
            // ones.
            switch (index) {
                case 0:
                    if (data.getCondition_one() == 1) {
                        sysSignData.get(0).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                case 1:
                    if (data.getCondition_two() == 1) {
                        sysSignData.get(1).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else  if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                case 2:
                    if (data.getCondition_three() == 1) {
                        sysSignData.get(2).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else  if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                case 3:
                    if (data.getCondition_four() == 1) {
                        sysSignData.get(3).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else  if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                case 4:
                    if (data.getCondition_five() == 1) {
                        sysSignData.get(4).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else  if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                case 5:
                    if (data.getCondition_six() == 1) {
                        sysSignData.get(5).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else  if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                case 6:
                    if (data.getCondition_seven() == 1) {
                        sysSignData.get(6).setSignType(1);
                        signDays++;
                        if (day == weekIndex){
                            releaseAndShowNext();
                            return;
                        }
                    } else  if (day < weekIndex) {
                        sysSignData.get(index).setSignType(2);
                    }
                    break;
                default:
                    break;
            }
        }
        tv_sig_day.setText("您已经连续签到" + signDays + "天");
        // The grid is four columns wide, so seven days lay out as one row of four and one row of
        // three.
        recycle_view.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 4));
        SysSignAdapter sysSignAdapter = new SysSignAdapter(sysSignData);
        recycle_view.setAdapter(sysSignAdapter);
        // The button reports today's weekIndex with the stored user id and then dismisses. The
        // dismiss listener is what advances the queue.
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocketCommands.sendReadReport((String) SharedPrefsUtils.get("user_ID", ""), weekIndex + "");
                signDialog.dismiss();
            }
        });
        signDialog.show();
    }

    /**
     * 展示图片
     *
     * @param dialog
     */
    private static void showRewardImageDialog(DialogType dialog) {
        // Passes mode 1 to showPictureDialog, which makes the shared picture dialog send the two
        // reward socket events when it is dismissed.
        showPictureDialog((String) dialog.getData(), 1);
    }

    /**
     * Shows one image, with the dismiss behaviour chosen by type. Type 1 sends the two socket
     * events, type 2 opens InviteFriendActivity, and any other value only advances the queue. The
     * same case-sensitive .png/.jpg/.gif suffix rule applies as in showImageDialog.
     */
    private static void showPictureDialog(String content, int type) {
        try {
            DialogPlus pictureDialog = DialogPlus.newDialog(ActivityUtils.getTopActivity())
                    .setContentBackgroundResource(R.color.transparent)
                    .setOverlayBackgroundResource(R.color.transparent_40)
                    .setContentHolder(new ViewHolder(R.layout.dialog_img))
                    .setGravity(Gravity.CENTER)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            //用type来判断 2等于邀请好友
                            if (type == 1) {
                                SocketCommands.sendEvent91Mark();
                                SocketCommands.sendZoneEvent11(1);
                            } else if (type == 2) {
                                ActivityUtils.startActivity(InviteFriendActivity.class);
                            }
                            dialogShowing = false;
                            //是否有新的dialog消息
                            showNextDialog(ActivityUtils.getTopActivity());
                        }
                    }).setCancelable(true).create();

            ImageView iv = (ImageView) pictureDialog.getHolderView().findViewById(R.id.iv);
            if (iv == null) {
                return;
            }
            // Unlike showImageDialog, this loads the image with the application context rather
            // than the top activity, and it calls show() before raising the gate.
            if (!TextUtils.isEmpty(content) && (content.endsWith(".png") || content.endsWith(".jpg") || content.endsWith(".gif"))) {
                com.elderix.libbase.image.ImageLoader.load(MyApp.getAppContext(), content, iv);
                pictureDialog.show();
                dialogShowing = true;

            } else {
                releaseAndShowNext();
            }

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pictureDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 邀请建立关系
     */

    private static void showRelationDialog(DialogType dialog) {

        try {
            // The payload is a JSON string parsed into RL1Data with Gson. Malformed JSON throws,
            // and that exception, like any other in this method, is caught and ignored.
            RL1Data data = new Gson().fromJson((String) dialog.getData(), RL1Data.class);

            DialogPlus relationDialog = DialogPlus.newDialog(ActivityUtils.getTopActivity())
                    .setContentBackgroundResource(R.color.transparent)
                    .setOverlayBackgroundResource(R.color.transparent_40)
                    .setContentHolder(new ViewHolder(R.layout.dialog_rl1))
                    .setGravity(Gravity.CENTER)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            dialogShowing = false;
                            //是否有新的dialog消息
                            showNextDialog(ActivityUtils.getTopActivity());
                        }
                    }).setCancelable(false).create();
            View contentView = relationDialog.getHolderView();
            ImageView iv_head = contentView.findViewById(R.id.iv_head);
            TextView tv_build = contentView.findViewById(R.id.tv_build);
            TextView tv_desc = contentView.findViewById(R.id.tv_desc);
            ImageView iv_bg = contentView.findViewById(R.id.iv_bg);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            if (iv_head == null) {
                return;
            }
            // The dialog is shown only when both user_relat_showbg and the member list are
            // non-empty. Otherwise the item is skipped through releaseAndShowNext.
            if (!TextUtils.isEmpty(data.getUser_relat_showbg())) {
                if (!com.blankj.utilcode.util.ObjectUtils.isNotEmpty(data) || !com.blankj.utilcode.util.ObjectUtils.isNotEmpty(data.getData())) {
                    releaseAndShowNext();
                    return;
                }
                // Every member whose userid differs from the current user's overwrites the avatar,
                // the text and the static peer fields. With more than one other member, the last
                // one in the list wins.
                for (RL1Data.DataBean bean : data.getData()) {
                    if (!bean.getUserid().equals(UserManager.getInstance().getUserId())) {
                        ImageLoader.loadCircle(MyApp.getAppContext(), bean.getUser_pic(), iv_head);
                        tv_desc.setText("你与" + bean.getUsername() + "的亲密值已达100%可以建立关系了");
                        sendHeadUrl = bean.getUser_pic();
                        sendUserId = bean.getUserid();
                    }
                }

                relationDialog.show();
                dialogShowing = true;
            } else {
                releaseAndShowNext();
            }

            if(com.blankj.utilcode.util.ObjectUtils.isNotEmpty(data.getUser_relat_showbg())){
                ImageLoader.load(MyApp.getAppContext(), data.getUser_relat_showbg(), iv_bg);
            }

            tv_build.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the activity is started, so the next queued
                    // dialog may be built over the top activity before IntimacyActivity appears.
                    relationDialog.dismiss();

                    Bundle bundle = new Bundle();
                    bundle.putString("sendHeadUrl", sendHeadUrl);
                    bundle.putString("sendUserId", sendUserId);
                    ActivityUtils.startActivity(bundle, IntimacyActivity.class);
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relationDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * 展示更新弹窗
     *
     * @param dialog
     */
    private static void showUpdateDialog(DialogType dialog) {
        //检测更新
        MenureserveResponse items = (MenureserveResponse) dialog.getData();
        // The payload must be a MenureserveResponse. Its mandatory flag, download address,
        // description and version string are passed unchanged to startAppUpdate.
        startAppUpdate(items.isMandatory(), items.getDownAddress(), items.getDescribe(), items.getVer_audi());
    }


    /**
     * Lowers the gate immediately, so the update library's own dialog does not hold the queue. Any
     * button press in that dialog calls showNextDialog again. ver_audi is parsed as the integer
     * version code, and a non-numeric value throws NumberFormatException out of this method.
     */
    private static void startAppUpdate(boolean mandatory, String downAddress, String describe, String ver_audi) {
        dialogShowing = false;
        // A mandatory update both forces the upgrade and suppresses the background-download toast.
        // An optional one allows that toast and is not forced.
        com.azhon.appupdate.config.UpdateConfiguration config = new com.azhon.appupdate.config.UpdateConfiguration()
                .setEnableLog(false)
                .setJumpInstallPage(true)
                .setDialogImage(-1)
                .setShowNotification(true)
                .setShowBgdToast(!mandatory)
                .setButtonClickListener(new com.azhon.appupdate.listener.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int id) {

                        showNextDialog(ActivityUtils.getTopActivity());

                    }
                })
                .setForcedUpgrade(mandatory);
        com.azhon.appupdate.manager.DownloadManager.getInstance(ActivityUtils.getTopActivity())
                .setApkName("ppdj.apk")
                .setApkUrl(downAddress)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(config)
                .setApkVersionCode(Integer.parseInt(ver_audi))
                .setApkVersionName(ver_audi)
                .setApkDescription(describe)
                .download();
    }


    private static void showLoveInviteDialog(DialogType item) {
        try {
            // 格式: id-头像-描述-底图
            String content = (String) item.getData();

            // The payload format is id-avatar-description-background. For example, "7-a.png-hello"
            // gives params[0]="7", params[1]="a.png", params[2]="hello", and no background. A
            // value containing an extra "-", such as inside a URL, shifts the later fields. Fewer
            // than three parts throws, and the catch below then advances the queue.
            String[] params = content.split("-");

            DialogPlus dialog = DialogPlus.newDialog(ActivityUtils.getTopActivity())
                    .setContentBackgroundResource(R.color.transparent)
                    .setOverlayBackgroundResource(R.color.transparent_40)
                    .setContentHolder(new ViewHolder(R.layout.dialog_love9))
                    .setGravity(Gravity.CENTER)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            dialogShowing = false;
                            //是否有新的dialog消息
                            showNextDialog(ActivityUtils.getTopActivity());
                        }
                    }).setCancelable(false).create();

            View contentView = dialog.getHolderView();
            ImageView iv_head = contentView.findViewById(R.id.iv_head);
            ImageView iv_refuse = contentView.findViewById(R.id.iv_refuse);
            ImageView iv_agree = contentView.findViewById(R.id.iv_agree);
            TextView tv_desc = contentView.findViewById(R.id.tv_desc);
            ImageView iv_bg = contentView.findViewById(R.id.iv_bg);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            if (iv_head == null) {
                return;
            }
            // An empty avatar part skips the dialog through releaseAndShowNext. The description at
            // params[2] is read only on the show branch.
            if (!TextUtils.isEmpty(params[1])) {
                ImageLoader.loadCircle(MyApp.getAppContext(), params[1], iv_head);
                tv_desc.setText(params[2]);
                dialog.show();
                dialogShowing = true;
            } else {
                releaseAndShowNext();
            }

            // The background part is optional and is read only when a fourth split part exists.
            if(params.length > 3 && com.blankj.utilcode.util.ObjectUtils.isNotEmpty(params[3])){
                ImageLoader.load(MyApp.getAppContext(), params[3], iv_bg);
            }

            iv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refuse and agree both send the invite id with 0 or 1 respectively, then
                    // dismiss. Close dismisses without sending anything.
                    SocketCommands.sendLove7(params[0], 0);
                    dialog.dismiss();
                }
            });
            iv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SocketCommands.sendLove7(params[0], 1);
                    dialog.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            releaseAndShowNext();
        }
    }





    /**
     * Uses one layout for three relation levels, with whatLevel 1, 2 and 3 each choosing an icon,
     * a button background and a text colour. Avatars are filled only when the member list has
     * exactly two entries, in left-then-right order, and both use the same frame icon. The
     * show-or-skip rule matches showRelationDialog.
     */
    private static void showRelationLevelDialog(DialogType dialog, int whatLevel) {


        try {
            String data = (String) dialog.getData();

            RL1Data relationData = new Gson().fromJson(data, RL1Data.class);

            DialogPlus levelDialog = DialogPlus.newDialog(ActivityUtils.getTopActivity())
                    .setContentBackgroundResource(R.color.transparent)
                    .setOverlayBackgroundResource(R.color.transparent_40)
                    .setContentHolder(new ViewHolder(R.layout.dialog_rl2))
                    .setGravity(Gravity.CENTER)

                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            dialogShowing = false;
                            //是否有新的dialog消息
                            showNextDialog(ActivityUtils.getTopActivity());
                        }
                    }).setCancelable(false).create();
            View contentView = levelDialog.getHolderView();
            TextView tv_build = contentView.findViewById(R.id.tv_build);
            TextView tv_desc = contentView.findViewById(R.id.tv_desc);
            ImageView iv_bg = contentView.findViewById(R.id.iv_bg);

            TextView tv_relation = contentView.findViewById(R.id.tv_relation);
            ImageView iv_head_left = contentView.findViewById(R.id.iv_head_left);

            ImageView iv_head_frame_left = contentView.findViewById(R.id.iv_head_frame_left);
            ImageView iv_head_right = contentView.findViewById(R.id.iv_head_right);
            ImageView iv_head_frame_right = contentView.findViewById(R.id.iv_head_frame_right);

            ImageView iv_relation = contentView.findViewById(R.id.iv_relation);


            if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(relationData.getData()) && relationData.getData().size() == 2) {
                ImageLoader.loadCircle(ActivityUtils.getTopActivity(), relationData.getData().get(0).getUser_pic(), iv_head_left);
                ImageLoader.load(ActivityUtils.getTopActivity(), relationData.getUser_rele_icon(), iv_head_frame_left);
                ImageLoader.load(ActivityUtils.getTopActivity(), relationData.getUser_rele_icon(), iv_head_frame_right);
                ImageLoader.loadCircle(ActivityUtils.getTopActivity(), relationData.getData().get(1).getUser_pic(), iv_head_right);

            }
            // The level text is set on both branches below, before the decision whether to show or
            // skip.
            tv_relation.setText(relationData.getUser_relat_lev());

            if (whatLevel == 1) {
                iv_relation.setImageResource(R.drawable.cp);
                tv_build.setBackgroundResource(R.drawable.shape_login_btn);
                tv_relation.setTextColor(ColorUtils.getColor(R.color.color_E76CFE));
            } else if (whatLevel == 2) {
                iv_relation.setImageResource(R.drawable.jiyou);
                tv_build.setBackgroundResource(R.drawable.btn2_shape_selector);
                tv_relation.setTextColor(ColorUtils.getColor(R.color.color_41A1F7));
            } else if (whatLevel == 3) {
                iv_relation.setImageResource(R.drawable.guimi);
                tv_build.setBackgroundResource(R.drawable.btn3_shape_selector);
                tv_relation.setTextColor(ColorUtils.getColor(R.color.color_F95295));
            }

            if (!TextUtils.isEmpty(relationData.getUser_relat_showbg())) {
                if (!com.blankj.utilcode.util.ObjectUtils.isNotEmpty(relationData) || !com.blankj.utilcode.util.ObjectUtils.isNotEmpty(relationData.getData())) {
                    releaseAndShowNext();
                    return;
                }
                // As in showRelationDialog, the last non-current member decides the text and the
                // static peer fields. The text shows user_alllove as the new intimacy value.
                for (RL1Data.DataBean bean : relationData.getData()) {
                    if (!bean.getUserid().equals(UserManager.getInstance().getUserId())) {
                        tv_desc.setText("友谊的小船变的更加稳固了\n亲密值提升到" + relationData.getUser_alllove());
                        sendHeadUrl = bean.getUser_pic();
                        sendUserId = bean.getUserid();
                    }
                }

                levelDialog.show();
                dialogShowing = true;
            } else {
                releaseAndShowNext();
            }

            if(com.blankj.utilcode.util.ObjectUtils.isNotEmpty(relationData.getUser_relat_showbg())){
                ImageLoader.load(MyApp.getAppContext(), relationData.getUser_relat_showbg(), iv_bg);
            }

            // Here the build button only dismisses. It does not read the static peer fields set
            // above.
            tv_build.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    levelDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }


    }
    /**
     * 邀请公会
     */
    public static void showGuildInviteDialog(String content){

        String[] params = content.split("-");
        DialogPlus dialog = ImageLoadHelper.buildDimmedImageRequestWithListener(ActivityUtils.getTopActivity(), R.layout.dialog_invite_gonghui, Gravity.CENTER, false, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {

                // The helper's click listener handles only iv_cancel, which sends the guild id
                // with 0. The confirm button gets its own listener below, which sends 1. Both
                // dismiss, and dismissing advances the queue.
                if(view.getId()== R.id.iv_cancel){
                    SocketCommands.sendEvent114(params[0],0);
                    dialog.dismiss();
                }
            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                dialogShowing = false;
                //是否有新的dialog消息
                showNextDialog(ActivityUtils.getTopActivity());
            }
        });
        TextView tv_content;
        ImageView iv_sure;
        View contentView = dialog.getHolderView();
        tv_content = contentView.findViewById(R.id.tv_content);
        iv_sure = contentView.findViewById(R.id.iv_sure);
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocketCommands.sendEvent114(params[0],1);
                dialog.dismiss();
            }
        });
        tv_content.setText(params[1]);
        dialog.show();
    }
}
