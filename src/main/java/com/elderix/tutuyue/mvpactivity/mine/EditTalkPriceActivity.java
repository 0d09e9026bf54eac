/*
 * Sets the price for messages and for voice calls. initView fills the message price from the
 * PrivacBean extra and the voice price from the stored UserData row. The title's more button
 * treats an empty field as "0" and calls saveTalkPrice, which sends two chat-fee socket commands,
 * type "1" for messages and "2" for voice. handleG17 hides the loading indicator. On "200" it
 * posts an EditPrice event with the message price and writes the voice price back to the UserData
 * row.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.EditPrice;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.ChatFeeCmd;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改消息和语音通话价格
 */
public class EditTalkPriceActivity extends BaseActivity {
    @BindView(R.id.feed_title)
    ActivityTitle title;
    @BindView(R.id.edit_price)
    EditText editPrice;

    @BindView(R.id.edit_price_voice)
    EditText mEtPriceVoice;
    /**
     * Integer text of the last voice price sent; handleG17 stores it in the database.
     */
    private String voicePrice;//语音报价

    PrivacBean privacBean;
    private UserData userData;
    @Override
    protected int getLayoutId() {
        return R.layout.edit_talk_price_activity;
    }

    @Override
    protected void initView() {
        title.setMoreTextColor( DisplayUtil.getColor2(this,R.color.color_1D9AFF));
        // unique() returns the single UserData row. The two fields are filled only when a
        // privacBean extra was passed.
        userData = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
        Intent i = getIntent();
        if (i != null) {
            Bundle bundle = i.getExtras();
            if (bundle != null) {
                privacBean = (PrivacBean) bundle.getSerializable("privacBean");
            }

            if(privacBean !=null ){
                editPrice.setText(privacBean.getUser_message_money());
                mEtPriceVoice.setText(userData.getPrice_sound_call());
            }
        }
    }


    @Override
    protected void initData() {
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Together the four branches amount to replacing each empty field with "0"
                    // before saving.
                    if (TextUtils.isEmpty(editPrice.getText()) && TextUtils.isEmpty(mEtPriceVoice.getText())) {
                        saveTalkPrice("0", "0");
                    } else {
                        if (TextUtils.isEmpty(editPrice.getText())) {
                            saveTalkPrice("0",mEtPriceVoice.getText().toString());
                        } else {
                            if (TextUtils.isEmpty(mEtPriceVoice.getText())) {
                                saveTalkPrice(editPrice.getText().toString(), "0");
                            }else{
                                saveTalkPrice(editPrice.getText().toString(), mEtPriceVoice.getText().toString());
                            }
                        }
                    }
                }catch (Exception e){
                    showToast("设置失败");
                }
        }});
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Integer text of the last message price sent; handleG17 posts it in EditPrice.
     */
    private String price;
    private void saveTalkPrice(String price,String voicePrice) {
         // Decimals parse, and the int cast truncates toward zero: "12.9" is sent as "12" and
         // "-0.5" as "0". Values beyond the int range are clamped to Integer.MAX_VALUE or
         // MIN_VALUE.
         double priceValue = Double.valueOf(price);
         double voicePriceValue = Double.valueOf(voicePrice);
        this.price = "" + (int) priceValue;
        this.voicePrice = "" + (int) voicePriceValue;

    // Both commands go out before the loading indicator appears; one indicator covers the two
    // requests.
    SocketCommands.sendChatFee(new ChatFeeCmd(UserManager.getInstance().getUserId(), "" + (int) priceValue, "1"));
    SocketCommands.sendChatFee(new ChatFeeCmd(UserManager.getInstance().getUserId(), "" + (int) voicePriceValue, "2"));
        showLoading();


    }

    @Override
    protected void handleG17(SocketEvent event) {
        super.handleG17(event);
        dismissLoading();
        // One status check decides the outcome. The indicator is hidden on the first handleG17
        // call, whichever command it answers.
        if (event.getStatusCode().equals("200")) {
            showToast("设置成功");
            EventBus.getDefault().post(new EditPrice(price+""));
            // Errors while saving the voice price are swallowed, so the success toast stands even
            // if the row is not updated.
            try{
            userData.setPrice_sound_call(voicePrice);
            DaoManager.getInstance().getDaoSession().getUserDataDao().update(userData);
            }catch (Exception e){

            }
        }else{
            showToast("设置失败");
        }
    }


}
