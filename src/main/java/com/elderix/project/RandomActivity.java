/*
 * Screen shown while a random match is pending. It shows the user's avatar with six stored avatars
 * orbiting it. After three seconds it sends SocketCommands.sendEvent128, then reacts to the
 * M128Event reply. initView loads the images, hooks the one-time start of the orbit animation onto
 * layout, and schedules the send. moveAvatars repositions the views on every animation frame.
 * onEventMainThread either opens the live room or closes the screen with a toast.
 */
package com.elderix.project;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.M128Event;
import com.elderix.project.model.data.RoomPicMaskData;
import com.elderix.project.module.live.MaskedLiveActivity;
import com.elderix.project.util.DelayTask;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RandomActivity extends BaseActivity {

    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    @BindView(R.id.iv_head3)
    ImageView ivHead3;
    @BindView(R.id.iv_head4)
    ImageView ivHead4;
    @BindView(R.id.iv_head5)
    ImageView ivHead5;
    @BindView(R.id.iv_head6)
    ImageView ivHead6;
    @BindView(R.id.iv_head_main)
    ImageView ivHeadMain;
    @BindView(R.id.view)
    View layView;
    @BindView(R.id.circle)
    View circle;
    /**
     * Size of layView, captured when the animation starts. width / 2 is the orbit's horizontal
     * center and height is its vertical center.
     */
    private int width, height;

    /**
     * Non-null once the orbit has started, which keeps later layout passes from starting it again.
     */
    private ValueAnimator animator;

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        featureFlags.setToolbarEnabled(false);
        // Event bus delivery is what brings M128Event replies into onEventMainThread.
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        // 用户自己头像
        UserData user = UserManager.getInstance().getUserData();
        // 随机匹配用的头像列表
        List<RoomPicMaskData> picMask = DaoManager.getInstance().getDaoSession().getRoomPicMaskDataDao().loadAll();

        // Without user data, the main avatar keeps the image from the layout.
        if (user != null) {
            ImageLoader.loadCircle(this, user.getUser_pic(), ivHeadMain);
        }

        // 随机匹配的几个头像
        if (ObjectUtils.isNotEmpty(picMask) && picMask.size() > 5) {
            ImageLoader.loadCircle(this, picMask.get(0).getCreate_sys(), ivHead1);
            ImageLoader.loadCircle(this, picMask.get(1).getCreate_sys(), ivHead2);
            ImageLoader.loadCircle(this, picMask.get(2).getCreate_sys(), ivHead3);
            ImageLoader.loadCircle(this, picMask.get(3).getCreate_sys(), ivHead4);
            ImageLoader.loadCircle(this, picMask.get(4).getCreate_sys(), ivHead5);
            ImageLoader.loadCircle(this, picMask.get(5).getCreate_sys(), ivHead6);
        }
        // The global layout listener fires on every layout pass. Starting from it waits until
        // layView has a measured size, because before layout its width and height would be 0.
        layView.getViewTreeObserver().addOnGlobalLayoutListener(this::startAnimationIfNeeded);
        timer = new DelayTask();
        // After 3000 ms, onTimeout sends the request.
        timer.schedule(3000, this::onTimeout);
    }

    private DelayTask timer;

    private void startAnimationIfNeeded() {
        if (animator == null) {
            startAnimation();
        }
    }

    private void onTimeout(long v) {
        // Cancelling the timer right after sending keeps the request from being sent again.
        SocketCommands.sendEvent128();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that nothing is sent after the screen is destroyed. The
        // animator is cancelled and its listeners removed so that moveAvatars stops laying out
        // views.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
    }

    boolean firstLayout = true;

    protected void startAnimation() {
        // Resets the flag so the first animation frame also places the main avatar and the circle.
        firstLayout = true;
        width = layView.getWidth();
        height = layView.getHeight();

        // The orbit radius is a third of the width; for example, a width of 900 gives a radius of
        // 300.
        int radius = width / 3;

        // The angle runs from 2π down to 0 over 20 s, linearly and repeating forever. The avatars
        // therefore make one full turn every 20 seconds at constant speed.
        animator = ValueAnimator.ofFloat((float) (2 * Math.PI), 0);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(20_000);
        animator.addUpdateListener(animation -> moveAvatars(radius, animation));
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void moveAvatars(int radius, ValueAnimator animator) {
        // Each point is (radius·sin + width/2, radius·cos + height). With width 900, height 1200
        // and radius 300, an angle of 2π gives (450, 1500) and π gives (450, 900).
        float degree = (float) animator.getAnimatedValue();
        //计算圆周上匀速运动的坐标
        int x1 = (int) (radius * Math.sin(degree) + width / 2);
        int y1 = (int) (radius * Math.cos(degree) + height);
        //其余头像依次相差60度
        float angle = (float) (Math.PI / 3 + degree);
        int x2 = (int) (radius * Math.sin(angle) + width / 2);
        int y2 = (int) (radius * Math.cos(angle) + height);
        angle = (float) (Math.PI * 2 / 3 + degree);
        int x3 = (int) (radius * Math.sin(angle) + width / 2);
        int y3 = (int) (radius * Math.cos(angle) + height);
        angle = (float) (Math.PI + degree);
        int x4 = (int) (radius * Math.sin(angle) + width / 2);
        int y4 = (int) (radius * Math.cos(angle) + height);
        angle = (float) (Math.PI * 4 / 3 + degree);
        int x5 = (int) (radius * Math.sin(angle) + width / 2);
        int y5 = (int) (radius * Math.cos(angle) + height);
        angle = (float) (degree + Math.PI * 5 / 3);
        int x6 = (int) (radius * Math.sin(angle) + width / 2);
        int y6 = (int) (radius * Math.cos(angle) + height);

        //按照计算的坐标移动“头像”控件

        layoutCentered(ivHead1, x1, y1);
        layoutCentered(ivHead2, x2, y2);
        layoutCentered(ivHead3, x3, y3);
        layoutCentered(ivHead4, x4, y4);
        layoutCentered(ivHead5, x5, y5);
        layoutCentered(ivHead6, x6, y6);

        // Runs on the first frame only. Avatars 1 and 4 sit opposite each other, so their midpoint
        // is the orbit center (width/2, height), up to integer rounding.
        if (firstLayout) {
            firstLayout = false;
            layoutCentered(ivHeadMain, (x1 + x4) / 2, (y1 + y4) / 2);

            layoutCircle((x1 + x4) / 2, (y1 + y4) / 2, radius);
        }
    }

    /**
     * Centers the child horizontally on centerX but puts its bottom edge at centerY. For example,
     * a 100×100 child at (450, 1500) gets left 400, top 1400, right 500 and bottom 1500.
     */
    private void layoutCentered(View child, int centerX, int centerY) {
        int left = centerX - child.getWidth() / 2;
        int top = centerY - child.getHeight();
        child.layout(left, top, left + child.getWidth(), top + child.getHeight());
    }

    private void layoutCircle(int centerX, int centerY, int radius) {
        int left = centerX - circle.getWidth() / 2;
        int top = centerY - circle.getHeight();
        circle.layout(left, top, left + circle.getWidth(), top + circle.getHeight());

        // Setting the circle's diameter to 2·radius makes it match the orbit. Its new size takes
        // effect on the layout pass that setLayoutParams requests.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) circle.getLayoutParams();
        params.width = params.height = 2 * radius;
        circle.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(M128Event event) {
        // A reply containing "-" is split into at least eight fields in order: id, ip, port,
        // password, url, service id, sdk id and background. Fewer fields make the indexing throw.
        if (event.getMsg().contains("-")) {
            String[] roomMsg = event.getMsg().split("-");
            String roomId = roomMsg[0];
            String roomIp = roomMsg[1];
            String roomPort = roomMsg[2];
            String roomPsd = roomMsg[3];
            String roomUrl = roomMsg[4];
            String roomServiceId = roomMsg[5];
            String roomSdkId = roomMsg[6];
            String roomBg = roomMsg[7];

            Bundle bundle = new Bundle();
            bundle.putString("connectIp", roomIp);
            bundle.putString("connectPort", roomPort);
            bundle.putString("serviceId", roomServiceId);
            bundle.putString("room_sdk_id", roomSdkId);
            bundle.putString("roomPsd", roomPsd);
            bundle.putString("roomBg", roomBg);
            // finish() removes this screen, so the live room takes its place.
            ActivityUtils.startActivity(bundle, MaskedLiveActivity.class);
            finish();

        } else if (event.getMsg().equals("201")) {

            ToastUtils.showShort("暂无直播间");
            finish();
        } else if (event.getMsg().equals("202")) {

            ToastUtils.showShort("格式错误");

            finish();
        } else if (event.getMsg().equals("203")) {

            ToastUtils.showShort("分类错误");
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_random;
    }
}
