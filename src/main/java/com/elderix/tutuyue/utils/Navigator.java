/*
 * Static helpers that start screens from anywhere in the app: chat, live call and post detail
 * launches each pack their arguments into extras or a Bundle. The chat and detail helpers first
 * ask CommonUtils.isFastClick and return silently when it says yes, which drops repeated taps. The
 * call path checks two floating windows before starting. Detail launches first convert either
 * source model into a DynamicDetailData, the only type the detail screen receives under "data".
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.elderix.project.model.data.DynamicData;
import com.elderix.project.model.data.DynamicDetailData;
import com.elderix.project.module.common.person.DynamicDetailActivity;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatCallWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;

public class Navigator {


    /**
     * Compares as strings. With nothing stored, the default "1" is used, so a build whose
     * app version code is 1 reports no change on first run.
     */
    public static boolean isVersionChanged() {
        // The installed version code is turned into text so it can be compared with the stored
        // string.
        String versionCode = String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        String version = SPUtils.getInstance().getString("VERSION_CODE", "1");
        // Only reads "VERSION_CODE"; the shown code never writes it, so the result stays true
        // until something else saves the current code.
        if (!versionCode.equals(version)) {
            return true;
        } else
            return false;
    }

    public static void startChat(Context context, String sendUserId, String sendUserName, String sendUserHeadurl) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The chat screen must read these extras with the same keys: send_user_id, send_user_name
        // and send_user_headurl. Null values are stored as given.
        Intent intent = new Intent(context, SingleMessageActivity.class);
        intent.putExtra("send_user_id", sendUserId);
        intent.putExtra("send_user_name", sendUserName);
        intent.putExtra("send_user_headurl", sendUserHeadurl);
        context.startActivity(intent);
    }

    public static void startCall(Activity context, String connectIp, String connectPort, String serviceId, String roomPassword) {
        // isShowBaoxiang is always false for calls started here.
        startLiveCall(context, connectIp, connectPort, serviceId, roomPassword, false);
    }

    public static void startLiveCall(Activity context, String connectIp, String connectPort, String serviceId, String roomPassword, boolean isShowBaoxiang) {
        // A null activity returns silently, because both the Intent and startActivityForResult
        // need it.
        if (context == null) return;
        // The floating voice window is removed before the busy check, so it closes even when the
        // call is then refused.
        FloatVoiceWindow.getInstance().removeWindow(true);
        // Only one call runs at a time: while the floating call window is showing, a toast saying
        // a call is already in progress appears and nothing is started.
        if (FloatCallWindow.getInstance().isShowing()) {
            com.blankj.utilcode.util.ToastUtils.showShort("当前正在通话中");
        } else {

            Bundle bundle = new Bundle();
            bundle.putString("connectIp", connectIp);
            bundle.putString("connectPort", connectPort);
            bundle.putString("serviceId", serviceId);
            bundle.putString("roomPassword", roomPassword);
            bundle.putBoolean("isShowBaoxiang", isShowBaoxiang);
            Intent intent = new Intent(context, LivePlayNewActivity.class);
            intent.putExtras(bundle);
            // The result comes back to this activity's onActivityResult with request code 278, so
            // the receiving code must match that number.
            ActivityCompat.startActivityForResult(context, intent, 278, null);
        }
    }


    /**
     * 跳转至动态详情（从IndexDataResponse对象进行跳转）
     *
     */
    public static void openDynamicDetail(IndexDataResponse indexDataResponse) {

        if (CommonUtils.isFastClick())
            return;
        // Any exception during conversion or launch, such as one from a null response, is caught
        // and shown as a short failure toast.
        try {

            Bundle mBundle = new Bundle();
            mBundle.putSerializable("data", toDetailData(indexDataResponse));
            ActivityUtils.startActivity(mBundle, DynamicDetailActivity.class);
        } catch (Exception ex) {
            com.blankj.utilcode.util.ToastUtils.showShort("获取失败");
        }
    }

    /**
     * 跳转至动态详情（从DynamicData对象进行跳转）
     *
     */
    public static void openDynamicDetail(DynamicData dynamicData) {
        if (CommonUtils.isFastClick())
            return;

        // Unlike the other overload, this one has no try block, so a null dynamicData or a
        // conversion error reaches the caller.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", toDetailData(dynamicData));
        ActivityUtils.startActivity(mBundle, DynamicDetailActivity.class);
    }


    /**
     * Copies fields one by one, and audi_state is always set to "1" whatever the source holds.
     */
    private static DynamicDetailData toDetailData(IndexDataResponse indexDataResponse) {
        DynamicDetailData data = new DynamicDetailData();
        data.setName_nick(indexDataResponse.getName_nick());
        data.setMp3_len(indexDataResponse.getMp3_len());
        data.setVideo_pic(indexDataResponse.getVideo_pic());
        data.setScale(indexDataResponse.getScale());
        data.setSkill_pic(indexDataResponse.getSkill_pic());
        data.setUser_pic(indexDataResponse.getUser_pic());
        data.setSkill_body(indexDataResponse.getSkill_body());
        data.setUser_sex_addres(indexDataResponse.getUser_sex_addres());
        data.setUser_vip_pic_addres(indexDataResponse.getUser_vip_pic_addres());
        data.setUser_charm_lev_addres(indexDataResponse.getUser_charm_lev_addres());
        data.setUser_treasure_lev_addres(indexDataResponse.getUser_treasure_lev_addres());
        data.setSkill_price(indexDataResponse.getSkill_price());
        data.setSkill_exp(indexDataResponse.getSkill_exp());
        data.setName_color(indexDataResponse.getName_color());
        data.setSum_comment(indexDataResponse.getSum_comment());
        data.setPraise_number(indexDataResponse.getPraise_number());
        data.setBool_praise(indexDataResponse.getBool_praise());
        data.setCreate_time(indexDataResponse.getCreate_time());
        data.setAudi_state("1");
        data.setSkill_vod_sound(indexDataResponse.getSkill_vod_sound());
        data.setUserId(indexDataResponse.getUser_all_id());
        data.setOrder_id(indexDataResponse.getOrder_id());
        data.setSkill_id(indexDataResponse.getSkill_id());
        data.setSkill_video(indexDataResponse.getSkill_video());

        return data;
    }

    /**
     * Same copy from DynamicData, except the nickname comes from getUser_nick and the experience
     * from getSkill_base_exp.
     */
    private static DynamicDetailData toDetailData(DynamicData dynamicData) {
        DynamicDetailData data = new DynamicDetailData();
        data.setName_nick(dynamicData.getUser_nick());
        data.setMp3_len(dynamicData.getMp3_len());
        data.setVideo_pic(dynamicData.getVideo_pic());
        data.setScale(dynamicData.getScale());
        data.setSkill_pic(dynamicData.getSkill_pic());
        data.setUser_pic(dynamicData.getUser_pic());
        data.setSkill_body(dynamicData.getSkill_body());
        data.setUser_sex_addres(dynamicData.getUser_sex_addres());
        data.setUser_vip_pic_addres(dynamicData.getUser_vip_pic_addres());
        data.setUser_charm_lev_addres(dynamicData.getUser_charm_lev_addres());
        data.setUser_treasure_lev_addres(dynamicData.getUser_treasure_lev_addres());
        data.setSkill_price(dynamicData.getSkill_price());
        data.setSkill_exp(dynamicData.getSkill_base_exp());
        data.setName_color(dynamicData.getName_color());
        data.setSum_comment(dynamicData.getSum_comment());
        data.setPraise_number(dynamicData.getPraise_number());
        data.setBool_praise(dynamicData.getBool_praise());
        data.setCreate_time(dynamicData.getCreate_time());
        data.setAudi_state("1");
        data.setSkill_vod_sound(dynamicData.getSkill_vod_sound());
        // Concatenating with "" turns these ids into the strings that the setters take.
        data.setUserId(dynamicData.getUser_all_id() + "");
        data.setOrder_id(dynamicData.getOrder_id() + "");
        data.setSkill_id(dynamicData.getSkill_id());
        data.setSkill_video(dynamicData.getSkill_video());

        return data;
    }

}
