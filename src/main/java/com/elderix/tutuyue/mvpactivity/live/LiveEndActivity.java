/*
 * Summary screen shown after a live room ends. initView reads the room id, avatar URL, nickname
 * and creation time from the intent extras. It shows the avatar, nickname and elapsed duration,
 * then posts the user id and room id with a signature to the room-close endpoint and fills the
 * three stat fields from the reply. One button reopens CreateRoomActivity and the other returns to
 * MainNewActivity; both finish this screen.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.LiveEndResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class LiveEndActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_guanzhong)
    TextView tvGuanzhong;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_zuanshi)
    TextView tvZuanshi;

    @Override
    protected int getLayout() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // This screen is built without the base toolbar.
        flags.setToolbarEnabled(false);
    }

    @Override
    protected void initView() {

        // Without extras nothing is filled in and no request is sent.
        if (getIntent().getExtras() != null) {
            String roomId = getIntent().getExtras().getString("roomId");
            String headUrl = getIntent().getExtras().getString("headUrl");
            String nick = getIntent().getExtras().getString("nick");
            // createTime is compared with seconds since the epoch below, so it is read as seconds.
            // A missing value defaults to 0.
            long createTime = getIntent().getExtras().getLong("createTime", 0);
            Logger.error("roomId = " + roomId + "  headUrl = " + headUrl + " nick = " + nick + "  createTime = " + createTime);
            ImageLoader.load(this, headUrl, ivHead);
            tvNick.setText(nick);
            long currentTime = System.currentTimeMillis() / 1000;
            // For example, a current time of 1000 and a createTime of 400 give 600 seconds for
            // formatDuration. With a createTime of 0 the whole epoch-second count is shown.
            long liveSeconds = currentTime-createTime;
            tvLiveTime.setText("直播时长："+CommonUtils.formatDuration(liveSeconds));
            Map<String, String> params = new HashMap<>();
            params.put("userid", UserManager.getInstance().getUserId());
            params.put("roomid", roomId);
            // The signature is computed while the map holds only userid and roomid, and it is
            // stored after that computation.
            params.put("sign", CommonUtils.buildSign2(params));

            // The request is bound to the activity's destruction, and its result arrives through
            // the callback below.
            HttpClient.getRepository("Api/roomcloseend.aspx").params(params).bindLifecycle(this.<Object>bindUntilDestroy()).call(new LoadingDialogCallback<LiveEndResponse>(this){

                @Override
                public void onResult(LiveEndResponse result) {
                    updateStats(result);
                }

                // Any exception while filling the three stat fields is ignored, leaving the fields
                // unchanged.
                public void updateStats(LiveEndResponse result) {
                    try {
                        tvGuanzhong.setText(result.getInroom_number());
                        tvZuanshi.setText(result.getMoney_dm());
                        tvFansNum.setText(result.getFans_number());
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    // On failure the server's message is shown as a short toast and the stat
                    // fields keep their layout values.
                    ToastUtils.showShort(msg);
                }
            });
        }
    }


    @OnClick({R.id.tv_again, R.id.tv_sure})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_again://再来一次
                // Starts a new room creation screen and closes this summary.
                ActivityUtils.startActivity(CreateRoomActivity.class);
                finish();
                break;
            case R.id.tv_sure:
                finish();
                // This screen is finished first. MainNewActivity is then started with isFromLive
                // set to true, request code 18 and the slide animations.
                Intent intent = new Intent();
                intent.setClass(this, MainNewActivity.class);
                intent.putExtra("isFromLive", true);
                ActivityUtils.startActivityForResult(this, intent, 18, R.anim.push_left_in, R.anim.push_right_out);
                break;
        }
    }
}
