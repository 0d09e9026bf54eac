/*
 * Shows one level page for the signed-in user, wealth for type 0 and charm for type 1, with type
 * taken from the arguments set by newInstance. initView reads the type, then sets up a
 * three-column icon grid with a header and a footer of upgrade tips chosen by type. onLazyInitView
 * sends the level request for that type. The callback fills the level views and progress bar from
 * the first response element and appends icons from the second into list, the same list the
 * adapter displays.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.LevelData;
import com.elderix.tutuyue.bean.LevelIcon;
import com.elderix.tutuyue.bean.LevelResponse;
import com.elderix.tutuyue.mvpactivity.mine.adapter.LevelIconAdapter;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineLevelWealthFragment extends BaseFragment {


    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.pb_level)
    ProgressBar pbLevel;
    @BindView(R.id.pb_level_bg)
    View pbLevelBg;
    @BindView(R.id.tv_up_tip)
    TextView tvUpTip;
    @BindView(R.id.rv_icon)
    RecyclerView rvIcon;
    /**
     * Not bound by annotation; createFooterView assigns it from the footer layout.
     */
    TextView tvContent;
    LevelIconAdapter levelIconAdapter;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;

    /**
     * Read in initView before the footer is built or data is loaded, since both branch on it.
     */
    private int type;

    /**
     * The value is stored as "type"; the pager passes only 0 and 1.
     */
    public static MineLevelWealthFragment newInstance(int position) {
        MineLevelWealthFragment fragment = new MineLevelWealthFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared with levelIconAdapter and filled later by the request callback.
     */
    ArrayList<LevelIcon> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_level_wealth;
    }

    @Override
    protected void initView() {

        // Needs arguments set by newInstance; a fragment created another way has none to read.
        type = getArguments().getInt("type");
        rvIcon.setLayoutManager(new GridLayoutManager(getContext(), 3));
        levelIconAdapter = new LevelIconAdapter(list);
        // Header and footer are attached before setAdapter, so the grid shows them around the
        // icons from the first layout.
        levelIconAdapter.addHeaderView(createHeaderView());
        levelIconAdapter.addFooterView(createFooterView());
        rvIcon.setAdapter(levelIconAdapter);

    }


    private View createHeaderView() {
        View headView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_mine_level_wealth_header, null);
        return headView;
    }


    private View createFooterView() {
        View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_mine_level_wealth_footer, null);
        tvContent = footerView.findViewById(R.id.tv_content);
        // Type 0 gets the six-item wealth tip list; any other type gets the four-item charm list.
        if (this.type == 0) {
            tvContent.setText("1、每日签到；\n" +
                    "2、技能下单； \n" +
                    "3、宝箱抽奖； \n" +
                    "4、完成日常任务； \n" +
                    "5、点亮勋章； \n" +
                    "6、最快的升级方式还是送礼物给主播哦。");
        } else {
            tvContent.setText("1、成为主播礼物收益；\n" +
                    "2、成为技能达人接单；\n" +
                    "3、完成日常任务；\n" +
                    "4、点亮勋章。");
        }

        return footerView;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The callback writes into levelIconAdapter and bound views, so it depends on initView
        // having run.
        loadLevelData();
    }


    private void loadLevelData() {


        Map<String, String> params = new HashMap<>();

        params.put("userid", UserManager.getInstance().getUserId());
        // Sign is computed over a map that holds only userid, and is added after, so it never
        // signs itself.
        params.put("sign", CommonUtils.buildSign2(params));

        // Type 1 asks for the charm level; any other value asks for the treasure level.
        String url = type == 1 ? "Api/UserCharmLevel.aspx" : "Api/UserTreasureLevel.aspx";
        HttpClient
                .getRepository(url)
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<LevelResponse>>() {
                    @Override
                    public void onResult(List<LevelResponse> response) {

                        handleResult(response);
                    }

                    // Both parts are optional and handled on their own: with one element only the
                    // level is shown and the grid stays empty, and without userData only the icons
                    // fill in.
                    public void handleResult(List<LevelResponse> levelResponses) {
                        if (levelResponses != null && levelResponses.size() > 0) {
                            if (levelResponses.get(0).getUserData() != null && levelResponses.get(0).getUserData().size() > 0) {
                                LevelData data = levelResponses.get(0).getUserData().get(0);
                                showLevel(data);

                            }
                            if (levelResponses.size() > 1) {
                                if (levelResponses.get(1).getIconData() != null) {
                                    // Appends without clearing, so a repeated successful load adds
                                    // its icons after those already in list.
                                    list.addAll(levelResponses.get(1).getIconData());
                                    // Hands the adapter the same list instance it was built with,
                                    // after the append.
                                    levelIconAdapter.setNewData(list);
                                }
                            }
                        }


                    }

                    @Override
                    public void onEmpty() {
                        // Empty results and failures both end in showEmpty, and the error code and
                        // message are not used.
                        showEmpty();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        showEmpty();
                    }
                });
    }

    /**
     * Fills the level texts and progress bar, then places the experience label so its centre sits
     * at the user's point along the bar.
     */
    private void showLevel(LevelData data) {
        ImageLoader.load(getContext(), data.getIcon(), ivLevel);
        tvCurrent.setText(data.getCurrentLevelExt());
        tvNext.setText(data.getNextLevelExt());
        tvUpTip.setText("还差" + data.getNeedExp() + "经验升级为“" + data.getNextLevelExt() + "”等级");
        // Concatenating with "" makes a string, so setText shows the number instead of treating it
        // as a resource id.
        tvCurrentNum.setText(data.getUserExp()+"");
        // The bar runs from 0 to maxExp; userExp is its position.
        pbLevel.setMax(data.getMaxExp());
        pbLevel.setProgress(data.getUserExp());
        // Measuring with UNSPECIFIED gives the label its natural width for the text just set,
        // before the next layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvCurrentNum.measure(w, h);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvCurrentNum.getLayoutParams();
        // With a bar 600 px wide, progressExt 0.25 and a label 40 px wide, the left margin is 600
        // * 0.25 - 20 = 130. If pbLevelBg has not been laid out yet its width is 0, so the margin
        // becomes minus half the label width.
        params.setMargins((int) (pbLevelBg.getWidth() * data.getProgressExt() - tvCurrentNum.getMeasuredWidth()/2), 0, 0, SizeUtils.dp2px(9.0f));//4个参数按顺序分别是左上右下
        tvCurrentNum.setLayoutParams(params);

    }
}
