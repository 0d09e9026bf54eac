/*
 * Lets the user convert a diamond balance into gold coins. initView shows the balance cached in
 * shared preferences and sends a socket command. The sure button checks the typed amount, shows a
 * loading indicator and sends the amount over the socket. handleX16 hides the indicator and turns
 * the reply's status code into a toast. Two EventBus subscribers can later replace the balance
 * label and the content text with values carried by incoming events.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.DemonEvent;
import com.elderix.project.event.ExchangeTxtEvent;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.ActivityTitle;

import org.greenrobot.eventbus.Subscribe;

public class DiaExGoldCoinActivity extends BaseActivity {


    @BindView(R.id.edit_num)
    EditText mEtNum;
    @BindView(R.id.coin_title)
    ActivityTitle mTitle;
    @BindView(R.id.tv_diamond_count)
    TextView tvDiamondCount;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected  void initData() {
        // The watcher only logs each change. It neither filters nor blocks input, so every check
        // on the amount happens when the sure button is clicked.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Logger.e("onTextChanged-----i = "+i+"  i1 = "+i1+"  i2 = "+i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.e("afterTextChanged-------"+editable.toString());

            }
        });
    }

    @Override
    protected void initView() {

        // Sets a white status bar; light mode switches its icons to dark so they stay visible on
        // the white background.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(this,true);
        // Sent on every initView, before the cached balance is drawn.
        SocketCommands.sendEvent90();

        showDiamondBalance();
    }
    private void showDiamondBalance() {
        // Falls back to "0" when no balance was stored, so the label then shows the prefix
        // followed by 0.
        String diamond =SharedPrefsUtils.getString("diamondTotal","0");
        tvDiamondCount.setText("当前余额："+diamond);
    }

    @OnClick(R.id.tv_sure)
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Checks run in order: empty, then not a number, then zero, then below 500. Only an
                // amount of at least 500 reaches the socket call, e.g. 499 stops here with a toast.
                if (TextUtils.isEmpty(getInputCount())) {
                    showToast("兑换金币不能为空");
                    return;
                }
                long count;
                try {
                    // parseLong accepts only an optional sign and digits. For example, "12.5" or a
                    // number past the long range throws and shows the format toast. "-3" parses,
                    // then stops at the below-500 check.
                    count = Long.parseLong(getInputCount());
                } catch (NumberFormatException e) {
                    showToast("格式错误");
                    return;
                }
                if(count ==0){
                    showToast("兑换金币不能为0");
                    return;
                }
                if(count <500){
                    showToast("兑换金币不能少于500");
                    return;
                }
                // The indicator is hidden by dismissLoading in handleX16, not in this method.
                showLoading();
                SocketCommands.sendLongValue(UserManager.getInstance().getUserId(), count);

                break;
        }
    }

    private String getInputCount() {
        return mEtNum.getText().toString().trim();
    }

    @Override
    protected void handleX16(SocketEvent bean) {
        // The base handling runs first. The indicator is then hidden whatever status code arrived.
        super.handleX16(bean);
        dismissLoading();
        String code = bean.getStatusCode();
        // Codes 301, 500, 501 and 503 each show a toast; 300 and any other code show nothing. Code
        // 503 goes through ToastUtils directly, while the others use showToast.
        if (code.equals("300")) {

        }else if (bean.getStatusCode().equals("301")){
            showToast("格式错误");
        }else if (bean.getStatusCode().equals("500")){
            showToast("兑换成功");
        }else if (bean.getStatusCode().equals("501")){
            showToast("余额不足");
        }else if (bean.getStatusCode().equals("503")) {
           ToastUtils.showShort("兑换最低值不够");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dia_exgold_coin;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used, so this returns null.
        return null;
    }
    @Subscribe
    public void onEventMainThread(DemonEvent event) {//钻石余额
         tvDiamondCount.setText("当前余额："+event.getMsg());
    }
    @Subscribe
    public void onEventManThread(ExchangeTxtEvent event) {
        // A failing setText is caught and logged, so the exception does not reach EventBus.
        try{
            tvContent.setText(event.getMsg());
        }catch (Exception e){
            Logger.e("onEventManThread setText failed: "+e);
        }

    }

}
