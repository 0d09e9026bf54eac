/*
 * Shows a profile's full medal wall in a three-column grid: every medal in the locally stored
 * catalogue, marked owned or not against the profile's medal list. The screen also shows the
 * owner's nickname, a round avatar and a count of owned medals. The profile arrives as a
 * Serializable extra under "data", which is how InfoFragment's medal label sends it. initView does
 * all the setup. Tapping a medal toasts its create_sys text, and the status bar is styled when the
 * window attaches.
 */
package com.elderix.project.module.common.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

import java.util.Collections;
import java.util.List;

public class MedalActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar_person)
    Toolbar detailToolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;

    /**
     * Created in initView only when a profile was passed; otherwise it stays null.
     */
    private PersonMedalAdapter medalAdapter;

    /**
     * Number of owned medals found during initView, shown in the header text.
     */
    private int medalCount = 0;

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        featureFlags.setToolbarEnabled(false);
    }

    @Override
    protected void initView() {
        setSupportActionBar(detailToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_base_back_white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PersonalCenterData personalData = (PersonalCenterData) bundle.getSerializable("data");
            if (personalData != null) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

                List<UserMedalBean> userMedalBeans = DaoManager.getInstance().getDaoSession().getUserMedalBeanDao().loadAll();
                // Uses the same ownership match as InfoFragment and also counts the matches. The
                // break means each catalogue medal is counted at most once, even if its id appears
                // several times in the profile's list. For example, 12 stored medals of which 5
                // ids appear in user_medal give medalCount 5.
                if (userMedalBeans != null && userMedalBeans.size() > 0) {
                    if (personalData.getUser_medal() != null && personalData.getUser_medal().size() > 0) {
                        for (int i = 0; i < userMedalBeans.size(); i++) {
                            for (int j = 0; j < personalData.getUser_medal().size(); j++) {
                                if (String.valueOf(userMedalBeans.get(i).getId()).equals(personalData.getUser_medal().get(j).getXu_id())) {
                                    userMedalBeans.get(i).setHave(true);
                                    userMedalBeans.get(i).setOrderNum(100);
                                    medalCount += 1;
                                    break;
                                } else {
                                    userMedalBeans.get(i).setHave(false);
                                }
                            }
                        }

                    }
                }
                // Unlike the fragment, this sorts the whole list with no four-item limit; a null
                // list reaches the adapter as it is.
                if (userMedalBeans != null) {
                    Collections.sort(userMedalBeans);
                }

                medalAdapter = new PersonMedalAdapter(userMedalBeans);
                recyclerView.setAdapter(medalAdapter);
                medalAdapter.setOnItemClickListener(this);
                tvNick.setText(personalData.getName_nick());

                // Only name_color 1 selects color_name; every other value uses color_333333.
                if (personalData.getName_color() == 1) {
                    tvNick.setTextColor(ColorUtils.getColor(R.color.color_name));
                } else {
                    tvNick.setTextColor(ColorUtils.getColor(R.color.color_333333));
                }

                ImageLoader.loadCircle(this, personalData.getUser_pic(), ivHead);
                tvGiftCount.setText("获得" + medalCount + "枚勋章");
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_medal;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exceptions from the item lookup or the toast are dropped without logging.
        try {
            if (adapter.getData().get(position) instanceof UserMedalBean) {
                ToastUtils.showShort(((UserMedalBean) adapter.getData().get(position)).getCreate_sys());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Makes the status bar transparent with light mode off, then pushes the toolbar down by
        // the status-bar height so it is not drawn under the bar.
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.addMarginTopEqualStatusBarHeight(detailToolbar);
    }

}
