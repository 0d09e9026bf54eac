/*
 * Shows the locally stored skill types in a four-column grid and works in one of two modes, chosen
 * by the "needSure" intent extra. In selection mode the user marks one type and confirms with the
 * title bar's "more" button, which returns result code 2 with "typeTitle" and "typeId". In that
 * mode the user's own skills are also fetched so that types with audit state 60 or 61 can't be
 * picked. With needSure false, a tap opens SkillDetailActivity, unless "isFromReward" is set, in
 * which case the tapped type is returned at once with the same result.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.main.SkillDetailActivity;
import com.elderix.tutuyue.mvpactivity.main.adapter.SkillTypeAdapter;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.rx.RxTransformers;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Null when the local type table is empty, because the adapter is created only for a non-empty
     * list.
     */
    private SkillTypeAdapter typeAdapter;
    private List<TypeBean> typeList;
    /**
     * Both selection fields are set only by onItemClick. The confirm button refuses to finish
     * while either one is empty.
     */
    private String selectedTypeTitle;
    private String selectedTypeId;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.skill_title)
    ActivityTitle mTitle;
    /**
     * Defaults to true. If the activity starts with no extras it stays true, but loadSkills is not
     * called, so no audit states are applied.
     */
    private boolean needSure = true;
    private boolean isFromReward = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // In browse mode the title's confirm action is never wired, because each tap acts on its
        // own.
        if(!needSure){
            return;
        }
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(selectedTypeId) || TextUtils.isEmpty(selectedTypeTitle)) {
                    showToast("请选择技能分类！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("typeTitle", selectedTypeTitle);
                intent.putExtra("typeId", selectedTypeId);
                // Result code 2 with the two extras is the same contract used by the isFromReward
                // path in onItemClick.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // All TypeBean rows come from the local database. The same list object is later mutated
        // for checked and audit state and handed back to the adapter.
        typeList = DaoManager.getInstance().getDaoSession().getTypeBeanDao().queryBuilder().list();
        if (typeList != null && typeList.size() > 0) {
            typeAdapter = new SkillTypeAdapter(typeList);
            typeAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(typeAdapter);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both flags are read only when extras exist. Otherwise the field defaults above
            // apply.
            needSure = bundle.getBoolean("needSure", true);
            isFromReward = bundle.getBoolean("isFromReward", false);
            if(needSure){
                mTitle.setMoreTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
                loadSkills();
            }else {
                // Blanking the "more" text hides the confirm action in browse mode.
                mTitle.setMoreText("");
            }

        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (typeList == null)
            return;
        // The entry whose group key is "所有分类" is a catch-all and can't be chosen in either mode.
        if (typeList.get(i).getGroup_key().equals("所有分类")) {
            showToast("请选择其它分类！");
            return;
        }
        if(needSure){
            // Types whose audit state is 60 or 61, as set by loadSkills, ignore the tap, so they
            // can't be selected.
            if(typeList.get(i).getAudit_state() == 61 || typeList.get(i).getAudit_state() == 60) return;
            selectedTypeTitle = typeList.get(i).getGroup_key();
            selectedTypeId = String.valueOf(typeList.get(i).getType_id());
            // Single selection: every item is unchecked before the tapped one is checked, then the
            // whole list is pushed to the adapter to redraw.
            for (int j = 0; j < typeList.size(); j++) {
                typeList.get(j).setChecked(false);
            }
            typeList.get(i).setChecked(true);
            typeAdapter.setNewData(typeList);
        }else {
            // Browse mode: the tapped TypeBean is passed as a Parcelable under "typeDetailData".
            if(!isFromReward){
                Bundle bundle = new Bundle();
                bundle.putParcelable("typeDetailData", typeList.get(i));
                openActivity(SkillDetailActivity.class, bundle);
            }else {
                // The reward path applies the same audit-state block, then returns the choice
                // immediately without a confirm step.
                if(typeList.get(i).getAudit_state() == 61 || typeList.get(i).getAudit_state() == 60) return;
                selectedTypeTitle = typeList.get(i).getGroup_key();
                selectedTypeId = String.valueOf(typeList.get(i).getType_id());
                Intent intent = new Intent();
                intent.putExtra("typeTitle", selectedTypeTitle);
                intent.putExtra("typeId", selectedTypeId);
                setResult(2, intent);
                finish();
            }
        }

    }

    private void loadSkills(){
        Map<String,String>map = new HashMap<> ();
        map.put("userid", SharedPrefsUtils.getString("user_ID",""));
        // The sign is computed while the map holds only "userid", so the sign value itself is not
        // part of its input.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchPersonalSkills(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ServiceSkill>>(MyApp.getAppContext()) {
                    // Network errors and failures are ignored, and the grid simply shows no audit
                    // states.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<ServiceSkill> result) {
                        // Each returned skill is matched to types by comparing skill_base_id with
                        // the type id as a string; for example, type_id 12 matches skill_base_id
                        // "12". The skill's audit_state is then copied onto that type.
                        for (int i = 0; i < result.size(); i++) {
                            for (int j = 0; j < typeList.size(); j++) {
                                if(result.get(i).getSkill_base_id().equals(""+typeList.get(j).getType_id())){
                                    typeList.get(j).setAudit_state(result.get(i).getAudit_state());
                                }
                            }
                        }
                        if (typeList != null && typeList.size() > 0) {
                            typeAdapter.setNewData(typeList);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errorCode, String errMsg) {

                    }
                });
    }
}
