/*
 * Shows a grid of eggs, each with its own animation or an opened-egg image. A hammer animation
 * plays on a selected egg, or the revealed goods picture is shown when there is one. When the
 * one-shot hammer animation ends, the row position is reported through the listener set by the
 * owner, so the owner can react to a finished smash. Each cell is sized to one third of the usable
 * screen width.
 */
package com.elderix.project.module.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.elderix.project.callback.PositionCallback;
import com.elderix.project.model.data.SmashData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SmashAdapter extends BaseQuickAdapter<SmashData, BaseViewHolder> {

    /**
     * The listener is optional and may be null. It receives the row position when a hammer
     * animation finishes.
     */
    private PositionCallback listener;

    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    public SmashAdapter(List<SmashData> data) {
        super(R.layout.item_smash, data);
    }

    /**
     * Screen width minus 76 units of fixed spacing is split into three columns, in the units
     * getScreenWidth returns. For example, 1080 gives (1080 - 76) / 3 = 334.
     */
    int width = (DisplayUtil.getScreenWidth() - 16 - 16 - 22 - 22) / 3;

    @Override
    protected void convert(BaseViewHolder helper, SmashData item) {
        SVGAImageView svgaImg = helper.getView(R.id.svgaImg);
        SVGAImageView svgaImg2 = helper.getView(R.id.svgaImg2);
        ImageView ivEgg = helper.getView(R.id.iv_egg);

        // All three views in the cell get the same square size, so the egg, its animation and the
        // hammer overlay line up.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        svgaImg.setLayoutParams(params);
        svgaImg2.setLayoutParams(params);
        ivEgg.setLayoutParams(params);

        // A closed egg plays an asset whose name depends on the row position, so position 2 loads
        // "golden_egg2.svga". Parse errors are ignored.
        if (item.isShowEgg()) {
            ivEgg.setVisibility(View.GONE);
            svgaImg.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(mContext);
            parser.parse("golden_egg" + helper.getLayoutPosition() + ".svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImg.setImageDrawable(drawable);
                    svgaImg.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } else {
            svgaImg.setVisibility(View.GONE);
            ivEgg.setVisibility(View.VISIBLE);
            ivEgg.setImageResource(R.drawable.ic_open_egg);
        }

        // The hammer state hides both the goods image and the static egg, which overrides the
        // visibility set just above. With one loop set, the animation plays once and then
        // finishes.
        if (item.isChui()) {
            helper.setGone(R.id.iv_goods, false);
            ivEgg.setVisibility(View.GONE);
            svgaImg2.setVisibility(View.VISIBLE);
            svgaImg2.setLoops(1);
            SVGAParser parser = new SVGAParser(mContext);
            parser.parse("chuizi.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImg2.setImageDrawable(drawable);
                    svgaImg2.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } else {
            // With no hammer running, the goods picture is shown only when a URL is present.
            if (ObjectUtils.isNotEmpty(item.getGoodsImgUrl())) {
                helper.setGone(R.id.iv_goods, true);
                ImageLoader.load(mContext, item.getGoodsImgUrl(), helper.getView(R.id.iv_goods));
            } else {
                helper.setGone(R.id.iv_goods, false);
            }
        }

        // The position is read when the animation finishes, not when the row is bound, so it
        // reflects the row's position at that moment.
        svgaImg2.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (null != listener) {
                    listener.onPositionChanged(helper.getLayoutPosition());
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }
}
