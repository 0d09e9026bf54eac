/*
 * Player screen built on BaseLiveNewActivity. It supplies the layout_base_live_view_new layout and
 * no presenter, leaves view and listener setup to the base class, and loads no data of its own.
 */
package com.elderix.project.module.live;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter2;

public class LivePlayNewActivity extends BaseLiveNewActivity
{

    @Override
    protected BasePresenter2 createPresenter()
    {
        return null;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_base_live_view_new;
    }

    @Override
    protected void initListener()
    {
        super.initListener();
    }

    @Override
    protected void initView()
    {
        super.initView();
    }

    @Override
    protected void initData()
    {

    }
}
