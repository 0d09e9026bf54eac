/*
 * Renders an invite poster for the signed-in user and shares it as an image. initView reads
 * picUrl, type and qrCodeUrl from the fragment arguments and sizes the poster to the screen width
 * at a fixed 302:652 ratio. It fills the avatar, nickname and ID from the cached UserData row and
 * shows only the panel matching type, with its QR code. shareImage later lays the poster container
 * out again at that width, captures it to a bitmap and hands it to the share SDK for the given
 * platform.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class InvitePicFragment extends BaseFragment {


    /**
     * Root of the poster; shareImage captures exactly this view, so whatever is inside it appears
     * in the shared image.
     */
    @BindView(R.id.rl_top)
    RelativeLayout relativeLayout; //截图布局
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_userId)
    TextView tvUserId;

    /**
     * Three alternative poster panels, one per type value; each has its own invite code label and
     * QR image.
     */
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_invite_code1)
    TextView tvInviteCode1;
    @BindView(R.id.tv_invite_code2)
    TextView tvInviteCode2;
    @BindView(R.id.tv_invite_code3)
    TextView tvInviteCode3;

    @BindView(R.id.iv_qrcode1)
    ImageView ivCode1;
    @BindView(R.id.iv_qrcode2)
    ImageView ivCode2;
    @BindView(R.id.iv_qrcode3)
    ImageView ivCode3;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_pic;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View rootView) {

        Bundle bundle = getArguments();
        // Without arguments nothing is sized or filled, and the views keep their layout defaults.
        if (bundle != null) {
            // Poster width is the screen width minus 70 dp, and the height keeps the 302:652
            // ratio: w = 906 px gives h = 652 * 906 / 302 = 1956. Multiplying before dividing
            // keeps the integer result precise.
            int w = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(70);
            int h = 652 * w / 302;
            // The container gets FrameLayout params and the background image gets RelativeLayout
            // params, matching their parents, both at the same size so the picture fills the
            // poster.
            FrameLayout.LayoutParams relParam = new FrameLayout.LayoutParams(w, h);
            relativeLayout.setLayoutParams(relParam);

            RelativeLayout.LayoutParams reParam = new RelativeLayout.LayoutParams(w, h);
            ivPic.setLayoutParams(reParam);
            // Reads the single cached UserData row; greenDAO's unique() expects at most one match.
            UserData userData = DaoManager.getInstance().getDaoSession().getUserDataDao()
                    .queryBuilder().build().unique();
            ImageLoader.loadCircleWithPlaceholder(getContext(), userData.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            tvNick.setText(userData.getName_nike());
            tvUserId.setText(String.format("ID：%s", userData.getUserid()));
            // All three invite code labels show the user ID, so the code is the same whichever
            // panel is visible.
            tvInviteCode1.setText(userData.getUserid());
            tvInviteCode2.setText(userData.getUserid());
            tvInviteCode3.setText(userData.getUserid());

            String picUrl = bundle.getString("picUrl", "");
            // A missing type means panel 1; any value other than 1, 2 or 3 leaves the panels'
            // visibility as declared in the layout.
            String type = bundle.getString("type", "1");
            String qrCodeUrl = bundle.getString("qrCodeUrl", "");
            Logger.e("type = " + type + "picUrl = " + picUrl);
            ImageLoader.load(getContext(), picUrl, ivPic);
            if (ObjectUtils.equals(type, "1")) {
                ImageLoader.load(getContext(), qrCodeUrl, ivCode1);
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
            } else if (ObjectUtils.equals(type, "2")) {
                ImageLoader.load(getContext(), qrCodeUrl, ivCode2);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.VISIBLE);
                llType3.setVisibility(View.GONE);
            } else if (ObjectUtils.equals(type, "3")) {
                ImageLoader.load(getContext(), qrCodeUrl, ivCode3);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.VISIBLE);
            }
        }
    }


    public void shareImage(SHARE_MEDIA share_media) {
        try {
            // Same size as in initView, so the capture matches the poster on screen.
            int w = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(70);
            int h = 652 * w / 302;
            // Forcing measure and layout gives the poster a size and positioned children before
            // captureView draws it.
            measureAndLayout(relativeLayout, w, h);
            Bitmap bitmap = CommonUtils.captureView(relativeLayout);
            UMImage image = new UMImage(getContext(), bitmap);    //分享图
            // The captured bitmap serves as both the shared image and its thumbnail.
            image.setThumb(new UMImage(getContext(), bitmap));
            new ShareAction(getActivity()).withMedia(image).
                    setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
        } catch (Exception e) {
            // Any exception from sizing, capturing or sharing is only logged; nothing is shown to
            // the user.
            Logger.e("异常：" + e.getMessage());
        }

    }

    /**
     * Lays view out at width by height, then measures it with an exact width and a height of at
     * most 10000 px, and lays it out again at the measured size. The height argument affects only
     * the first layout; the final height comes from measuring.
     */
    private void measureAndLayout(View view, int width, int height) {
        // 指定整个View的大小  参数是左上角 和右下角的坐标
        view.layout(0, 0, width, height);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         *  调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        view.measure(measuredWidth, measuredHeight);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


}
