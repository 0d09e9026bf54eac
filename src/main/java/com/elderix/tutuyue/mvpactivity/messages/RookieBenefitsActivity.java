/*
 * Shows a swipeable deck of voice-call candidates fetched from the server in batches. It also lets
 * the user preview a candidate's voice clip in a floating window, and starts an audio call with
 * the card on top. initView sets a CallInfoAdapter and a CardSwipeAdapter over the one shared
 * callManList, attaches the ItemTouchHelper and card layout manager, and triggers the first
 * loadCallMen; emptying the deck triggers the next fetch. The close button animates the top card
 * away and hands it to the swipe adapter as a left swipe. The call button, or a 200 or 205 status
 * event, calls startCall, which dials callManList.get(0) and finishes the activity.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.ShowDialogEvent;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.CallManInfo;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.mvpactivity.adapter.CallInfoAdapter;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.elderix.tutuyue.widget.AppContextHolder;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.cardswipelayout.CardLayoutManager;
import com.elderix.tutuyue.widget.cardswipelayout.CardSwipeAdapter;
import com.elderix.tutuyue.widget.cardswipelayout.CardSwipeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新手福利
 */
public class RookieBenefitsActivity extends BaseActivity {
    /**
     * Assigned by RookieBenefitsActivity_ViewBinding; the call_close and call views also send
     * their clicks to onViewClicked.
     */
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.call_close)
    ImageView callClose;
    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Receives swipe callbacks from ItemTouchHelper and reports them through the CardSwipeListener
     * set in initView; recoverCard calls its onSwiped directly.
     */
    private CardSwipeAdapter cardSwipeAdapter;
    /**
     * The one list behind both adapters: each fetched batch is appended here, and startCall reads
     * the card at index 0.
     */
    List<CallManInfo> callManList = new ArrayList<>();
    /**
     * Copy of the last non-empty batch, kept so that an empty later response can refill the deck
     * with it.
     */
    List<CallManInfo> cachedCallManList = new ArrayList<>();
    CallInfoAdapter callManAdapter;

    /**
     * Background of the call button; started in initView and stopped in onDestroy.
     */
    AnimationDrawable callAnimation;
    /**
     * 下一页
     */
    private int page = 1;
    /**
     * True until the first non-empty batch arrives; while it is true, an empty or failed fetch
     * closes the screen.
     */
    private boolean isFirstLoad = true;

    /**
     * Sets the voice-preview handler on list items. It dereferences callManAdapter, which initView
     * creates, so it depends on initView having run first; any exception is caught and ignored.
     */
    @Override
    protected void initData() {
        try {
            callManAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.lin_voice) {
                        // While AppConfig.paramsMap holds entries, the preview is refused with a
                        // toast and nothing else happens.
                        if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                            ToastUtils.showShort("当前正在直播间");
                        } else {
                            if (ObjectUtils.isNotEmpty(callManList)) {
                                try {
                                    // A card whose getSound_sy_sing value is empty or null has
                                    // nothing to play, so the click is ignored.
                                    if(TextUtils.isEmpty(callManList.get(position).getSound_sy_sing())){
                                        return;
                                    }
                                    SoundBean bean = new SoundBean();
                                    bean.setUser_id(callManList.get(position).getUserid());
                                    bean.setUser_name(callManList.get(position).getUsername());
                                    bean.setUser_pic(callManList.get(position).getSound_pic());
                                    bean.setUser_sound(callManList.get(position).getSound_sy_sing());
                                    bean.setType(1);
                                    // An open floating window is reused by swapping in the new
                                    // clip; otherwise the window service is started only once
                                    // overlay permission is granted.
                                    if (FloatVoiceWindow.getInstance().isShowing()) {
                                        FloatVoiceWindow.getInstance().updateSound(bean);
                                    } else {
                                        if (FloatPermissionHelper.checkPermission(RookieBenefitsActivity.this)) {
                                            Intent intent = new Intent(RookieBenefitsActivity.this, FloatWindowVoiceService.class);
                                            intent.putExtra("SeiyuuData", bean);
                                            // From Android O on, this service is started with
                                            // startForegroundService, which obliges the service to
                                            // go foreground shortly after it starts.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                startForegroundService(intent);
                                            } else {
                                                startService(intent);
                                            }
                                        } else {
                                            // Without permission the user is asked for it and the
                                            // clip is not played; cancelling does nothing.
                                            FloatPermissionHelper.requestPermission(RookieBenefitsActivity.this, new FloatPermissionHelper.PermissionCallback() {
                                                @Override
                                                public void cancel() {

                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Styles the status bar and title, starts the call-button animation, then builds the card
     * deck. Order matters here: CardSwipeAdapter takes recyclerView.getAdapter(), so the list
     * adapter must be set first, and the ItemTouchHelper needs the CardSwipeAdapter before it is
     * attached.
     */
    @Override
    protected void initView() {
        try {
            BarUtils.setStatusBarColor(RookieBenefitsActivity.this, ColorUtils.getColor(R.color.color_9F08BC));
            // Pushes the title bar down by the status bar height so that it is not drawn under the
            // status bar.
            BarUtils.addMarginTopEqualStatusBarHeight(titleLayout);
            titleLayout.setBackgroundColor(DisplayUtil.getColor2(RookieBenefitsActivity.this, R.color.color_9F08BC));
            titleLayout.setTitle("新手福利")
                    .setTitleTextColor(R.color.white).setDividerColor(R.color.transparent)
                    .setBackTextAndIcon(R.string.empty, R.drawable.picture_back, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

            // The cast requires the call view's background to be an AnimationDrawable; any other
            // drawable throws, and the catch then skips the rest of initView.
            callAnimation = (AnimationDrawable) call.getBackground();
            callAnimation.start();

            recyclerView.setItemAnimator(new DefaultItemAnimator());

            callManAdapter = new CallInfoAdapter(callManList);
            recyclerView.setAdapter(callManAdapter);
            cardSwipeAdapter = new CardSwipeAdapter(recyclerView.getAdapter(), callManList);
            cardSwipeAdapter.setOnSwipeListener(new CardSwipeListener<CallManInfo>() {
                @Override
                public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                    // Fades the card as it is dragged: at ratio 0.5 alpha is 1 - 0.5 * 0.2 = 0.9,
                    // and at ratio 1 of either sign it is 0.8.
                    viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, CallManInfo obj, int direction) {
                    // Restores full opacity because RecyclerView reuses item views, and a view
                    // left dimmed would show faded when bound to another card.
                    viewHolder.itemView.setAlpha(1f);
                }

                @Override
                public void onAllSwiped() {
                    // Fetches the next batch one second after onAllSwiped.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCallMen();
                        }
                    }, 1000);
                }
            });
            // The helper forwards drag and swipe gestures to cardSwipeAdapter; the layout manager
            // is given the helper too, and then the helper is attached to the list.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(cardSwipeAdapter);
            CardLayoutManager cardLayoutManager = new CardLayoutManager(recyclerView, itemTouchHelper);
            recyclerView.setLayoutManager(cardLayoutManager);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // First fetch; isFirstLoad is still true, so an empty or failed result closes the
            // screen.
            loadCallMen();
        } catch (Exception e) {

        }
    }

    /**
     * The close button discards the top card as a left swipe. The call button dials the top card,
     * behind a check because startCall reads index 0 and would throw on an empty list.
     */
    @OnClick({R.id.call_close, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_close:
                dismissTopCard(recyclerView, false);
                break;
            case R.id.call:
                if (ObjectUtils.isNotEmpty(callManList)) {
                    startCall();
                }
                break;
        }
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rookie_benefits_activity;
    }

    /**
     * After teardown a ShowDialogEvent is posted to the default EventBus, and the call-button
     * animation is stopped if initView got far enough to start it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ShowDialogEvent());
        if (callAnimation != null) {
            callAnimation.stop();
        }
    }

    /**
     * Handles a call status on the main thread. Codes are compared as strings: 200 and 205 dial
     * the top card, 201 to 203 show a message, and 204 or any unlisted code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallotherEvent(CallReCoredEnity enity) {
        if (enity == null) {
            return;
        }
        try {
            switch (enity.getStautsCode()) {
                case "200":
                case "205":
                    startCall();
                    break;
                case "201":
                    showToast("格式错误");
                    break;
                case "202":
                    ToastUtils.showShort("对方未认证声优，无法给对方打电话");
                    break;
                case "203":
                    showToast("对方开起了请匆打扰");
                    break;
                case "204":
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始聊天
     */
    public void startCall() {
        // With no current user, the caller's name and picture are passed as empty strings.
        UserData userData = getCurrentUser();
        String name_nike = userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "";
        String user_pic = userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "";
        // Dials the card at index 0 as an audio call using its user id, name and picture, then
        // finishes the activity.
        AppContextHolder.startCall(this, callManList.get(0).getUserid(),
                callManList.get(0).getUsername(), callManList.get(0).getSound_pic(), AVChatType.AUDIO.getValue(), 1, name_nike, user_pic, "0");
        finish();
    }

    /**
     * Requests the next ten page numbers in one call, and each call advances page by 10. The first
     * call sends pageid "1,2,3,4,5,6,7,8,9,10" and leaves page at 11; the next call sends
     * "11,...,20".
     */
    private void loadCallMen() {
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        for (int i = 1; i <= 10; i++) {
            // The last number gets no trailing comma.
            if (i == 10) {
                stringBuilder.append(page);
            } else {
                stringBuilder.append(page).append(",");
            }
            page++;
        }
        // userpop is "0" when getUser_sex() is true and "1" otherwise.
        if (UserManager.getInstance().getUserData().getUser_sex()) {
            params.put("userpop", "0");
        } else {
            params.put("userpop", "1");
        }
        params.put("pageid", stringBuilder.toString());

        // The signature is computed over the params before sign itself is added, so sign is not
        // part of its own input; adding it earlier would change the value.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        HttpClient.getRepository("Api/sound_call/pushuserid.aspx")
                .params(params)
                .call(new LoadingDialogCallback<List<CallManInfo>>(RookieBenefitsActivity.this) {
                    @Override
                    public void onResult(List<CallManInfo> callManInfos) {
                        onDataLoaded(callManInfos);
                    }

                    // A non-empty batch ends the first-load phase, replaces the cache and is
                    // appended behind any cards still in the deck.
                    public void onDataLoaded(List<CallManInfo> callManInfos) {
                        if (callManInfos != null && callManInfos.size() > 0) {
                            isFirstLoad = false;
                            cachedCallManList.clear();
                            cachedCallManList.addAll(callManInfos);
                            callManList.addAll(callManInfos);
                            callManAdapter.setNewData(callManList);
                        }
                    }

                    @Override
                    public void onFail(String errCode, String message) {
                        if (isFirstLoad) {
                            showToast("暂无闲置声优");
                            finish();
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onEmpty() {
                        if (isFirstLoad) {
                            showToast("暂无闲置声优");
                            finish();
                        } else {
                            if (callManAdapter != null) {
                                callManList.addAll(cachedCallManList);
                                callManAdapter.setNewData(callManList);
                            }
                        }
                    }
                });
    }

    /**
     * Plays a 300 ms decelerating slide of the top card: sideways by one card width, right when
     * direction is true and left when false, and down by 1.3 card heights. fillAfter holds the
     * card at its end position until the view is removed.
     */
    private void dismissTopCard(RecyclerView rv, final boolean direction) {

        if (rv == null) {
            return;
        }

        // There is nothing to dismiss when there is no adapter, no items, or no view holder laid
        // out at position 0.
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) {
            return;
        }

        final RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }

        final View itemView = holder.itemView;

        TranslateAnimation animation;

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, direction ? 1 : -1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.3f);

        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the animated view first, then reports it to the swipe adapter as a
                // completed swipe.
                rv.removeView(itemView);
                // Hands ItemTouchHelper.RIGHT or LEFT to onSwiped depending on direction.
                recoverCard(holder, direction ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        itemView.startAnimation(animation);

    }

    private void recoverCard(RecyclerView.ViewHolder holder, int direction) {
        // Before initView has built cardSwipeAdapter, there is nothing to notify.
        if (cardSwipeAdapter == null) {
            return;
        }
        cardSwipeAdapter.onSwiped(holder, direction);
    }
}
