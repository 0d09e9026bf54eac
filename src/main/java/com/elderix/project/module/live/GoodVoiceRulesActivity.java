/*
 * Shows the rules page of a voice activity from locally stored background data. On start it reads
 * all stored background records; if there is at least one, it shows the first record's background
 * image and its first rules image. Two tabs then switch the rules image between that record's two
 * rules URLs, each sized to its own aspect ratio. Each image comes from a local file named by the
 * MD5 of its URL when that file exists; otherwise it is loaded from the URL and handed to
 * CommonUtils.downloadImage.
 */
package com.elderix.project.module.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.model.data.SoundactivityBgData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.io.File;
import java.util.List;

public class GoodVoiceRulesActivity extends BaseActivity {

    /**
     * Bound to the iv_bangdan view, this holds the rules image, whose size loadRules resets on
     * every switch.
     */
    @BindView(R.id.iv_bangdan)
    ImageView ivRules;
    /**
     * Screen width in pixels, read in initView. loadRules depends on it, so loadRules must not run
     * before initView.
     */
    private int width;
    /**
     * Only element 0 is ever used. An empty list leaves both images unset and makes the tab clicks
     * do nothing.
     */
    private List<SoundactivityBgData> soundBgList;
    @BindView(R.id.iv_act_bg)
    ImageView ivActBg;

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        config.setToolbarEnabled(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_good_voice_rules;
    }

    /**
     * Runs once the window exists, making the status bar transparent and turning light mode off
     * for it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(GoodVoiceRulesActivity.this,false);
    }

    @Override
    protected void initView() {
        width = DisplayUtil.getScreenWidth();
        soundBgList = DaoManager.getInstance().getDaoSession().getSoundactivityBgDataDao().loadAll();
        if (CollectionUtils.isNotEmpty(soundBgList)) {
            loadBackground(soundBgList.get(0));
        }
    }

    /**
     * Because the cache name is the MD5 of the URL, the same URL always maps to the same file.
     * BitmapFactory.decodeFile returns null for a file it cannot decode, which would leave the
     * view without an image.
     */
    private void loadBackground(SoundactivityBgData soundactivityBgData) {
        //加载背景图
        String imgPath = AppConfig.imageDir + "/" + CommonUtils.md5(soundactivityBgData.getGroup_name());
        File imgFile = new File(imgPath);
        if (imgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            ivActBg.setImageBitmap(bitmap);
        } else {
            ImageLoader.load(this, soundactivityBgData.getGroup_name(), ivActBg);
            CommonUtils.downloadImage(this, soundactivityBgData.getGroup_name(), false);
        }
        loadRules(soundactivityBgData.getGroup_values(), 1);
    }

    /**
     * flag 1 sizes the image to a 750:2740 ratio and any other value to 750:1606. On a 1080 px
     * screen that is 1080*2740/750.0 = 3945.6, cast to 3945 px, or 1080*1606/750.0 = 2312.64, cast
     * to 2312 px.
     */
    private void loadRules(String url, int flag) {
        RelativeLayout.LayoutParams layoutParams = null;
        if (flag == 1) {
            layoutParams = new RelativeLayout.LayoutParams(width, (int) (width * 2740 / 750.0));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(width, (int) (width * 1606 / 750.0));
        }
        ivRules.setLayoutParams(layoutParams);
        String imgPath = AppConfig.imageDir + "/" + CommonUtils.md5(url);
        File imgFile = new File(imgPath);
        if (imgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            ivRules.setImageBitmap(bitmap);
        } else {
            ImageLoader.load(this, url, ivRules);
            CommonUtils.downloadImage(this, url, false);
        }
    }

    /**
     * Tab 1 restores the first rules URL with its taller ratio, and tab 2 shows the second URL
     * with the shorter ratio.
     */
    @OnClick({R.id.iv_back_active, R.id.tv_1, R.id.tv_2})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back_active:
                finish();
                break;
            case R.id.tv_1:
                if (CollectionUtils.isNotEmpty(soundBgList))
                    loadRules(soundBgList.get(0).getGroup_values(), 1);
                break;
            case R.id.tv_2:
                if (CollectionUtils.isNotEmpty(soundBgList))
                    loadRules(soundBgList.get(0).getGroup_values_two(), 2);
                break;
        }
    }

}
