/*
 * Shows the gifts a user has received, using the PersonalCenterData passed in the intent's "data"
 * extra. It fills a three-column grid with the gifts, shows the nickname colored by a flag and a
 * circular avatar, and totals gift counts into a label. The screen uses its own toolbar with a
 * white back arrow. Once the window is attached, the status bar is made transparent and the
 * toolbar is pushed down by its height.
 */
package com.elderix.project.module.common.person;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.tutuyue.R;

public class GiftActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.toolbar_person)
    Toolbar detailToolbar;


    /**
     * Running total of gift_number across all gifts; it starts at 0 and is only added to in
     * initView.
     */
    private int giftCount = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_gift;
    }
    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // This screen sets up its own toolbar, so the base toolbar is hidden.
        config.setToolbarEnabled(false);
    }
    @Override
    protected void initView() {
        setSupportActionBar(detailToolbar);
        // The action bar is configured only if one exists; it shows the back arrow and hides the
        // title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_base_back_white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            PersonalCenterData pcData = (PersonalCenterData) bundle.getSerializable("data");
            // Without the data object, the grid, name, avatar and count are all left empty.
            if (pcData != null){
                // Fixed size lets the grid skip re-measuring itself when its items change.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(this,3));
                PersonGiftAdapter personGiftAdapter= new PersonGiftAdapter(pcData.getUser_gift());
                recyclerView.setAdapter(personGiftAdapter);

                tvNick.setText(pcData.getName_nick());
                // 名字的颜色种类
                if (pcData.getName_color() == 1){
                    tvNick.setTextColor(ColorUtils.getColor(R.color.color_name));
                }else{
                    tvNick.setTextColor(ColorUtils.getColor(R.color.color_333333));
                }

                ImageLoader.loadCircle(this, pcData.getUser_pic(),ivHead);

                // For example, gifts with numbers 2 and 5 give a label count of 7; a null or empty
                // list shows 0.
                if (ObjectUtils.isNotEmpty(pcData.getUser_gift()) && pcData.getUser_gift().size() > 0){
                    for (int i =0 ; i < pcData.getUser_gift().size() ; i++){
                        giftCount += pcData.getUser_gift().get(i).getGift_number();
                    }
                    tvGiftCount.setText("获得礼物"+giftCount+"个");
                }else{
                    tvGiftCount.setText("获得礼物"+"0"+"个");
                }


            }
        }
    }
    /**
     * Runs once the window exists, so the status bar color and light mode can take effect.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
        BarUtils.setStatusBarLightMode(this, false);
        // Adds a top margin equal to the status bar height so the toolbar sits below the
        // transparent status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(detailToolbar);
    }
}
