/*
 * Shows encounter users as a deck of swipeable cards and, on a swipe in any direction other than
 * left, sends a love message to the card's user. Cards come from one paged endpoint by two paths.
 * loadEncounters fills the deck at start. prefetchNextEncounters runs when onSwiped sees one card
 * left and stages the next page in nextEncounters, which onAllSwiped then appends. Both paths
 * share pageNum and isFirstPage and write into the single encounters list that the adapter and the
 * swipe helper both hold. The like and dislike buttons slide the top card off screen and then hand
 * it to the swipe helper as a swipe.
 */
package com.elderix.project.module.discovery;

import android.content.Intent;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.model.data.EncounterData;
import com.elderix.project.module.home.adapter.EncounterAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.elderix.tutuyue.widget.cardswipelayout.CardLayoutManager;
import com.elderix.tutuyue.widget.cardswipelayout.CardSwipeAdapter;
import com.elderix.tutuyue.widget.cardswipelayout.CardSwipeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the item-click and the child-click listener of the card adapter; initView registers
 * it on encounterAdapter.
 */
public class EncounterFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Wraps the same adapter and encounters list and also serves as the ItemTouchHelper callback;
     * resetCard calls its onSwiped directly when a button dismisses a card.
     */
    private CardSwipeAdapter<EncounterData> cardSwipeHelper;
    private EncounterAdapter encounterAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * One list instance is passed to both EncounterAdapter and CardSwipeAdapter, so every addAll
     * here changes what both see; setNewData is handed this same list again to refresh the view.
     */
    private List<EncounterData> encounters = new ArrayList<>();
    /**
     * Holds a prefetched page until onAllSwiped appends it to encounters. If the deck is already
     * empty when the page arrives, it goes straight to encounters instead.
     */
    private List<EncounterData> nextEncounters = new ArrayList<>();
    /**
     * Next page to request; it starts at 1, rises by one for each non-empty page from either
     * loader, and drops back to 1 when a later page comes back empty.
     */
    private int pageNum = 1;
    /**
     * Stays true until some page returns data; while it is true an empty response does not restart
     * paging, which keeps an empty first page from looping.
     */
    private boolean isFirstPage = true;

    /**
     * Creates the fragment with an empty argument bundle; this class never reads any arguments.
     */
    public static EncounterFragment newInstance() {

        Bundle args = new Bundle();

        EncounterFragment fragment = new EncounterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_encounter;
    }

    @Override
    protected void initView(View view) {

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        encounterAdapter = new EncounterAdapter(encounters);
        recyclerView.setAdapter(encounterAdapter);
        // The swipe helper takes recyclerView.getAdapter(), which is the encounterAdapter set on
        // the line before, so these two lines must stay in this order.
        cardSwipeHelper = new CardSwipeAdapter<>(recyclerView.getAdapter(), encounters);
        cardSwipeHelper.setOnSwipeListener(new CardSwipeListener<EncounterData>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, int direction) {
                // Fades the card while it is dragged: a dX of 0.5 gives an alpha of 1 - 0.5 * 0.2
                // = 0.9.
                viewHolder.itemView.setAlpha(1f -
                        Math.abs(dX) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, EncounterData data, int direction) {
                // A left swipe sends nothing. Any other direction sends a love message
                // when the user id check passes.
                if (direction != CardSwipeAdapter.SWIPED_LEFT) {
                    if (ObjectUtils.isNotEmpty(data.getUserid())) {
                        SocketCommands.sendLoveMessage(data.getUserid());
                    }
                }
                // Restores full opacity because the view holder may be reused for another card
                // after the fade in onSwiping.
                viewHolder.itemView.setAlpha(1f);
                // With one card left, fetch the next page now so onAllSwiped has data to append.
                if (encounters != null && encounters.size() == 1) {
                    prefetchNextEncounters();
                }
            }

            @Override
            public void onAllSwiped() {
                if (encounterAdapter != null && nextEncounters != null) {
                    // Moves the staged page into the deck, then clears nextEncounters so the same
                    // cards are not appended a second time when the deck next empties.
                    encounters.addAll(nextEncounters);
                    nextEncounters.clear();
                    encounterAdapter.setNewData(encounters);
                }
            }
        });
        // The ItemTouchHelper is passed to CardLayoutManager before it is attached, and it only
        // receives touches once attachToRecyclerView runs.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(cardSwipeHelper);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(recyclerView, itemTouchHelper);
        recyclerView.setLayoutManager(cardLayoutManager);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        loadEncounters();
        encounterAdapter.setOnItemClickListener(this);
        encounterAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.iv_dislike, R.id.iv_like})
    public void onClickViewed(View v) {
        // Both buttons share this handler, and each is guarded by CommonUtils.isFastClick so that
        // a fast second tap is dropped before another card animation starts.
        switch (v.getId()) {
            case R.id.iv_dislike:
                if (CommonUtils.isFastClick()) return;
                dismissTopCard(recyclerView, false);
                break;

            case R.id.iv_like:
                if (CommonUtils.isFastClick()) return;
                dismissTopCard(recyclerView, true);
                break;

        }
    }

    private void loadEncounters() {
        // The sign is computed over the other entries, so it has to be put into the map last.
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid", String.valueOf(pageNum));

        UserData userData = UserManager.getInstance().getUserData();
        if (userData != null) {
            // typepop is 0 when getUser_sex() is true or no user data is cached, and 1 when it is
            // false.
            if (userData.getUser_sex()) {
                params.put("typepop", "0");
            } else {
                params.put("typepop", "1");
            }
        } else {
            params.put("typepop", "0");
        }
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);

        // The callback is built with the hosting activity. onFail has an empty body, so a failed
        // request leaves the deck as it was.
        HttpClient.getRepository("Api/sound_call/soundlovemanwomen.aspx")
                .params(params)
                .call(new LoadingDialogCallback<List<EncounterData>>(getActivity()) {

                    @Override
                    public void onResult(List<EncounterData> o) {
                        onEncountersLoaded(o);
                    }

                    public void onEncountersLoaded(List<EncounterData> responseData) {
                        // A non-empty page moves to the next page. An empty page after earlier
                        // results restarts from page 1 once; an empty page 1 stops there.
                        if (responseData != null && responseData.size() > 0) {
                            // Example: pages 1 and 2 return data, leaving pageNum at 3. An empty
                            // page 3 sets pageNum to 1 and requests page 1 again. If that page 1
                            // is also empty, loading stops because pageNum is no longer above 1.
                            pageNum++;
                            isFirstPage = false;
                            encounters.addAll(responseData);
                            encounterAdapter.setNewData(encounters);
                        } else if (!isFirstPage && pageNum > 1) {
                            pageNum = 1;
                            loadEncounters();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                    }
                });
    }

    /**
     * Sends the same request as loadEncounters, but the result is staged in nextEncounters rather
     * than shown, unless the deck has already run out.
     */
    private void prefetchNextEncounters() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid", String.valueOf(pageNum));

        UserData userData = UserManager.getInstance().getUserData();
        if (userData != null) {
            if (userData.getUser_sex()) {
                params.put("typepop", "0");
            } else {
                params.put("typepop", "1");
            }
        } else {
            params.put("typepop", "0");
        }
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);

        HttpClient.getRepository("Api/sound_call/soundlovemanwomen.aspx")
                .params(params)
                .call(new LoadingDialogCallback<List<EncounterData>>(getActivity()) {

                    @Override
                    public void onResult(List<EncounterData> o) {
                        onEncountersLoaded(o);
                    }

                    public void onEncountersLoaded(List<EncounterData> responseData) {
                        // Drops any earlier prefetched page, so onAllSwiped appends only the latest
                        // one.
                        if (nextEncounters != null) {
                            nextEncounters.clear();
                        }
                        if (responseData != null && responseData.size() > 0) {
                            pageNum++;
                            isFirstPage = false;
                            if (encounters.isEmpty() && encounterAdapter != null) {
                                encounters.addAll(responseData);
                                encounterAdapter.setNewData(encounters);
                            } else {
                                nextEncounters.addAll(responseData);
                            }
                        } else if (!isFirstPage && pageNum > 1) {
                            // Restarts paging by prefetching page 1 again, with the same
                            // single-retry limit as loadEncounters.
                            pageNum = 1;
                            prefetchNextEncounters();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                    }
                });
    }

    /**
     * Returns early when there is no adapter, no items or no laid-out view holder at position 0,
     * so a tap on an empty or unlaid deck does nothing.
     */
    private void dismissTopCard(RecyclerView cardRecyclerView, boolean like) {

        if (cardRecyclerView == null) {
            return;
        }
        if (cardRecyclerView.getAdapter() == null || cardRecyclerView.getAdapter().getItemCount() == 0) {
            return;
        }
        final RecyclerView.ViewHolder holder = cardRecyclerView.findViewHolderForAdapterPosition(0);

        if (holder == null) {
            return;
        }

        final View topView = holder.itemView;

        // Slides the card one of its own widths to the right for like or to the left for dislike
        // while moving it 1.3 of its own heights down. setFillAfter keeps it at the end position
        // until the view is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, like ? 1 : -1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.3f
        );
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the view is removed, resetCard reports RIGHT for like and LEFT for
                // dislike, so the swipe helper handles the card as if it had been swiped in that
                // direction.
                cardRecyclerView.removeView(topView);
                resetCard(holder, like ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topView.startAnimation(translateAnimation);
    }

    private void resetCard(RecyclerView.ViewHolder holder, int direction) {
        // Calls the ItemTouchHelper callback method directly, and does nothing if initView has not
        // yet created the helper.
        if (cardSwipeHelper != null) {
            cardSwipeHelper.onSwiped(holder, direction);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.lin_voice) {
            // While AppConfig.paramsMap holds any entries, voice playback is refused with a toast.
            if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                ToastUtils.showShort("当前正在直播间");
                return;
            }

            if (ObjectUtils.isNotEmpty(adapter.getData())) {
                try {
                    EncounterData soundData = (EncounterData) adapter.getData().get(position);
                    // Cards without a voice signature do nothing when tapped.
                    if (TextUtils.isEmpty(soundData.getUser_Sig_sound()))
                        return;

                    SoundBean sound = new SoundBean();
                    sound.setUser_id(soundData.getUserid());
                    sound.setUser_name(soundData.getName_nick());
                    sound.setUser_pic(soundData.getUser_pic());
                    sound.setUser_sound(soundData.getUser_Sig_sound());
                    sound.setType(0);

                    // If the floating voice window is already visible, it just switches to the new
                    // sound. Otherwise, once the overlay permission check passes, the window
                    // service starts with the sound under the SeiyuuData extra, as a foreground
                    // service from Android O on.
                    if (FloatVoiceWindow.getInstance().isShowing()) {
                        FloatVoiceWindow.getInstance().updateSound(sound);
                    } else {
                        if (FloatPermissionHelper.checkPermission(requireActivity())) {

                            Intent intent = new Intent(getContext(), FloatWindowVoiceService.class);
                            intent.putExtra("SeiyuuData", sound);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                requireActivity().startForegroundService(intent);
                            } else {
                                requireActivity().startService(intent);
                            }
                        } else {
                            // Without permission this tap only requests it and plays nothing; the
                            // cancel callback does nothing.
                            FloatPermissionHelper.requestPermission(requireActivity(), new FloatPermissionHelper.PermissionCallback() {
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ObjectUtils.isNotEmpty(adapter.getData())) {
            // Opens the profile of the user id on the tapped card.
            CommonUtils.openUserProfile(getContext(), ((EncounterData) adapter.getData().get(position)).getUserid());
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
