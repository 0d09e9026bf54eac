/*
 * Shows one service type's header above a paged list of skills fetched from the API. The header
 * has a name, description and background image taken from the parcelable "typeDetailData" extra.
 * The screen also offers pull-to-refresh, load-more, item navigation, voice playback, and a title
 * bar whose style follows the app bar's collapse state. initView reads the type and builds the
 * refresh layout, list and adapter; initData attaches listeners to that adapter, so initView must
 * run first. loadData requests the current page and appends results to the shared skills list,
 * which the adapter also holds. onRefresh resets the page, and the old items are cleared when the
 * refreshed response arrives.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.SkillDetailAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.AppBarStateChangeListener;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.StatusBarUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.elderix.tutuyue.widget.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.skill_detail_activity)
public class SkillDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    /**
     * Created in initView around the skills list. The click handlers index into skills by adapter
     * position, which matches because both use one list.
     */
    SkillDetailAdapter adapter;
    private List<ServiceSkill> skills = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, advances after each non-empty page, and onRefresh sets
     * it back to 1.
     */
    int page = 1;
    /**
     * Set when a load-more request starts and cleared when a non-empty page arrives or the request
     * fails. While it is set, load-more calls adapter.loadMoreEnd() instead of sending another
     * request.
     */
    private boolean isLoadEnd = false;
    /**
     * One player reused for every clip. playVoice resets it first, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.tv_about)
    TextView mTvDesc;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Set from the type bean in initView. It stays null when no bean arrives.
     */
    private String typeId;

    @Override
    protected void initListener() {
        loadData();
    }

    /**
     * Builds a signed request for the current page and type, runs it on the schedulers from
     * RxTransformers, and feeds the result into skills and the adapter.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("pageid", page + "");
        params.put("type_id", typeId);
        // The sign is computed over the three entries already in the map, so a parameter added
        // after this line would not be covered by it.
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchTypeData(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ServiceSkill>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ServiceSkill> resultList) {
                        // A running refresh has set page back to 1, so the accumulated list is
                        // dropped before page 1 is appended. With no network the old items are
                        // kept.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(SkillDetailActivity.this)) {
                            skills.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page ends load-more only if one is pending. Otherwise the list
                        // is left as it is.
                        if (resultList.size() == 0) {
                            if (isLoadEnd) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadEnd) {
                                adapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            skills.addAll(resultList);
                            // Example: page 1 arrives with items, so page becomes 2 and the next
                            // load-more sends pageid "2".
                            page++;
                            // Hands the adapter the full accumulated list, which is the same
                            // instance it was built with.
                            adapter.setNewData(skills);
                        }
                    }

                    // Failures and errors end a pending load-more; the refresh spinner is handled
                    // in onFinish.
                    @Override
                    protected void onFail(int errorCode, String msg) {
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // Stops the spinner only when a refresh started it. Exceptions here
                            // are ignored.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }

                });
    }

    @Override
    protected void initData() {


        // Opens the tapped entry's user detail screen, passing its skill id, skill base id and
        // user id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SkillDetailActivity.this, SkillUserDetailActivity.class);
                intent.putExtra("skill_id", skills.get(position).getSkillId());//技能id
                intent.putExtra("skill_base_id", skills.get(position).getSkill_base_id());
                intent.putExtra("user_id", skills.get(position).getUser_all_id());//user_all_id
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the voice area's child click is handled. Other child views do nothing.
                switch (view.getId()) {
                    case R.id.lin_voice:
                        playVoice(skills.get(position).getUser_Sig_sound());
                        break;
                }
            }
        });

        /************************************** 标题栏渐变 ***************************************/
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int verticalOffset) {
                // Only the fully collapsed state gets the solid title style. The expanded and
                // intermediate states both keep it transparent.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    updateTitleStyle(false);
                    //展开状态
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    updateTitleStyle(true);
                } else {
                    //中间状态
                    updateTitleStyle(false);
                }
            }
        });
        /************************************** 标题栏渐变 ***************************************/
    }

    /**
     * Collapsed: dark back icon, white background and visible title. Otherwise: white back icon,
     * transparent background and transparent title text, so the header image shows through.
     */
    private void updateTitleStyle(boolean isCollapsed) {
        titleLayout.setBackIcon(isCollapsed ? R.drawable.icon_base_back : R.drawable.ic_base_back_white);
        titleLayout.setBackgroundResource(isCollapsed ? R.color.white : R.color.transparent);
        titleLayout.setTitleTextColor(isCollapsed ? R.color.color_4D4D4D : R.color.transparent);
    }

    private void playVoice(String voiceUrl) {
        try {
            // reset returns the player to idle, so a new source can be set even while another clip
            // is prepared or playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(voiceUrl);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs asynchronously and playback starts in onPrepared. A bad source set
            // above lands in the catch block and is printed.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player must not be used again; nothing in this class touches it
        // afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }


    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar is made transparent so the header image can show beneath it.
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        }

        /************************************** 初始化 ***************************************/

        //补充显示
        Bundle bundle = getIntent().getExtras();
        // Without the extra, the header keeps its layout defaults and typeId stays null.
        if (bundle != null) {
            TypeBean typeBean = bundle.getParcelable("typeDetailData");
            if (typeBean != null) {
                mTvTypeName.setText(typeBean.getGroup_key());
                mTvDesc.setText(typeBean.getGroup_values_two());
                typeId = String.valueOf(typeBean.getType_id());

                ImageLoader.load(this, typeBean.getGroup_values_one(), ivTopBg);
                //titleLayout标题
                titleLayout.setBackgroundColor(DisplayUtil.getColor2(this, R.color.transparent));
                titleLayout
                        .setDividerColor(R.color.transparent)
                        .setTitleTextColor(R.color.transparent)
                        .setTitle(typeBean.getGroup_key())
                        .setBackTextAndIcon(R.string.empty, R.drawable.ic_base_back_white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SkillDetailActivity.this.finish();
                            }
                        });
            }
        }
        /************************************** 初始化 ***************************************/

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.color_activity_blue_bg);
        // The spinner's end offset is 24dp converted to pixels for the current screen density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, 1,
                1, R.color.dark_grayf8f8));
        // The adapter gets the skills list itself, so addAll and clear on skills change what it
        // holds.
        adapter = new SkillDetailAdapter(skills);
        // This view is shown whenever the adapter's data is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: the first bottom-of-list trigger sets isLoadEnd and sends a request. A
                // second trigger before a non-empty page or a failure calls loadMoreEnd instead of
                // sending a duplicate request.
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadData();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Reads @LayoutId from the runtime class, so any class running this method must carry the
        // annotation, or annotation is null.
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        return annotation.layoutId();
    }

    @Override
    public void onRefresh() {
        // The following request fetches page 1. The old items are cleared when it succeeds while
        // the spinner is still showing.
        page = 1;
        loadData();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }
}
