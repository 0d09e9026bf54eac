/*
 * Financial verification screen where the user submits a bank card number and branch address, or
 * an Alipay account, and where an earlier submission can be shown read-only. initView reads the
 * cached UserData row and, for auth type 1 or 3 in the intent extras, loads the stored details
 * from Api/bankconfirmation.aspx and locks the form. initListener wires the radio group and starts
 * in Alipay mode, which puts the fixed "支付宝" text in the address field. A successful submit
 * rewrites the cached UserData with audi_bank set to 1 and closes the screen.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.model.data.BankAuthData;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class CaiwuRZActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address)
    EditText mEtAddress;
    @BindView(R.id.edit_account)
    EditText mEtAccount;
    @BindView(R.id.radio_bank)
    RadioButton radioBank;
    @BindView(R.id.radio_alipay)
    RadioButton radioAlipay;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * The cached user row: read in initView for the name and written back after a successful
     * submit.
     */
    private UserData userData;

    @Override
    protected int getLayout() {
        return R.layout.activity_caiwu_renzheng;
    }

    @Override
    protected void initView() {
        // unique() expects a single cached UserData row, whose true name fills tvName.
        userData = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
        tvName.setText(userData.getUser_true_name());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null &&
                (bundle.getInt("caiwu_auth_type", -1) == 1 || bundle.getInt("caiwu_auth_type", -1) == 3)) {
            loadBankAuth();
            setToolbarTitle("财务认证详情");
        } else {
            setToolbarTitle("财务认证");
        }
    }

    private void loadBankAuth() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The load path signs an Object-valued map with buildSign, while the submit path uses
        // buildSign2 on a String map; in both the sign goes in after userid.
        params.put("sign", CommonUtils.buildSign(params));

        HttpClient.getRepository("Api/bankconfirmation.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<BankAuthData>(this) {
                    @Override
                    public void onResult(BankAuthData bankAuthData) {
                        showBankAuth(bankAuthData);

                    }

                    // A failed load leaves the form editable and the submit button visible, under
                    // the detail title.
                    @Override
                    public void onFail(String code, String errorMessage) {

                    }


                    private void showBankAuth(BankAuthData bankAuthData) {
                        tvSubmit.setVisibility(View.GONE);
                        mEtAddress.setEnabled(false);
                        mEtAccount.setEnabled(false);

                        // A stored address of "支付宝" marks an Alipay record and anything else a
                        // bank one; the other radio is hidden so the type cannot be switched.
                        if (bankAuthData.getBank_addres().equals("支付宝")) {
                            llAddress.setVisibility(View.GONE);
                            radioBank.setVisibility(View.GONE);
                            rg.check(R.id.radio_alipay);
                        } else {
                            llAddress.setVisibility(View.VISIBLE);
                            radioAlipay.setVisibility(View.GONE);
                            // rg.check fires the change listener, which for the bank case clears
                            // the address text and enables the field, so the text and lock are set
                            // again after it.
                            rg.check(R.id.radio_bank);
                        }
                        mEtAccount.setText(bankAuthData.getBank_id_number());
                        mEtAddress.setText(bankAuthData.getBank_addres());
                        // Repeated because the listener just re-enabled the field when the bank
                        // radio was checked.
                        mEtAddress.setEnabled(false);

                    }
                });

    }

    @OnClick(R.id.tv_submit)
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Both checks use trimmed text; in Alipay mode the address field holds "支付宝", so in
            // practice only the account can be empty.
            if (TextUtils.isEmpty(getAccountInput())) {
                ToastUtils.showShort("账号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(getAddressInput())) {
                ToastUtils.showShort("开户行地址不能为空！");
                return;
            }
            Map<String, String> params = new HashMap<>();
            // The submit takes the user id from shared prefs, while the detail load takes it from
            // UserManager.
            params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
            params.put("cardnumber", getAccountInput());
            params.put("backaddress", getAddressInput());
            params.put("sign", CommonUtils.buildSign2(params));
            showLoading();
            NetworkClient.getApiService().fetchFinancial(params)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(Object o) {
                            ToastUtils.showShort("提交成功，请耐心等待审核");
                            // deleteAll followed by insertOrReplace leaves exactly one cached row,
                            // the updated one, which is what the unique() read in initView
                            // expects.
                            DaoManager.getInstance().getDaoSession().getUserDataDao().deleteAll();
                            userData.setAudi_bank(1);
                            DaoManager.getInstance().getDaoSession().getUserDataDao().insertOrReplace(userData);
                            finish();
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int code, String message) {
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.showShort(message);
                            }
                        }

                        @Override
                        protected void onFinish() {
                            showContent();
                        }
                    });
        }
    }

    private String getAddressInput() {
        return mEtAddress.getText().toString().trim();
    }


    private String getAccountInput() {
        return mEtAccount.getText().toString().trim();
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_bank) {
                    mEtAccount.setHint("请填写您的银行卡号");
                    mEtAddress.setHint("请填写您的开户行地址");
                    // Switching to bank clears the "支付宝" left behind by Alipay mode so the user
                    // types a real branch address.
                    mEtAddress.setText("");
                    tvAddress.setText("开户行地址");
                    mEtAddress.setEnabled(true);
                } else if (checkedId == R.id.radio_alipay) {
                    mEtAccount.setHint("请填写您的支付宝账号");
                    mEtAddress.setText("支付宝");
                    tvAddress.setText("支付方式");
                    mEtAddress.setEnabled(false);
                }
            }
        });
        // Checking here fires the listener, so the form starts in Alipay mode; a detail result
        // that arrives later checks again and overrides it.
        rg.check(R.id.radio_alipay);
    }

    @Override
    protected void initData() {

    }

}
