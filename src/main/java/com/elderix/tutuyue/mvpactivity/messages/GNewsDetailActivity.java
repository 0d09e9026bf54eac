/*
 * Shows one announcement in detail. The id comes from the Intent's "id" extra and is sent with a
 * signature to the announcement info endpoint. The result fills the title and body, and a picture
 * is shown only when the item has one. A loading indicator appears before the request, and the
 * observer's onFinish callback dismisses it. Both the title bar's return button and the system
 * back action close the screen.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.GGNews;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.HashMap;
import java.util.Map;

public class GNewsDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.gnews_detail_activity;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }


    @BindView(R.id.title_attention)
    ActivityTitle titleAttention;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_body)
    TextView tvBody;

    private Boolean isLive;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("id");

             // Read as a boolean that defaults to false when the extra is missing.
             isLive = intent.getBooleanExtra("is_live",false);

            loadNewsDetail(id);

        }


        titleAttention.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The sign is computed while params holds only infoid and is added afterwards, so it covers
     * infoid alone; signing after the put would change its input.
     */
    private void loadNewsDetail(String id) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("infoid", id);
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);


        NetworkClient.getApiService().fetchAnnouncementInfo(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    protected void showNews(GGNews bean) {


                        try {
                            // The null check on tvTitle skips the update once unbind() has cleared
                            // the views, for example when a reply comes after the screen is gone.
                            if (tvTitle != null && bean != null) {
                                tvTitle.setText(bean.getTitle());
                                tvBody.setText(bean.getBody());

                                // With no picture URL the image is set to GONE rather than left
                                // empty, so it takes up no layout space.
                                if (!TextUtils.isEmpty(bean.getTitle_pic())) {
                                    imgPic.setVisibility(View.VISIBLE);
                                    ImageLoader.load(GNewsDetailActivity.this, bean.getTitle_pic(), imgPic);
                                } else {
                                    imgPic.setVisibility(View.GONE);
                                }


                            }

                        } catch (Exception ex) {

                        }


                    }

                    @Override
                    protected void onFinish() {
                        // Ends the loading shown at the start of loadNewsDetail.
                        dismissLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        // The response payload is cast to GGNews before it is shown.
                        showNews((GGNews) obj);
                    }

                    @Override
                    protected void onFail(int code, String msgg) {

                    }
                });
    }

    @Override
    public void onBackPressed() {

        // Closes the screen directly without calling super.
        finish();
    }
}
