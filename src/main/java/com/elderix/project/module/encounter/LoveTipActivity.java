/*
 * Shows a static screen from the activity_love_tip layout under a fixed toolbar title.
 */
package com.elderix.project.module.encounter;

import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.R;

public class LoveTipActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_love_tip;
    }

    @Override
    protected void initView() {
        setToolbarTitle("亲密攻略");
    }
}
