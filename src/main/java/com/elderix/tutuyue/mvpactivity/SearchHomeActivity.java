/*
 * Search home screen with no behaviour of its own. The base class builds it from the layout named
 * in its @LayoutId annotation, and its three init hooks are empty.
 */
package com.elderix.tutuyue.mvpactivity;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;

@LayoutId(layoutId = R.layout.activity_search_home)
public class SearchHomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return getClass().getAnnotation(LayoutId.class).layoutId();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
