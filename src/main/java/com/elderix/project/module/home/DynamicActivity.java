package com.elderix.project.module.home;

import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.R;

public class DynamicActivity extends BaseActivity {
    @Override
    protected void initView() {
        setToolbarTitle("动态广场");
        // Hosts DynamicFragment in the R.id.cl container of layout_constraintlayout.
        // A recreated screen already has the fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.cl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cl, DynamicFragment.newInstance()).commit();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_constraintlayout;
    }
}
