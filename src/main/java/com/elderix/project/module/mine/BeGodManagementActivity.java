/*
 * Shows the current user's service skills in a list under a header of order statistics. initView
 * builds the header, attaches it together with the empty view, then requests the day statistics
 * and the skill list. The day, week and month labels request the statistics again with type 0, 1
 * or 2, and each reply redraws the four figures and highlights the chosen label. Tapping a skill
 * opens its detail screen, its btn_xiadan child opens SkillEditActivity for a result, and a result
 * code of 2 reloads the skills. Failed requests are ignored, leaving the current display
 * unchanged.
 */
package com.elderix.project.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.SkillAccpetPerData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeGodManagementActivity extends BaseActivity implements View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.recycleview)
  RecyclerView mRecyclerView;
  private MultiTypeListAdapter adapter;
  /**
   * Skill rows given to the adapter; cleared and refilled on each load, so a reload after editing
   * replaces the rows rather than appending to them.
   */
  private List<MultiItemEntity> skills = new ArrayList<>();
  /**
   * Header views are found once in inflateStatsHeader and reused by showStats for every reply, so
   * inflateStatsHeader must run before any statistics request is made.
   */
  private TextView tvDay;
  private TextView tvWeek;
  private TextView tvMonth;
  private TextView tvAcceptTimes; // 接单次数
  private TextView tvCallTime;  // 跳单次数
  private TextView tvConnectivity; // 接单率
  private TextView tvZuanshiTotal; // 钻石总收益

  @Override
  protected int getLayout() {
    return R.layout.activity_begod_management;
  }

  @Override
  protected void initView() {
    setToolbarTitle("大神管理");
    View view = inflateStatsHeader();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MultiTypeListAdapter();
    // Keeps the header visible while the skill list is empty, so the statistics stay reachable
    // with the empty view below them.
    adapter.setHeaderAndEmpty(true);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    adapter.addHeaderView(view);
    View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty, null);
    adapter.setEmptyView(emptyView);
    // Type 0 is the day period, matching the tv_day case in onClick.
    loadOrderInfo(0);
    loadSkills();
  }

  private void loadSkills() {
    Map<String, String> params = new HashMap<>();
    params.put("userid", UserManager.getInstance().getUserId());
    params.put("sign", CommonUtils.buildSign2(params));
    String url = "Api/personalskillall.aspx";
    HttpClient.getRepository(url)
        .params(params)
        .bindLifecycle(bindUntilDestroy())
        .call(new ResultCallback<List<ServiceSkill>>() {

          @Override
          public void onResult(List<ServiceSkill> data) {
            handleSkills(data);
          }

          // Replaces the whole list with the server reply before handing it back to the adapter.
          public void handleSkills(List<ServiceSkill> data) {
            skills.clear();
            skills.addAll(data);
            adapter.setNewData(skills);
          }

          @Override
          public void onFail(String code, String msg) {
          }
        });
  }

  private void loadOrderInfo(int type) {
    HashMap<String, String> params = new HashMap<>();
    params.put("userID", UserManager.getInstance().getUserId());
    params.put("typeID", "" + type);
    params.put("sign", CommonUtils.buildSign2(params));
    String url = "Api/GetSkillOrderInfo.aspx";
    HttpClient.getRepository(url)
        .params(params)
        .bindLifecycle(bindUntilDestroy())
        .call(new ResultCallback<SkillAccpetPerData>() {
          @Override
          public void onResult(SkillAccpetPerData data) {
            handleOrderInfo(data);
          }

          public void handleOrderInfo(SkillAccpetPerData data) {
            // A null or empty reply keeps the figures and highlight of the previously shown
            // period.
            if (ObjectUtils.isNotEmpty(data)) {
              // The requested type is stamped onto the reply so showStats knows which label to
              // highlight.
              data.setType(type);
              showStats(data);
            }
          }

          @Override
          public void onFail(String code, String msg) {
          }
        });
  }

  private View inflateStatsHeader() {
    View view = LayoutInflater.from(this).inflate(R.layout.item_skill_accept, null);
    tvDay = view.findViewById(R.id.tv_day);
    tvWeek = view.findViewById(R.id.tv_week);
    tvMonth = view.findViewById(R.id.tv_month);
    tvAcceptTimes = view.findViewById(R.id.tv_accept_times);
    tvCallTime = view.findViewById(R.id.tv_call_time);
    tvConnectivity = view.findViewById(R.id.tv_connectivity);
    tvZuanshiTotal = view.findViewById(R.id.tv_zuanshi_total);
    // The invite entry and the three period labels all route to this activity's onClick.
    LinearLayout layout = view.findViewById(R.id.ll_yqjl_be_god);
    layout.setOnClickListener(this);
    tvDay.setOnClickListener(this);
    tvWeek.setOnClickListener(this);
    tvMonth.setOnClickListener(this);
    return view;
  }

  /**
   * Each figure is drawn as two lines, the value with its unit at size 15 above a caption at size
   * 14; for example, a total of 12 becomes "12次" above "接单数".
   */
  private void showStats(SkillAccpetPerData data) {
    SpanUtils.with(tvAcceptTimes)
        .append(data.getTotalNumber() + "次").setFontSize(15, true).appendLine()
        .append("接单数").setFontSize(14, true)
        .create();
    SpanUtils.with(tvCallTime)
        .append(data.getFailNumber() + "次").setFontSize(15, true).appendLine()
        .append("跳单次数").setFontSize(14, true)
        .create();
    SpanUtils.with(tvConnectivity)
        .append(data.getSuccessRate() + "%").setFontSize(15, true).appendLine()
        .append("接单率").setFontSize(14, true)
        .create();
    SpanUtils.with(tvZuanshiTotal)
        .append(data.getMoneyAll() + "钻").setFontSize(15, true).appendLine()
        .append("钻石收益").setFontSize(14, true)
        .create();
    // Type 0 turns the day label white, 1 the week label, and any other value the month label; the
    // other two labels take color_FEE3CF.
    if (data.getType() == 0) {
      tvDay.setTextColor(ColorUtils.getColor(R.color.app_white));
      tvWeek.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
      tvMonth.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
    } else if (data.getType() == 1) {
      tvDay.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
      tvWeek.setTextColor(ColorUtils.getColor(R.color.app_white));
      tvMonth.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
    } else {
      tvDay.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
      tvWeek.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
      tvMonth.setTextColor(ColorUtils.getColor(R.color.app_white));
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Only the btn_xiadan child of a ServiceSkill row starts the edit screen, using request code
    // 1, which onActivityResult checks.
    if (view.getId() == R.id.btn_xiadan) {
      if (adapter.getData().get(position) instanceof ServiceSkill) {
        ServiceSkill data = (ServiceSkill) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        ActivityUtils.startActivityForResult(bundle, this, SkillEditActivity.class, 1);
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Logger.e("position = " + position);
    // Opens the detail screen with the skill id, base skill id and owner's id taken from the
    // tapped row.
    if (skills.get(position) instanceof ServiceSkill) {
      ServiceSkill data = (ServiceSkill) skills.get(position);
      Intent intent = new Intent(this, SkillUserDetailActivity.class);
      intent.putExtra("skill_id", data.getSkill_id());
      intent.putExtra("skill_base_id", data.getSkill_base_id());
      intent.putExtra("user_id", data.getUser_all_id());
      startActivity(intent);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1 returning result code 2 with non-null data reloads; any other return leaves
    // the list unchanged.
    if (requestCode == 1 && resultCode == 2 && data != null) {
      loadSkills();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Opens certification without expecting a result, so nothing is reloaded on return.
      case R.id.ll_yqjl_be_god:
        ActivityUtils.startActivity(SkillCertificationNewActivity.class);
        break;

      // Each period label requests that period's statistics; the highlight only changes once the
      // reply arrives.
      case R.id.tv_day:
        loadOrderInfo(0);
        break;

      case R.id.tv_week:
        loadOrderInfo(1);
        break;

      case R.id.tv_month:
        loadOrderInfo(2);
        break;
    }
  }
}
