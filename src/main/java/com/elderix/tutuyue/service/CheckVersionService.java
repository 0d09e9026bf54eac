/*
 * Refreshes the app's local database caches from the server in one background pass. Handling an
 * intent issues a series of signed requests; each observer, on success, clears one or more cached
 * tables and writes the new rows through the shared DaoManager session. The tables covered include
 * shop users and frames, talk faces, sign tasks, activity gifts, BegResponse rows, room keys and
 * gift boxes. Each request is independent, so a failing one leaves its table as it was and does
 * not stop the others. Some loaders are public and static, so other code can trigger a single
 * refresh without starting the service.
 */
package com.elderix.tutuyue.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.ApiService;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.api.GiftService;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.LotteryGiftResponse;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.baseKey.RoomBaseKey;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As an IntentService, it handles each intent on one worker thread and stops itself once no
 * intents are left.
 */
public class CheckVersionService extends IntentService {

    private static final String TAG = CheckVersionService.class.getSimpleName();

    /**
     * Passes TAG to IntentService, which uses it as the worker thread's name.
     */
    public CheckVersionService() {
        super(TAG);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Only on Android 8.0 (API 26) and later, where notification channels exist, does it
            // create channel "40" with high importance and promote the service to the foreground
            // with notification id 1, built without title or text. On older versions the service
            // stays in the background. The catch lets onCreate finish even if any of these steps
            // throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("40", "app_service", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager systemService = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                systemService.createNotificationChannel(notificationChannel);
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), "40");
                Notification notification = builder.build();
                startForeground(1, notification);
            }
        } catch (Exception e) {


        }

    }

    /**
     * Each loader only builds and subscribes its request and then returns, so this method returns
     * before any response arrives. The order here is the order the requests are issued, not the
     * order their tables are written. None of the loaders defined in this class reads a table that
     * another one writes.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        //应用商城
        loadShopUsers();
        //应用商城框框
        loadShopUserFrames();
        //表情list
        loadTalkFaces();
        //任务签到
        loadSignData();
        //活动礼物信息
        loadLotteryGifts();
        //救济金数据缓存
        loadBegResponses();
        //用户 基础信息
        ApiService.fetchBaseKey(UserManager.getInstance().getUserId());
        //房间基础模块
        loadRoomBaseKeys();

        loadGiftBoxes();

        refreshAppData();

    }

    /**
     * The gift list refresh is delegated to GiftService.fetchGifts; it is last only in issue
     * order.
     */
    private void refreshAppData() {
        GiftService.fetchGifts();
    }

    private void loadTalkFaces() {
        // The user id comes from the "user_ID" shared preference, or "" if none is stored.
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // buildSign2 runs before the put, so the sign is computed over a map that holds only
        // userid. A parameter added after this line would be left out of the sign.
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchSysFaceList(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<TalkFaceBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<TalkFaceBean> list) {
                        // A null or empty list keeps the old faces. Only a list with at least one
                        // item clears and replaces the table, so a reply of [] never wipes the
                        // cache.
                        if (list != null && list.size() > 0) {
                            // deleteAll runs first so that rows the server no longer sends do not
                            // linger; insertOrReplace alone would only add rows or overwrite them
                            // by key.
                            DaoManager.getInstance().getDaoSession().getTalkFaceBeanDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getTalkFaceBeanDao().insertOrReplaceInTx(list);
                        }
                    }

                    // Error, fail and finish are left empty, so on any failure the table is not
                    // touched and the previous rows stay in use.
                    @Override
                    protected void onError(ApiException t) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void loadSignData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // As in loadTalkFaces, the sign covers only userid.
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchSysTaskSign(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<SysSignData>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<SysSignData> list) {
                        // Same rule as talk faces: the table is replaced only when the list has at
                        // least one item.
                        if (list != null && list.size() > 0) {
                            DaoManager.getInstance().getDaoSession().getSysSignDataDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getSysSignDataDao().insertOrReplaceInTx(list);
                        }
                    }

                    @Override
                    protected void onError(ApiException t) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void loadLotteryGifts() {
        // This request carries no userid or sign parameters.
        NetworkClient.getApiService()
                .fetchActivitiesDate()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<LotteryGiftResponse>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(LotteryGiftResponse response) {
                        handleLotteryGifts(response);
                    }

                    @Override
                    protected void onError(ApiException t) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * The activity data and money lists are checked and replaced separately. For example,
     * acti_data with 2 items and an empty acti_money replaces only the activity-data table and
     * keeps the old money rows. A null response changes nothing.
     */
    protected void handleLotteryGifts(LotteryGiftResponse response) {
        if (response != null && response.getActi_data() != null
                && response.getActi_data().size() > 0) {
            DaoManager.getInstance().getDaoSession().getActiDataBeanDao().deleteAll();
            DaoManager.getInstance().getDaoSession().getActiDataBeanDao().insertOrReplaceInTx(response.getActi_data());
        }

        if (response != null && response.getActi_money() != null && response.getActi_money().size() > 0) {
            DaoManager.getInstance().getDaoSession().getActiMoneyDataDao().deleteAll();
            DaoManager.getInstance().getDaoSession().getActiMoneyDataDao().insertOrReplaceInTx(response.getActi_money());
        }
    }

    private void loadBegResponses() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchUserBagList(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<BegResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BegResponse> list) {

                        // There is no emptiness check here, so an empty list still runs deleteAll
                        // and a reply of [] leaves the table empty. deleteAll and the insert are
                        // separate calls, and any exception from them is caught so the observer
                        // returns normally.
                        try {
                            DaoManager.getInstance().getDaoSession().getBegResponseDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getBegResponseDao().insertOrReplaceInTx(list);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void onError(ApiException t) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void loadRoomBaseKeys() {
        Map<String, String> params = new HashMap<>();
        // Unlike the loaders that read the "user_ID" preference, this request takes the user id
        // from UserManager, as the fetchBaseKey call in onHandleIntent does.
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchRoomBaseKey(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<RoomBaseKey>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(RoomBaseKey t) {
                        handleRoomBaseKey(t);
                    }

                    @Override
                    protected void onError(ApiException t) {
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Each of the room tables is replaced separately. Only a list that passes its check
     * replaces its table, so one missing list does not wipe the others.
     */
    protected void handleRoomBaseKey(RoomBaseKey t) {
        // A null key skips every table, the MVP shop included.
        if (t != null) {
            if (t.getRoom_pic() != null && t.getRoom_pic().size() > 0) {
                DaoManager.getInstance().getDaoSession().getRoomPicBeanDao().deleteAll();
                DaoManager.getInstance().getDaoSession().getRoomPicBeanDao().insertOrReplaceInTx(t.getRoom_pic());
            }

            if (t.getRoom_type() != null && t.getRoom_type().size() > 0) {
                DaoManager.getInstance().getDaoSession().getRoomTypeBeanDao().deleteAll();
                DaoManager.getInstance().getDaoSession().getRoomTypeBeanDao().insertOrReplaceInTx(t.getRoom_type());
            }

            // ObjectUtils.isNotEmpty gives the same null-or-empty test as the size checks above.
            if (ObjectUtils.isNotEmpty(t.getRoom_sub_type())) {
                DaoManager.getInstance().getDaoSession().getRoomSubTypeDataDao().deleteAll();
                DaoManager.getInstance().getDaoSession().getRoomSubTypeDataDao().insertOrReplaceInTx(t.getRoom_sub_type());
            }

            if (ObjectUtils.isNotEmpty(t.getRoom_pic_mask())) {
                DaoManager.getInstance().getDaoSession().getRoomPicMaskDataDao().deleteAll();
                DaoManager.getInstance().getDaoSession().getRoomPicMaskDataDao().insertOrReplaceInTx(t.getRoom_pic_mask());
            }
            // The MVP shop rows follow the same rule, through the helper shared with
            // requestMvpShopData.
            saveMvpShop(t);
        }
    }

    /**
     * The MVP shop list comes with the room base key; MvpShopFragment reads it from its table.
     */
    private static void saveMvpShop(RoomBaseKey t) {
        // Replaces the MVP shop table only when the list has at least one item, so an empty reply
        // keeps the stored shop.
        if (t != null && t.getMvp_shop() != null && t.getMvp_shop().size() > 0) {
            DaoManager.getInstance().getDaoSession().getMvpShopDataDao().deleteAll();
            DaoManager.getInstance().getDaoSession().getMvpShopDataDao().insertOrReplaceInTx(t.getMvp_shop());
        }
    }

    /**
     * Fetches the room base key again for its MVP shop list, when MvpShopFragment finds none stored.
     */
    public static void requestMvpShopData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        // Calls the same endpoint as loadRoomBaseKeys but stores only the MVP shop list; the
        // picture, type, subtype and mask tables are left as they are.
        NetworkClient.getApiService()
                .fetchRoomBaseKey(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<RoomBaseKey>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(RoomBaseKey t) {
                        saveMvpShop(t);
                    }

                    @Override
                    protected void onError(ApiException t) {
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * Public and static, so callers can refresh the frame table without starting the service. Like
     * the other observers, it is built with the application context.
     */
    public static void loadShopUserFrames() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchShopUserFrames(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ShopUserFrameResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ShopUserFrameResponse> list) {
                        // As with BegResponse, the table is cleared even when the list is empty,
                        // and any exception from the DAO is caught.
                        try {
                            DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().insertOrReplaceInTx(list);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void onError(ApiException t) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * Fills the shop user table from the fetchUserInRoom endpoint. It is also public and static,
     * and like the frame loader it clears the table on an empty reply.
     */
    public static void loadShopUsers() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchUserInRoom(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ShopUserResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ShopUserResponse> list) {
                        try {
                            DaoManager.getInstance().getDaoSession().getShopUserResponseDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getShopUserResponseDao().insertOrReplaceInTx(list);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void onError(ApiException t) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void loadGiftBoxes() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchGiftBoxConfig(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<SysGfitBoxBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<SysGfitBoxBean> list) {
                        try {
                            // Gift boxes use both guards: a null or empty list is skipped, and any
                            // exception from the DAO is caught.
                            if (ObjectUtils.isNotEmpty(list)) {
                                DaoManager.getInstance().getDaoSession().getSysGfitBoxBeanDao().deleteAll();
                                DaoManager.getInstance().getDaoSession().getSysGfitBoxBeanDao().insertOrReplaceInTx(list);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void onError(ApiException t) {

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
