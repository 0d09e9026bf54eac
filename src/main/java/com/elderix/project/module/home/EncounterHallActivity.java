/*
 * Shows a swipeable deck of user cards fetched page by page from the encounter endpoint. Cards
 * leave the deck by a drag gesture or by the like and dislike buttons, and both paths end in the
 * same swipe callback. Any swipe that is not a left swipe sends a like. When one card is left, the
 * next page is prefetched into prefetchList, which moves into the deck once the deck is empty.
 * Both loaders share pageId and isFirstPage. Tapping a card opens its profile, and tapping its
 * voice area plays the clip in a floating window.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.model.data.EncounterData;
import com.elderix.project.module.home.adapter.EncounterAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.elderix.tutuyue.widget.cardswipelayout.CardLayoutManager;
import com.elderix.tutuyue.widget.cardswipelayout.CardSwipeAdapter;
import com.elderix.tutuyue.widget.cardswipelayout.CardSwipeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered on encounterAdapter at the end of initView as both the item click and the item child
 * click listener.
 */
public class EncounterHallActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * ItemTouchHelper callback built from the deck's adapter and list. dismissCard also calls it
     * directly to finish swipes started by the buttons.
     */
    private CardSwipeAdapter cardSwipeHelper;

    /**
     * Backing list of the deck. The same reference is passed to both EncounterAdapter and
     * CardSwipeAdapter, and each loaded page is appended to it.
     */
    private List<EncounterData> encounterList = new ArrayList<>();

    /**
     * Holds the next page until the deck runs out. Each prefetch result clears it before filling
     * it, so a later result replaces an earlier one.
     */
    private List<EncounterData> prefetchList = new ArrayList<>();

    /**
     * Next page to request. It goes up only after a non-empty page and is reset to 1 when an empty
     * page wraps the paging.
     */
    private int pageId = 1;

    private EncounterAdapter encounterAdapter;

    /**
     * True until some page returns data, and again after wrapping back to page 1. An empty first
     * page therefore stops instead of wrapping back to page 1.
     */
    private boolean isFirstPage = true;

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
    }

    @Override
    protected void initView() {
        setToolbarTitle("邂逅");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        encounterAdapter = new EncounterAdapter(encounterList);
        recyclerView.setAdapter(encounterAdapter);
        cardSwipeHelper = new CardSwipeAdapter<>(recyclerView.getAdapter(), encounterList);
        cardSwipeHelper.setOnSwipeListener(new CardSwipeListener<EncounterData>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float moveDistance, int direction) {
                // Fades the card as it moves: a moveDistance of -2.5 gives an alpha of 1 - 2.5 *
                // 0.2 = 0.5.
                viewHolder.itemView.setAlpha(1 - Math.abs(moveDistance) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, EncounterData o, int direction) {
                // Stops any voice clip still playing for the card that just left.
                AudioPlayer.getInstance().clear();
                // A left swipe counts as a pass. Any other direction sends a like to the card's
                // user if the id passes the ObjectUtils.isNotEmpty check.
                if (direction != CardSwipeAdapter.SWIPED_LEFT && ObjectUtils.isNotEmpty(o.getUserid())) {
                    SocketCommands.sendLoveMessage(o.getUserid());
                }
                // Undoes the fade from onSwiping, since RecyclerView may reuse this view holder
                // for another card.
                viewHolder.itemView.setAlpha(1f);
                // Starts the prefetch when the list holds exactly one card at this callback, so
                // the next page can be ready before the deck empties.
                if (encounterList != null && encounterList.size() == 1) {
                    prefetchEncounters();
                }
            }

            @Override
            public void onAllSwiped() {
                // If the prefetch has not returned yet, its page is shown when it arrives; if it
                // came back empty, nothing is added and the deck stays empty.
                if (encounterAdapter != null && prefetchList != null) {
                    // Moves the prefetched page into the deck and empties the buffer, so the same
                    // cards are not added twice.
                    encounterList.addAll(prefetchList);
                    prefetchList.clear();
                    encounterAdapter.setNewData(encounterList);
                }
            }
        });
        // The swipe callback drives the ItemTouchHelper. The card layout manager also receives the
        // helper, and it is attached only after the layout manager is set.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(cardSwipeHelper);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(recyclerView, itemTouchHelper);
        recyclerView.setLayoutManager(cardLayoutManager);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Requests the first page into the deck. Later pages arrive through prefetchEncounters.
        loadEncounters();
        encounterAdapter.setOnItemClickListener(this);
        encounterAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_encounter_hall;
    }

    /**
     * Button path for passing or liking the top card. isFastClick drops rapid repeat taps, so a
     * second animation does not start on the same card.
     */
    @OnClick({R.id.iv_dislike, R.id.iv_like})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_dislike:
                if (CommonUtils.isFastClick()) {
                    return;
                }
                animateSwipe(recyclerView, false);
                break;
            case R.id.iv_like:
                if (CommonUtils.isFastClick()) {
                    return;
                }
                animateSwipe(recyclerView, true);
                break;
        }
    }

    private void loadEncounters() {
        Map<String, String> m = new HashMap<>();
        m.put("userid", UserManager.getInstance().getUserId());
        m.put("pageid", String.valueOf(pageId));
        UserData userData = UserManager.getInstance().getUserData();
        if (userData != null) {
            if (userData.getUser_sex()) {
                m.put("typepop", "0");
            } else {
                m.put("typepop", "1");
            }
        } else {
            m.put("typepop", "0");
        }
        m.put("sign", CommonUtils.buildSign2(m));
        // onFail is empty, so a failed load leaves the deck and pageId as they were.
        HttpClient.getRepository("Api/sound_call/soundlovemanwomen.aspx").params(m)
                .call(new LoadingDialogCallback<List<EncounterData>>(this) {

                    @Override
                    public void onResult(List<EncounterData> encounterList) {
                        handleEncounters(encounterList);
                    }

                    @Override
                    public void onFail(String code, String errorMessage) {

                    }

                    // A non-empty page is appended and pageId advances. Example: pages 1 and 2
                    // return cards, so pageId becomes 3. If page 3 comes back empty, isFirstPage
                    // is false, so pageId resets to 1 and page 1 is requested again. If that is
                    // empty too, isFirstPage is now true and loading stops.
                    private void handleEncounters(List<EncounterData> encounterList) {
                        if (encounterList != null && encounterList.size() > 0) {
                            pageId++;
                            isFirstPage = false;
                            EncounterHallActivity.this.encounterList.addAll(encounterList);
                            encounterAdapter.setNewData(EncounterHallActivity.this.encounterList);
                        } else {
                            if (!isFirstPage) {
                                pageId = 1;
                                isFirstPage = true;
                                loadEncounters();
                            }
                        }
                    }
                });
    }

    /**
     * Same request as loadEncounters, but the result goes to prefetchList instead of straight into
     * the deck.
     */
    private void prefetchEncounters() {
        Map<String, String> m = new HashMap<>();
        m.put("userid", UserManager.getInstance().getUserId());
        m.put("pageid", String.valueOf(pageId));
        UserData userData = UserManager.getInstance().getUserData();
        if (userData != null) {
            if (userData.getUser_sex()) {
                m.put("typepop", "0");
            } else {
                m.put("typepop", "1");
            }
        } else {
            m.put("typepop", "0");
        }
        m.put("sign", CommonUtils.buildSign2(m));
        HttpClient.getRepository("Api/sound_call/soundlovemanwomen.aspx").params(m)
                .call(new LoadingDialogCallback<List<EncounterData>>(this) {

                    @Override
                    public void onResult(List<EncounterData> encounterList) {
                        handleEncounters(encounterList);
                    }

                    @Override
                    public void onFail(String code, String errorMessage) {

                    }

                    private void handleEncounters(List<EncounterData> encounterList) {
                        // Clears the buffer first, so a result always replaces the previous
                        // prefetch rather than piling onto it.
                        if (prefetchList != null) {
                            prefetchList.clear();
                        }
                        if (encounterList != null && encounterList.size() > 0) {
                            pageId++;
                            isFirstPage = false;
                            prefetchList.addAll(encounterList);
                            // The last card went before this page came back, so it is shown now.
                            if (EncounterHallActivity.this.encounterList.isEmpty()) {
                                EncounterHallActivity.this.encounterList.addAll(prefetchList);
                                prefetchList.clear();
                                encounterAdapter.setNewData(EncounterHallActivity.this.encounterList);
                            }
                        } else {
                            // Wraps to page 1 on an empty page after data, as in loadEncounters,
                            // but the repeated request is a prefetch.
                            if (!isFirstPage) {
                                pageId = 1;
                                isFirstPage = true;
                                prefetchEncounters();
                            }
                        }
                    }
                });
    }

    /**
     * Animates the card at adapter position 0 off screen, then reports it as swiped. It returns
     * without effect when there is no adapter, the deck is empty, or that card has no bound view
     * holder.
     */
    private void animateSwipe(RecyclerView recyclerView, boolean isLove) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);//获取滑动的View
        if (holder == null) {
            return;
        }
        final View target = holder.itemView;
        TranslateAnimation animation;
        if (isLove) {
            // Offsets are multiples of the card's own size. A like moves it one width right and
            // 1.3 heights down, and a dislike moves it one width left and 1.3 heights down.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.3f);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.3f);
        }
        // Keeps the card at its end position until onAnimationEnd removes it, so it does not jump
        // back for a frame.
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                recyclerView.removeView(target);
                // A like reports ItemTouchHelper.RIGHT and a dislike reports ItemTouchHelper.LEFT,
                // the same way a drag reports its direction.
                dismissCard(holder, isLove ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        target.startAnimation(animation);
    }

    /**
     * Passes a button-driven dismissal to the same ItemTouchHelper callback method that a drag
     * reaches. The like, the prefetch and the refill then follow the gesture path.
     */
    private void dismissCard(RecyclerView.ViewHolder viewHolder, int direction) {
        if (cardSwipeHelper != null) {
            cardSwipeHelper.onSwiped(viewHolder, direction);
        }
    }

    /**
     * Handles only lin_voice. Any other child view id does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lin_voice: {
                // Voice preview is refused with a toast while AppConfig.paramsMap passes the
                // ObjectUtils.isNotEmpty check.
                if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                    ToastUtils.showShort("当前正在直播间");
                } else {
                    if (ObjectUtils.isNotEmpty(adapter.getData())) {
                        try {
                            EncounterData encounterData = (EncounterData) adapter.getData().get(position);
                            // Cards with no voice clip are ignored.
                            if (TextUtils.isEmpty(encounterData.getUser_Sig_sound())) {
                                return;
                            }
                            SoundBean sound = new SoundBean();
                            sound.setUser_id(encounterData.getUserid());
                            sound.setUser_name(encounterData.getName_nick());
                            sound.setUser_pic(encounterData.getUser_pic());
                            sound.setUser_sound(encounterData.getUser_Sig_sound());
                            // The clip is passed on as type 0, together with the card user's id,
                            // nickname and picture.
                            sound.setType(0);
                            // A floating player that is already showing just switches to this
                            // clip. Otherwise the service is started if overlay permission is
                            // granted, or permission is requested, and cancelling that request
                            // does nothing.
                            if (FloatVoiceWindow.getInstance().isShowing()) {
                                FloatVoiceWindow.getInstance().updateSound(sound);
                            } else {
                                if (FloatPermissionHelper.checkPermission(this)) {
                                    Intent intent = new Intent(this, FloatWindowVoiceService.class);
                                    intent.putExtra("SeiyuuData", sound);
                                    // From API 26 (O) the service is started with
                                    // startForegroundService; older versions use startService.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        startForegroundService(intent);
                                    } else {
                                        startService(intent);
                                    }
                                } else {
                                    FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens the profile of the tapped card's user. Nothing happens if the adapter holds no data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ObjectUtils.isNotEmpty(adapter.getData())) {
            EncounterData encounterData = (EncounterData) adapter.getData().get(position);
            CommonUtils.openUserProfile(this, encounterData.getUserid());
        }
    }

}
