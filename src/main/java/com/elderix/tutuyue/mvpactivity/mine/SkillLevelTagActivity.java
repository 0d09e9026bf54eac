/*
 * Shows cached skill categories in a four-column grid and returns the tapped one to the calling
 * screen as a result. Categories come from the local database. When none are cached, it asks the
 * server for base data using the stored user id, and it does not fill the grid in that case. The
 * adapter is given the same list that the click handler indexes, so grid positions match list
 * positions.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.ApiService;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;
import com.elderix.tutuyue.mvpactivity.main.adapter.SkillLevelAdapter;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能分类
 */
public class SkillLevelTagActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.skill_title)
    ActivityTitle mTitle;
    private SkillLevelAdapter adapter;
    /**
     * Shared by the adapter and onItemClick; the adapter is built on this very instance.
     */
    private List<SkillLevStateBean> skillLevels = new ArrayList<>();
    @Override
    protected void initListener() {
        loadSkillLevels();
    }


    /**
     * Uses adapter, so initView must already have created it; a missing stored user id falls back
     * to an empty string.
     */
    private void loadSkillLevels() {
        List<SkillLevStateBean> list = DaoManager.getInstance().getDaoSession().getSkillLevStateBeanDao().queryBuilder().list();
        if(list !=null && list.size() > 0) {
            skillLevels.addAll(list);
            adapter.setNewData(skillLevels);
        }else {
            String userId = SharedPrefsUtils.getString("user_ID", "");
            ApiService.fetchBaseKey(userId);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_level_tag;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        // Four items per row, so ten categories take three rows, the last holding two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
         adapter = new SkillLevelAdapter(skillLevels);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends result code 3 with the category's label and its numeric id as a string, then closes;
     * with an empty list a tap returns nothing.
     */
    @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        if(skillLevels.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("skillTitle", skillLevels.get(i).getGroup_values());
            intent.putExtra("skillId", String.valueOf(skillLevels.get(i).getId()));
            setResult(3, intent);
            finish();
        }
    }
}
