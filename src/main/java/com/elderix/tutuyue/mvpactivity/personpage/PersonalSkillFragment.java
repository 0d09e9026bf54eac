/*
 * Lists one user's service skills in a fragment. newInstance stores the userId argument, and
 * initView sets up the list and its click handlers around skillList, which the adapter shares.
 * onLazyInitView reads the argument and calls loadSkills, which fetches once, keeps only entries
 * with audit state 61 and hands the list to the adapter. Tapping a row opens
 * SkillUserDetailActivity. The btn_xiadan child either opens XiadanActivity for another user's
 * active skill or opens SkillEditActivity for the viewer's own skill.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.module.mine.SkillEditActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ServiceSkillDetailAdapter;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSkillFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
     RecyclerView mRecyclerView;
    private ServiceSkillDetailAdapter skillAdapter;
    /**
     * The same list object is given to the adapter in initView and to setNewData, so the clear and
     * add calls in loadSkills act on what the adapter shows.
     */
    private List<ServiceSkill>skillList=new ArrayList<>();
    public static PersonalSkillFragment newInstance(String userId) {
        PersonalSkillFragment fragment= new PersonalSkillFragment();
        Bundle b=new Bundle();
        // Read back under the same key in onLazyInitView.
        b.putString("userId",userId);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));
        skillAdapter = new ServiceSkillDetailAdapter(skillList, getContext());
        mRecyclerView.setAdapter(skillAdapter);
        // Shown by the adapter while skillList is empty, for example before loading finishes or
        // when no skill passes the audit filter.
        skillAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        skillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_xiadan:
                        // Ownership is decided by comparing with the stored user_ID preference.
                        // With no stored value the default is an empty string, so any non-empty id
                        // is treated as another user's.
                        if(!skillList.get(position).getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                            // An inactive skill only gets a short toast; nothing is opened.
                            if (skillList.get(position).isStart_bit()) {
                                // The order screen gets this row's user id, skill type, price,
                                // base id and cover.
                                Intent i = new Intent(getContext(), XiadanActivity.class);
                                i.putExtra("userId", skillList.get(position).getUser_all_id());
                                i.putExtra("skill_type", skillList.get(position).getSkill_base_id_exp());
                                i.putExtra("skill_price", skillList.get(position).getSkill_price());
                                i.putExtra("skillTypeBaseId", skillList.get(position).getSkill_base_id());
                                i.putExtra("skill_cover", skillList.get(position).getSkill_pic());
                                ActivityUtils.startActivity(i);
                            } else {
                                ToastUtils.showShort("该技能已下架");
                            }
                        }else{
                            // own skill: open the editor when it has a real skill id
                            try {
                                if (!TextUtils.isEmpty(skillList.get(position).getSkill_id()) && !skillList.get(position).getSkill_id().equals("0")) {
                                    if (CommonUtils.isFastClick()) return;
                                    Bundle bundle = new Bundle();
                                    // The cast needs ServiceSkill to be Serializable; if it
                                    // throws, the catch below swallows it and nothing opens.
                                    bundle.putSerializable("data", (Serializable) skillList.get(position));
                                    ActivityUtils.startActivity(bundle, SkillEditActivity.class);
                                }
                            }catch (Exception e){
                            }
                        }

                        break;
                }
            }
        });
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside skillList throws inside this try, and the tap is ignored.
                try {
                    Intent i = new Intent(getContext(), SkillUserDetailActivity.class);
                    i.putExtra("skill_id", skillList.get(position).getSkill_id());
                    i.putExtra("skill_base_id", skillList.get(position).getSkill_base_id());
                    i.putExtra("user_id", skillList.get(position).getUser_all_id());
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            String userId=bundle.getString("userId");
            // The request is made only when a userId argument was given and passes the ObjectUtils.isNotEmpty
            // check.
            if(ObjectUtils.isNotEmpty(userId)){
                loadSkills(userId);
            }
        }
    }

    public void loadSkills(String userId){
        // Requests only while skillList is empty. Once a load has kept at least one skill, later
        // calls return at once, while a load that kept none lets the next call ask again.
        if(skillList!=null&&skillList.size()>0){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        // The sign is computed over a map holding only userid, before sign is added.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService()
                .fetchPersonalSkills(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ServiceSkill>>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<ServiceSkill> serviceSkill) {
                        // Clearing first makes each response replace the list rather than add to
                        // it. A null or empty response leaves the list empty, which brings up the
                        // empty view.
                        skillList.clear();
                        if(serviceSkill!=null
                                &&serviceSkill.size()>0){

                            for (int i = 0; i < serviceSkill.size(); i++) {
                                // Only audit state 61 is kept: a response of three skills with
                                // states 61, 60 and 61 leaves two rows.
                                if(serviceSkill.get(i).getAudit_state()==61) {
                                    skillList.add(serviceSkill.get(i));
                                }
                            }
                        }
                        skillAdapter.setNewData(skillList);
                    }

                    @Override
                    protected void onFail(int resultCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
    @Override
    protected int getLayout() {
        // This layout must contain recycle_view, which PersonalSkillFragment_ViewBinding looks up
        // as a required view.
        return R.layout.skill_view;
    }
}
