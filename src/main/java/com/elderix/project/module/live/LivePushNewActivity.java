/*
 * Push screen built on BaseLiveNewActivity that supplies the live_push_activity layout and no
 * presenter. Its empty initListener, initView and initData replace the base versions without
 * calling them.
 */
package com.elderix.project.module.live;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter2;

public class LivePushNewActivity extends BaseLiveNewActivity
{

    @Override
    protected BasePresenter2 createPresenter()
    {
        return null;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.live_push_activity;
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void initData()
    {

    }
}
