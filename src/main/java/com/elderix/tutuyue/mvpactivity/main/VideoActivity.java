/*
 * A full-screen screen with a vertical list that snaps one page per swipe, plus a back button and
 * a "more" action sheet. No presenter is created and no list adapter is set here. Setup runs in
 * initView, and all click handling goes through onViewClicked.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.widget.ActionSheetDialog;
import com.elderix.tutuyue.widget.VerticalRecyclerView;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_praise_anim)
    RelativeLayout ivPraiseAnim;
    @BindView(R.id.recyclerView)
    VerticalRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Setting the fullscreen window flag hides the status bar for this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper settles each fling on a single item, so each item fills the list like a
        // page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both ids: tv_more opens the action sheet, and tv_title_back closes the
     * activity.
     */
    @OnClick({R.id.tv_more, R.id.tv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                report();
                break;
            case R.id.tv_title_back:
                finish();
                break;
        }
    }

    /**
     * Builds a fresh sheet on every tap with two black items; addSheetItem returns the dialog, so
     * the items chain before show.
     */
    private void report() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).build();
        actionSheetDialog.addSheetItem("举报", ActionSheetDialog.SheetColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick2(int which) {

            }
        }).addSheetItem("拉黑", ActionSheetDialog.SheetColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick2(int which) {

            }
        });
        actionSheetDialog.show();
    }
}
