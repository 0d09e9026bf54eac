/*
 * Screen whose initView sets the toolbar title and fills the container R.id.cl with a new
 * FindPlayFragment, inside a constraint-layout page.
 */
package com.elderix.project.module.home;

import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.R;

public class FindPlayActivity extends BaseActivity {

    @Override
    protected void initView() {
        setToolbarTitle("在玩");
        getSupportFragmentManager().beginTransaction().replace(R.id.cl, FindPlayFragment.newInstance()).commit();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_constraintlayout;
    }
}
