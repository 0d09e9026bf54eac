/*
 * Shows one message row from a MsgBean: the constructor inflates item_barrage_layout into this
 * frame and binds its child views, and setData fills them in one of two styles chosen by
 * getOtherTip(). Style "1" loads the head URL through Glide as a drawable, sets it as the row
 * background and shows the content as a single highlighted line. Any other value shows the gift
 * image and two lines, user name and content, over a fixed background. It then measures the info
 * block and publishes its width in bubbleWidth. In both styles, text wrapped in '<' and '>' is
 * turned into an HTML font span.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.widget.ninegrid.NineGridTestLayout;

public class BarrageItemView extends FrameLayout {


    private RelativeLayout relBg;
    private TextView tvNick;
    private TextView tvDesc;
    private ImageView ivGiftSmall;
    private ImageView ivGiftBig;
    private ImageView ivExt;
    private ImageView ivHead;
    private MsgBean model;
    private LinearLayout llInfo;
    private View ivBg;
    private TextView tvContent,tvContent2;
    public int flyDurationMs;
    public int bubbleTop;
    /**
     * Natural width of llInfo from the last setData that took the non-"1" branch; the "1" branch
     * leaves it unchanged.
     */
    public int bubbleWidth;
    private ImageView img_gift;

    public BarrageItemView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout to this frame, so the returned
        // view is this frame and the lookups below search inside it.
        View view = inflater.inflate(R.layout.item_barrage_layout, this);
        bindViews(view);
    }



    private void bindViews(View view) {
        relBg = view.findViewById(R.id.rel_bg);

        tvNick = view.findViewById(R.id.tv_nick);

        tvDesc = view.findViewById(R.id.tv_desc);

        ivGiftBig = view.findViewById(R.id.iv_gift_big);

        ivGiftSmall = view.findViewById(R.id.iv_gift_small);

        ivExt = view.findViewById(R.id.iv_ext);

        ivHead = view.findViewById(R.id.iv_head);

        llInfo = view.findViewById(R.id.ll_info);

        ivBg = view.findViewById(R.id.iv_bg);

        tvContent = view.findViewById(R.id.tv_content);

        img_gift =  view.findViewById(R.id.img_gift);


        tvContent2 = view.findViewById(R.id.tv_content2);

    }

    /**
     * A null msg is ignored. Any exception inside is swallowed, so the view can be left half
     * updated. A null content or user name is shown as empty text.
     */
    public void setData(final MsgBean msg) {
        if(null!=msg){
        try {
            this.model = msg;
            // Only the exact string "1" takes the background-image style; null or any other value
            // falls to the gift style below.
            if("1".equals(msg.getOtherTip())){
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // Glide delivers the drawable after setData has returned, so the catch below does
                // not cover this callback. The text is only filled once the image has loaded;
                // until then tvContent keeps its earlier text.
                Glide.with(getContext()).load(msg.getHeadUrl()).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        NineGridTestLayout.drawable2Bitmap(resource);

                        // The loaded image becomes ivBg's background, and the gift image and
                        // second line are hidden because this style has a single text line.
                        ivBg.setBackground(resource);
                        img_gift.setVisibility(View.GONE);
                        tvContent2.setVisibility(View.GONE);

                        String content;
                        content = msg.getContent() == null ? "" : msg.getContent();
                        //筛选出所有被 << >> 包裹的内容
                        content = content.replaceAll(">", "%");
                        //将<<>>括取的内容进行标记，方便替换
                        content = content.replaceAll("<", "<font color='" + "#FFAF00" + "'>");
                        // Order matters: '>' becomes '%' first, so the '>' that closes each
                        // inserted font tag is left alone, and then '%' closes the span. For
                        // example a<b>c ends as a<font color='#FFAF00'>b</font>c. Any '%' already
                        // in the text also turns into a closing tag.
                        content = content.replaceAll("%", "</font>");


                        tvContent.setText(Html.fromHtml(content));

                    }
                });



            }else{

                // These views are made visible again because an earlier setData on this view may
                // have taken the "1" branch and hidden them.
                img_gift.setVisibility(View.VISIBLE);
                llInfo.setBackgroundResource(R.drawable.gift_bg);
                tvContent2.setVisibility(View.VISIBLE);

                // The image loaded here comes from getHeadUrl, the same field the other style uses
                // as its background.
                ImageLoader.load(getContext(),msg.getHeadUrl(),img_gift) ;

                //第二个字符串
                String content;
                content = msg.getContent() == null ? "" : msg.getContent();
                content = content.replaceAll(">", "%");
                content = content.replaceAll("<", "<font color='" + "#FFAF00" + "'>");
                content = content.replaceAll("%", "</font>");

                tvContent2.setText(Html.fromHtml(content));



                //第一个字符串
                String content1;
                // The user name gets the same '<'/'>' highlighting as the content and goes to the
                // first line.
                content1 = msg.getUserName() == null ? "" : msg.getUserName();
                content1 = content1.replaceAll(">", "%");
                content1 = content1.replaceAll("<", "<font color='" + "#FFAF00" + "'>");
                content1 = content1.replaceAll("%", "</font>");

                tvContent.setText(Html.fromHtml(content1));

                // UNSPECIFIED specs with size 0 let llInfo measure at its natural size with the
                // two new texts, so the measured width fits the content rather than any parent
                // limit.
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                llInfo.measure(widthMeasureSpec, heightMeasureSpec);
                // ivBg is stretched to that width by editing its layout params in place; the new
                // width takes effect on the next layout pass.
                ivBg.getLayoutParams().width  = llInfo.getMeasuredWidth();

                bubbleWidth = llInfo.getMeasuredWidth();

            }




        } catch (Exception e) {

        }}
    }



    /**
     * Returns the bean from the last non-null setData, or null before any.
     */
    public MsgBean getModel() {
        return model;
    }
}
