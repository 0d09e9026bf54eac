/*
 * Shows one user's service skills in a list and returns the chosen skill to the caller as an
 * activity result. initView must run before initData and initListener, since both use
 * skillAdapter, which it creates over skillList. loadSkills refills skillList with the fetched
 * skills whose audit state is 61 and hands the list back to the adapter. Tapping a voice child
 * plays that skill's sound through one reused MediaPlayer, and tapping a row returns the skill's
 * type, base id and price with result code 2.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ServiceSkillAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSkillActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    ServiceSkillAdapter skillAdapter;
    private List<ServiceSkill> skillList = new ArrayList<>();
    /**
     * One player serves the whole activity: playVoice resets it for each clip and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String user_id;

    @Override
    protected int getLayout() {
        return R.layout.service_skill_activity;
    }

    @Override
    protected void initData() {
        // The intent extra takes priority; a missing or empty one falls back to the stored
        // user_ID, which defaults to an empty string.
        user_id = getIntent().getStringExtra("user_id");
        if (TextUtils.isEmpty(user_id)) {
            user_id = (String) SharedPrefsUtils.get("user_ID", "");
        }
        showLoading();
        loadSkills();
    }

    private void loadSkills() {

        showLoading();
        Map<String, String> strParams = new HashMap<>();
        strParams.put("userid", user_id);
        // The sign is computed while the map holds only userid and is then added, so the request
        // carries both entries.
        String sign = CommonUtils.buildSign2(strParams);
        strParams.put("sign", sign);
        NetworkClient.getApiService().fetchTypeData(strParams).compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ServiceSkill>>(MyApp.getAppContext()) {
                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onSuccess(List<ServiceSkill> data) {
                        // skillList is the list the adapter was built with. Clearing it first
                        // keeps repeated loads from duplicating rows.
                        skillList.clear();
                        if (data!=null&&data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                // Only audit state 61 is kept, so a response of three skills with
                                // one at 61 shows a single row.
                                if (data.get(i).getAudit_state()==61){
                                    skillList.add(data.get(i));
                                }
                            }
                        } else {
                            // The toast appears only for a null or empty response. A response
                            // whose items all fail the filter just shows an empty list.
                            ToastUtils.showShort("未查询到数据");
                        }
                        // Passing skillList itself keeps click positions in initListener indexing
                        // the same list the adapter shows.
                        skillAdapter.setNewData(skillList);
                    }

                    @Override
                    protected void onFinish() {
                        // Ends the loading state that loadSkills set.
                        showContent();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    @Override
    protected void initListener() {
        skillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_voice://播放语音
                        // position indexes skillList, which matches the rows because the adapter
                        // shows that same list.
                        playVoice(skillList.get(position).getUser_Sig_sound());
                        break;
                }
            }
        });
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("skillType", skillList.get(position).getSkill_base_id_exp());
                intent.putExtra("skillTypeBaseId", skillList.get(position).getSkill_base_id());
                intent.putExtra("skill_price", skillList.get(position).getSkill_price());
                // The caller must read result code 2 with the keys skillType, skillTypeBaseId and
                // skill_price.
                setResult(2, intent);
                finish();
            }
        });
    }

    private void playVoice(String voiceUrl) {

        try {
            // reset returns the player to idle so that a new source can be set, even while an
            // earlier clip is playing or preparing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(voiceUrl);
            // prepareAsync() returns at once; playback starts when the source at voiceUrl is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            // Failures are only printed, so no clip plays and the screen shows no message.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("服务技能");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayout.VERTICAL, 1, R.color.dark_grayf8f8));
        // The adapter wraps skillList itself, so changes to that list are what the rows display
        // once notified.
        skillAdapter = new ServiceSkillAdapter(skillList, this);
        mRecyclerView.setAdapter(skillAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // After release the player cannot be reused, so playVoice must not run past this
            // point.
            mediaPlayer.release();
        }
    }
}
