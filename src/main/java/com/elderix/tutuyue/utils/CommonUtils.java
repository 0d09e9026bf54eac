/*
 * Static helpers shared across the app: loading dialogs and toasts, date and duration formatting,
 * MD5 request signing, click throttling, opening the profile and chat screens, parsing socket
 * text, keeping the local gift-bag table in step with bag changes, and mapping numeric values to
 * drawables. Three static fields carry state between calls: one cached Toast, the last accepted
 * click time (read by both isFastClick overloads and so by openUserProfile and openChat), and the
 * latest countdown timer. buildSign and buildSign2 sort the parameters and pass them to
 * signParams, which joins them, appends the key and hashes the result with md5.
 * showLevelChangeDialog sets and clears DialogQueue flags so queued dialogs appear one after
 * another.
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.gen.BegResponseDao;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.SoundactivityData;
import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.libbase.dialog.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {
    /**
     * Created once from the application context and then reused, so each later call only swaps the
     * text of the same Toast.
     */
    private static Toast toast;
    /**
     * Time of the last accepted click, in epoch milliseconds. It starts at 0, so the first check
     * after launch always passes, and it is shared by every throttled action.
     */
    private static long lastClickTime;
    private static String ip = "";
    /**
     * Each startCountDown call replaces this reference with its new timer.
     */
    private static CountDownTimer countDownTimer;

    /**
     * Returns null when context is null, so callers must check the result before dismissing it. A
     * null or empty msg falls back to the default loading text.
     */
    public static LoadingDialog showLoading(Context context, String msg) {
        if (context == null)
            return null;
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        if (TextUtils.isEmpty(msg))
            dialog.setMessage("正在加载中...");
        else
            dialog.setMessage(msg);
        return dialog;
    }

    /**
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long millis) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. It
        // uses the device's default locale and time zone.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return mFormat.format(new Date(millis));
    }

    public static String formatDateShort(long millis) {
        // Has no year and no separators; for example 5 March at 14:07:09 becomes "0305140709".
        SimpleDateFormat mFormat = new SimpleDateFormat("MMddHHmmss");
        return mFormat.format(new Date(millis));
    }

    /**
     * Returns 32 uppercase hex digits, or "" for null or empty input. The string is turned into
     * bytes with the platform default charset.
     */
    public static String md5(String data) {
        if (TextUtils.isEmpty(data))
            return "";
        MessageDigest m = null;
        String md5 = "";

        try {
            m = MessageDigest.getInstance("MD5");
            byte md5Data[] = m.digest(data.getBytes());

            for (byte b : md5Data) {
                // Masking with 0xFF maps a signed byte to 0..255, so a negative byte gives two hex
                // digits instead of a sign-extended "ffffff.." string.
                int i = b & 0xFF;
                String temp = Integer.toHexString(i);

                // Pads single-digit values so every byte takes exactly two characters; for example
                // 0x0A gives "a", which becomes "0a".
                if (1 == temp.length())
                    temp = "0" + temp;

                md5 = md5 + temp;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } finally {
            m = null;
        }
        return md5.toUpperCase();
    }

    /**
     * The TreeMap copy sorts keys in natural String order. buildSign2 is identical, and signParams
     * sorts again in any case.
     */
    public static String buildSign(Map<String, ?> signParams) {
        return signParams(new TreeMap<String, Object>(signParams), "YOUR_SIGN_KEY");
    }

    public static String buildSign2(Map<String, ?> signParams) {
        return signParams(new TreeMap<String, Object>(signParams), "YOUR_SIGN_KEY");
    }

    // Sorted non-empty params joined as k=v&..., the key appended, then MD5
    public static String signParams(Map<String, Object> signParams, String secretKey) {
        String prestr = "";
        try {
            StringBuilder sb = new StringBuilder();
            // Re-sorting here makes the signature independent of the caller's map order.
            signParams = new TreeMap<String, Object>(signParams);
            Iterator<Map.Entry<String, Object>> iter = signParams.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Object> item = iter.next();
                // equals("") is only true for an empty String, so null values and empty strings
                // are skipped, while other value types are always kept. For example {b:"2", a:"1",
                // c:""} gives "a=1&b=2".
                if (item.getValue() != null && !item.getValue().equals("")) {
                    if (sb.length() != 0)
                        sb.append("&");
                    sb.append(item.getKey()).append("=")
                            .append(item.getValue());
                }
            }
            // Captured before the key is appended, so the logged text does not contain the key.
            String params = sb.toString();
            prestr = sb.append("&key=").append(secretKey).toString();
            Logger.error("请求参数" + params);
            return md5(prestr);
        } catch (Exception e) {

        }
        // Reached only when something throws; it returns whatever prestr held at that point, which
        // is "" if the key was never appended.
        return prestr;
    }

    /**
     * Same algorithm as signParams, typed for String-only maps.
     */
    public static String signParams2(Map<String, String> signParams, String secretKey) {
        String prestr = "";
        try {
            StringBuilder sb = new StringBuilder();
            signParams = new TreeMap<String, String>(signParams);
            Iterator<Map.Entry<String, String>> iter = signParams.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> item = iter.next();
                if (item.getValue() != null && !item.getValue().equals("")) {
                    if (sb.length() != 0)
                        sb.append("&");
                    sb.append(item.getKey()).append("=")
                            .append(item.getValue());
                }
            }
            String params = sb.toString();
            prestr = sb.append("&key=").append(secretKey).toString();
            Logger.error("请求参数" + params);
            return md5(prestr);
        } catch (Exception e) {

        }
        return prestr;
    }


    /**
     * context is used only on the first call, to create the shared Toast; later calls ignore it
     * for creation. A null context on that first call throws.
     */
    public static void showToast(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * The string is resolved through the caller's context on every call, even though the Toast
     * itself is bound to the application context.
     */
    public static void showToast(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(context.getResources().getString(resId));
        toast.show();
    }

    public static boolean isPhoneNumber(String mobileNumber) {
        // Checks only the length: any 11-character string passes, and null throws.
        return mobileNumber.length() == 11;
    }

    /**
     * time and gap are in seconds. The view must still be reachable at call time because it is
     * disabled at once; it is enabled again only in onFinish.
     */
    public static void startCountDown(final Context context, final WeakReference<TextView> textView, final String title, int time, final int gap) {
        textView.get().setEnabled(false);
        // The tick interval is 10 ms shorter than gap. For example time 60 and gap 1 run for 60000
        // ms and tick every 990 ms.
        countDownTimer = new CountDownTimer(time * 1000, gap * 1000 - 10) {
            @Override
            public void onTick(long ms) {
                // If the view has been garbage-collected, the timer cancels itself instead of
                // touching it.
                if (textView.get() == null) {
                    cancel();
                } else {
                    // The 15 ms offset covers ticks that arrive slightly early, so 59985 ms
                    // remaining still shows "60s" rather than "59s".
                    textView.get().setText((ms + 15) / 1000 + "s");
                    textView.get().setTextColor(context.getResources().getColor(R.color.color_8B76F7));
                }

            }

            @Override
            public void onFinish() {
                if (textView.get() == null) {
                    cancel();
                } else {
                    textView.get().setEnabled(true);
                    textView.get().setText("重新获取");
                    textView.get().setTextColor(context.getResources().getColor(R.color.color_8B76F7));
                }

            }
        }.start();
    }

    /**
     * Loads the whole file into memory in 1 KB reads. A missing file throws before the try block,
     * and the input stream is closed in finally even if a read fails.
     */
    public static byte[] readFileBytes(String imagePath) throws Exception {
        InputStream inputStream = new FileInputStream(imagePath);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while (-1 != (len = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            return outputStream.toByteArray();
        } finally {
            inputStream.close();
        }
    }

    /**
     * When more than 1000 ms have passed, it records the time and returns false (not a fast
     * click). Otherwise it returns true without updating the time, so rapid taps are measured from
     * the last accepted one.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long currentTime = time - lastClickTime;
        if (currentTime > 1000) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    /**
     * Same rule with a caller-chosen interval, using the same lastClickTime, so the two overloads
     * throttle each other.
     */
    public static boolean isFastClick(long mill) {
        long time = System.currentTimeMillis();
        long currentTime = time - lastClickTime;
        if (currentTime > mill) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    /**
     * Appends each item followed by a comma, then cuts the last comma. An empty list gives "", and
     * null items appear as "null".
     */
    public static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            builder.append(s);
            builder.append(',');
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    /**
     * Null or empty input gives an empty list. String.split drops trailing empty pieces, so "a,b,"
     * gives [a, b].
     */
    public static List<String> splitToList(String str) {
        List<String> list = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(str)) {
            if (str.contains(",")) {
                list.addAll(com.blankj.utilcode.util.ArrayUtils.asList(str.split(",")));
            } else {
                list.add(str);
            }
        }
        return list;
    }

    /**
     * @param uuid    跳转到用户详情
     */
    public static void openUserProfile(Context context, String uuid) {
        // An id of "0" is treated as anonymous: a toast is shown and nothing is opened.
        if (ObjectUtils.equals(uuid, "0")) {
            ToastUtils.showShort("无法查看匿名用户哦~");
            return;
        }
        // Throttled through the shared click time, so a tap soon after openChat is also ignored.
        if (!isFastClick()) {
            Intent intent = new Intent(context, PersonCenterActivity.class);
            intent.putExtra("use_id", uuid);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Returns the hour in 24-hour form, 0..23, in the default time zone.
     */
    public static int getHours() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinutes() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Expects text of the form name[head]content. Status "1" gives news type 0 with no user name;
     * any other status also takes the text before '[' as the name and gives type 1. For example
     * "Tom[a.png]hi" with status "2" gives name Tom, head a.png and content hi. Missing brackets
     * or a null message make substring throw, and the method then returns null.
     */
    public static MsgBean parseSocketMessage(SocketEvent event) {
        try {
            String message = event.getMsg();
            MsgBean msgBean = new MsgBean();
            // If ']' comes before '[', substring throws; the catch below turns that into a null
            // result.
            String headUrl = message.substring(message.indexOf("[") + 1, message.indexOf("]"));
            if ("1".equals(event.getStatusCode())) {
                String content = message.substring(message.indexOf("]") + 1);
                msgBean.setHeadUrl(headUrl);
                msgBean.setContent(content);
                msgBean.setNewsType(0);
            } else {
                String content = message.substring(message.indexOf("]") + 1);
                String userName = message.substring(0, message.indexOf("["));
                msgBean.setHeadUrl(headUrl);
                msgBean.setContent(content);
                msgBean.setUserName(userName);
                msgBean.setNewsType(1);
            }
            return msgBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取礼物价值
     */
    public static List<Gift.GiftValueBean> matchGiftValues(List<BegResponse> begResponses, List<Gift> list) {
        List<Gift.GiftValueBean> valueBeans = new ArrayList<>();
        try {
            for (int i = 0; i < begResponses.size(); i++) {
                Gift.GiftValueBean valueBean = findGiftValue(begResponses.get(i).getGift_id(), list);
                if (valueBean != null) {
                    valueBean.setPrice_number(begResponses.get(i).getPrice_number());
                    valueBeans.add(valueBean);
                }
            }
        } catch (Exception e) {

        }
        return valueBeans;
    }

    /**
     * Linear search that compares ids as strings and returns the first match, or null. Gifts with
     * a null value list are skipped; a null gift_value_id throws on the first comparison.
     */
    public static Gift.GiftValueBean findGiftValue(String gift_value_id, List<Gift> list) {
        Gift.GiftValueBean result = null;
        for (Gift gift : list) {
            if (gift.getGift_value() != null) {
                for (Gift.GiftValueBean value : gift.getGift_value()) {
                    if (gift_value_id.equals("" + value.getId())) {
                        return value;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns silently on a fast click; it shares the throttle with openUserProfile.
     */
    public static void openChat(Context context, String sendUserID, String nickName, String headPic) {
        if (isFastClick())
            return;
        //跳转聊天页面
        Intent intent = new Intent(context, SingleMessageActivity.class);
        intent.putExtra("send_user_id", sendUserID);
        intent.putExtra("send_user_name", nickName);
        intent.putExtra("send_user_headurl", headPic);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Under an hour the result is MM:SS; longer values are HH:MM:SS, capped at "99:59:59" once
     * hours exceed 99. For example 3725 gives minute 62, then hour 1, minute 2 and second 5, so
     * "01:02:05".
     */
    public static String formatDuration(long second) {
        if (second <= 0) {
            return "00:00";
        }
        long minute = second / 60;
        if (minute < 60) {
            long minuteSecond = second % 60;
            return unitFormat(minute) + ":" + unitFormat(minuteSecond);
        }
        long hour = minute / 60;
        if (hour > 99)
            return "99:59:59";
        minute = minute % 60;
        // Gives the same result as second % 60, worked out from the hours and minutes already
        // removed.
        long minuteSecond = second - hour * 3600 - minute * 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(minuteSecond);
    }

    //格式化时长数字，保证是两位数
    private static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + i;
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Values above 1,000,000 are divided by 10000 with truncation and get the 万 suffix; for
     * example "1234567" gives "123万". Exactly 1000000, smaller numbers and non-numeric input are
     * returned unchanged.
     */
    public static String formatWan(String msg) {
        try {
            if (Long.parseLong(msg) > 1000000) {
                return String.valueOf(Long.parseLong(msg) / 10000) + "万";
            } else {
                return msg;
            }
        } catch (Exception e) {
            return msg;
        }
    }

    /**
     * Sets DialogQueue.dialogShowing after show; dismissing clears it and asks the queue for the
     * next dialog. So the queue moves on only when this dialog closes, and any click inside it
     * closes it.
     */
    public static void showLevelChangeDialog(final Activity activity, String title, String content) {
        com.orhanobut.dialogplus.DialogPlus levelDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_level_change))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {
                        DialogQueue.dialogShowing = false;
                        DialogQueue.showNextDialog(activity);
                    }
                })
                .create();
        // The content holder's view exists only after create(), which is why the text is set here,
        // before show.
        View view = levelDialog.getHolderView();
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        titleView.setText(title);
        levelDialog.show();
        DialogQueue.dialogShowing = true;
    }

    /**
     * Renders the view into a new bitmap and then drops the view's drawing cache.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = CommonUtils.drawViewToBitmap(view);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * The view must already be measured: a zero width or height makes createBitmap throw. White is
     * painted first so transparent parts do not come out black, and layout() places the view at
     * the origin with its current size.
     */
    private static Bitmap drawViewToBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return bitmap;
    }


    @Deprecated
    public static void doNothing(Context context, String data) {

    }

    public static void downloadImage(Context context, String picUrl, boolean isSplash) {
        // The file name is the MD5 of the URL, so the same URL always maps to the same cached
        // file, and an existing file skips the download.
        String path = AppConfig.imageDir + "/" + md5(picUrl);
        File file = new File(path);
        Logger.error("picUrl = " + picUrl + "\n" + path + "\n" + file.exists());
        // The splash URL is stored in preferences even when the image is already cached.
        if (isSplash) {
            SPUtils.getInstance().put("splashUrl", picUrl);
        }

        if (!file.exists()) {
            // Only onError and onProgress are overridden; errors are logged and progress is
            // ignored.
            FileDownloader.getInstance().download(context, picUrl, AppConfig.imageDir, md5(picUrl), "100", null, false, null, new FileDownloader.DownloadListener() {
                @Override
                public void onError(int id, String url, String message, Object tag, String filePath, String fileName, String backupDir, Throwable e, String refererPage) {

                    Logger.error("targetPath = " + filePath);
                }

                @Override
                public void onProgress(long currentBytes, long totalBytes, String url, String filePath, Object tag, String referer, String fileName, String backupDir) {
                }
            });
        }
    }

    //获取猜拳竞猜类型
    public static String getGuessGameName(String giftValues) {
        // Looks up the cached TalkFaceBean rows for a gift value whose group value equals
        // giftValues and takes its second group value. The break leaves only the inner loop, so a
        // match in a later bean overwrites an earlier one. The four known ids map to fixed keys;
        // anything else gives "".
        if (TextUtils.isEmpty(giftValues)) {
            return "";
        } else {
            String guessId = "";
            List<TalkFaceBean> list = DaoManager.getInstance().getDaoSession().getTalkFaceBeanDao().loadAll();
            if (list == null) {
                return "";
            }
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getGift_value().size(); j++) {
                    if (giftValues.equals(list.get(i).getGift_value().get(j).getGroup_values())) {
                        guessId = list.get(i).getGift_value().get(j).getGroup_values_two();
                        break;
                    }
                }
            }
            if (guessId.equals("0")) {
                return "caiquan";
            } else if (guessId.equals("1")) {
                return "maiwei";
            } else if (guessId.equals("2")) {
                return "zhenxinhua";
            } else if (guessId.equals("3")) {
                return "saizi";
            } else {
                return "";
            }
        }
    }

    /**
     * @param strAssertFileName assert路径下图片名字
     * @Description 从assert文件夹中读取图片
     */
    public static Bitmap loadAssetBitmap(Context context, String strAssertFileName) {
        // Returns null if the asset cannot be opened; the IOException is only printed.
        AssetManager manager = context.getResources().getAssets();
        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = manager.open(strAssertFileName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Gives MM:SS with zero padding; for example 75 gives "01:15" and 605 gives "10:05". Minutes
     * are not capped, so 3600 gives "60:00".
     */
    public static String formatSeconds(int seconds) {
        String time = "";
        if (seconds < 10) {
            time = "00:0" + seconds;
        } else if (seconds < 60) {
            time = "00:" + seconds;
        } else if (seconds < 600) {
            int minute = seconds / 60;
            int second = seconds % 60;
            if (second < 10) {
                time = "0" + minute + ":0" + second;
            } else {
                time = "0" + minute + ":" + second;
            }
        } else {
            int minute = seconds / 60;
            int second = seconds % 60;
            if (second < 10) {
                time = minute + ":0" + second;
            } else {
                time = minute + ":" + second;
            }
        }
        return time;
    }

    /**
     * Applies a signed count change to the stored bag row for a gift. If the new total is 0 or
     * less the row is deleted; otherwise the total is saved. A null or empty stored count counts
     * as 0, and parse failures are silently ignored.
     */
    public static void updateBegResponse(BagChange bagChange) {
        BegResponse begResponse = DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().where(BegResponseDao.Properties.Gift_id.eq(bagChange.getGiftId())).unique();
        if (begResponse != null) {
            try {
                // For example, a stored "3" with a change of "-3" sums to 0, so the row is
                // deleted.
                if (Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number()) + (Integer.parseInt(bagChange.getNum())) <= 0) {
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().delete(begResponse);
                } else {
                    begResponse.setPrice_number(String.valueOf((Integer.parseInt(bagChange.getNum())) + Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number())));
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().update(begResponse);
                }
            } catch (Exception ex) {

            }
        } else {
            // With no stored row, the gift catalogue is searched by value id. The first match is
            // inserted with the change amount used as-is as its count, and the method returns. If
            // nothing matches, nothing is inserted.
            List<Gift> list = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            BegResponse begResponse1 = new BegResponse();
            for (Gift gift : list) {
                for (Gift.GiftValueBean bean : gift.getGift_value()) {
                    if (("" + bean.getId()).equals(bagChange.getGiftId())) {
                        begResponse1.setGift_id("" + bean.getId());
                        begResponse1.setPrice_number(bagChange.getNum());
                        begResponse1.setGfit_pic(bean.getGfit_pic());
                        begResponse1.setGift_effects(bean.getGift_effects());
                        begResponse1.setGift_iocn(bean.getGift_iocn());
                        // This parse is outside any try block, so a non-numeric gift_money throws
                        // out of the method before the insert.
                        begResponse1.setGift_money(Integer.parseInt(bean.getGift_money()));
                        begResponse1.setGift_name(bean.getGift_name());
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().insert(begResponse1);
                        return;
                    }
                }
            }
        }
    }

    public static String maskPhone(String phone){
        // Replaces every run of 11 digits with its first three and last four digits around four
        // asterisks; for example "13800001111" gives "138****1111". Shorter input is unchanged,
        // and null throws.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Returns the first non-null value in the map's iteration order; empty strings count as
     * values. An empty map, or one with only null values, gives "".
     */
    public static String firstNonNullValue(Map<String,String> locations){
        String result = "";
        for (Map.Entry<String, String> entry : locations.entrySet()) {
            result = entry.getValue();
            if(result != null){
                return result;
            }
        }
        return "";
    }

    /**
     * Removes square, angle and full-width brackets, half- and full-width commas, pipes, hyphens
     * and apostrophes. Null or empty input gives "".
     */
    public static String stripSpecialChars(String nickName){
        if(ObjectUtils.isEmpty(nickName)){
            return "";
        }
        return nickName.replaceAll("\\[", "").replaceAll("]", "").replaceAll("<", "").
                replaceAll(">","").replaceAll("【","").replaceAll("】","").replaceAll(",", "")
                .replaceAll("，","").replaceAll("\\|", "").replaceAll("-","").replaceAll("'","")
                .replaceAll("'", "").replaceAll("-","");
    }

    public static boolean isValidId(String uid){
        // Null, empty and "0" ids are all invalid.
        return !ObjectUtils.isEmpty(uid) && !uid.equals("0");
    }

    /**
     * Under 60 seconds the result is the count with the mark, for example "45″". Otherwise it is
     * M:SS with the mark, and a space goes before the mark only when the seconds are below 10: 65
     * gives "1:05 ″" and 75 gives "1:15″". The two branches for 60 and above are identical.
     */
    public static String formatSecondsWithUnit(int seconds) {
        String time = "";
        try {
            if (seconds < 60) {
                time = seconds + "″";
            } else if (seconds < 600) {
                int minute = seconds / 60;
                int second = seconds % 60;
                if (second < 10) {
                    time = minute + ":0" + second + " ″";
                } else {
                    time = minute + ":" + second + "″";
                }
            } else {
                int minute = seconds / 60;
                int second = seconds % 60;
                if (second < 10) {
                    time = minute + ":0" + second + " ″";
                } else {
                    time = minute + ":" + second + "″";
                }
            }
        } catch (Exception e) {

        }
        return time;
    }

    public static int getLuckDrawableRes(String xingyunzhi) {

        try {
            int value = Integer.parseInt(xingyunzhi);
            // The maximum comes from preferences and defaults to 5000, giving chunks of 500.
            int maxValue = Integer.parseInt(SPUtils.getInstance().getString("xingyunzhiall", "5000"));
            int chunk = maxValue / 10;

            // 0 gives level 0, and each later level is one chunk wide; for example 1200 is below
            // 3*500, so level 3. From 10*chunk-1 upward the result is level 11, and negative
            // values fall into level 1.
            if (value == 0)
                return R.drawable.ic_baoshi0;
            else if (value < chunk)
                return R.drawable.ic_baoshi1;
            else if (value < 2 * chunk)
                return R.drawable.ic_baoshi2;
            else if (value < 3 * chunk)
                return R.drawable.ic_baoshi3;
            else if (value < 4 * chunk)
                return R.drawable.ic_baoshi4;
            else if (value < 5 * chunk)
                return R.drawable.ic_baoshi5;
            else if (value < 6 * chunk)
                return R.drawable.ic_baoshi6;
            else if (value < 7 * chunk)
                return R.drawable.ic_baoshi7;
            else if (value < 8 * chunk)
                return R.drawable.ic_baoshi8;
            else if (value < 9 * chunk)
                return R.drawable.ic_baoshi9;
            else if (value < 10 * chunk - 1)
                return R.drawable.ic_baoshi10;
            else
                return R.drawable.ic_baoshi11;
        } catch (Exception e) {
            // Non-numeric input, or a non-numeric stored maximum, also gives the last level.
            return R.drawable.ic_baoshi11;
        }

    }

    public static int getDiceDrawableRes(String baozi) {
        // Only "1" to "6" have their own drawables; any other string gives the fallback. A null
        // argument throws, because switching on a String dereferences it.
        switch (baozi) {
            case "1":
                return R.drawable.shai1;
            case "2":
                return R.drawable.shai2;
            case "3":
                return R.drawable.shai3;
            case "4":
                return R.drawable.shai4;
            case "5":
                return R.drawable.shai5;
            case "6":
                return R.drawable.shai6;
            default:
                return R.drawable.shai_unknow;
        }
    }

    public static String divideByTen(String msg){
        try{
            // Divides by ten and rounds half-up to two decimals; doubleValue then drops trailing
            // zeros, so "123" gives "12.3" and "125" gives "12.5". Null or non-numeric input gives
            // "0".
            BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(msg) / 10);
            return String.valueOf(bigDecimal.setScale(2 ,BigDecimal.ROUND_HALF_UP).doubleValue());
        }catch (Exception e){
            return "0";
        }
    }

    public static SoundactivityData getSoundActivity(){
        // Returns the first stored row whose group key is "1", or null if none matches. A row with
        // a null group key throws.
        List<SoundactivityData> activityData = DaoManager.getInstance().getDaoSession().getSoundactivityDataDao().loadAll();
        if(ObjectUtils.isNotEmpty(activityData)){
            for(SoundactivityData soundactivityData : activityData){
                if(soundactivityData.getGroup_key().equals("1")){
                    return soundactivityData;
                }
            }
        }
        return null;
    }

    public static boolean hasSoundInfo() {
        UserData userData = UserManager.getInstance().getUserData();
        // True only when the user data, its sound signature and a non-empty detail list are all
        // present.
        return ObjectUtils.isNotEmpty(userData) &&
                ObjectUtils.isNotEmpty(userData.getUser_Sig_sound()) && ObjectUtils.isNotEmpty(userData.getUser_detail()) && userData.getUser_detail().size() > 0;
    }

    public static String nullToEmpty(String msg){
        return msg == null ? "" : msg;
    }

    /**
     * 0 gives level 0. Each 20-point band then adds a level up to 179, 180 to 198 gives level 10,
     * and 199 and above give level 11; for example 45 gives level 3. Negative values also end in
     * the final else and get level 11.
     */
    public static int getLoveDrawableRes(int intimacy) {
        if (intimacy == 0)
            return R.drawable.ic_love_0;
        else if (intimacy > 0 && intimacy < 20)
            return R.drawable.ic_love_1;
        else if (intimacy >= 20 && intimacy < 40)
            return R.drawable.ic_love_2;
        else if (intimacy >= 40 && intimacy < 60)
            return R.drawable.ic_love_3;
        else if (intimacy >= 60 && intimacy < 80)
            return R.drawable.ic_love_4;
        else if (intimacy >= 80 && intimacy < 100)
            return R.drawable.ic_love_5;
        else if (intimacy >= 100 && intimacy < 120)
            return R.drawable.ic_love_6;
        else if (intimacy >= 120 && intimacy < 140)
            return R.drawable.ic_love_7;
        else if (intimacy >= 140 && intimacy < 160)
            return R.drawable.ic_love_8;
        else if (intimacy >= 160 && intimacy < 180)
            return R.drawable.ic_love_9;
        else if (intimacy >= 180 && intimacy < 199)
            return R.drawable.ic_love_10;
        else if (intimacy == 199)
            return R.drawable.ic_love_11;
        else
            return R.drawable.ic_love_11;
    }
}
