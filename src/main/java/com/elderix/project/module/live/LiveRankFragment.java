/*
 * Rank tab whose only action is a button that opens RandomActivity. newInstance attaches an empty
 * Bundle as arguments, and initView sets nothing up.
 */
package com.elderix.project.module.live;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.RandomActivity;
import com.elderix.tutuyue.R;

public class LiveRankFragment extends BaseFragment {
    @BindView(R.id.btn_rank)
    Button btnRank;

    public static LiveRankFragment newInstance() {
        LiveRankFragment fragment = new LiveRankFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_live_rank;
    }

    @Override
    protected void initView() {

    }
    /**
     * Bound to btn_rank by the binding class, which sends the clicks here through a debouncing
     * listener.
     */
    @OnClick(R.id.btn_rank)
    public void onViewClicked() {
        ActivityUtils.startActivity(RandomActivity.class);
    }
}
