/*
 * Renders one lottery cell: a gift image with a label, a corner badge, and an overlay. The
 * overlay's visibility marks the highlighted cell, and after a win it blinks twice through delayed
 * handler posts.
 */
package com.elderix.tutuyue.widget.LottrView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;

public class PanelItemView extends FrameLayout implements PanelItemHighlight {


    private View overlay;
    private ImageView cornerBadge;
    private ImageView img_gift;
    private TextView tvGiftName;

    private Handler handler = new Handler();

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item, this);

        overlay = findViewById(R.id.overlay);
        img_gift = findViewById(R.id.img_gift);
        tvGiftName = findViewById(R.id.tv_gift_name);
        cornerBadge = findViewById(R.id.iv_cjgg);
    }

    /**
     * bean and its name must be non-null, because the name is compared directly. A coin entry
     * named 金币 with moneyall 100 reads 金币x100. Other gifts show the count after x only when the
     * count is not "1".
     */
    public void setImgGift(ActiDataBean bean) {
        if (img_gift != null) {
            ImageLoader.load(getContext(), bean.getGfit_pic(), img_gift);
            if (bean.getName().equals("金币")) {
                tvGiftName.setText(bean.getName() + "x" + bean.getMoneyall());
            } else {
                if (bean.getGift_number().equals("1")) {
                    tvGiftName.setText(bean.getName());
                } else {
                    tvGiftName.setText(bean.getName() + "x" + bean.getGift_number());
                }
            }

        }

    }

    //是否聚焦
    @Override
    public void setFocus(boolean isFocused) {
        if (overlay != null) {
            // INVISIBLE rather than GONE keeps the cell's layout unchanged as the highlight moves.
            overlay.setVisibility(isFocused ? VISIBLE : INVISIBLE);
        }
    }

    //闪烁动画
    @Override
    public void startBlink() {
        if (overlay != null) {
            // Counted from the call, the overlay hides at 200 ms, shows at 500 ms, hides at 800 ms
            // and shows at 1000 ms. It ends visible, so the winning cell stays highlighted.
            // setFocus does not cancel these posts.
            handler.postDelayed(() -> {
                hideOverlay();
            }, 200);
            handler.postDelayed(() -> {
                showOverlay();
            }, 500);

            // 第二次闪烁
            handler.postDelayed(() -> {
                hideOverlayLater();
            }, 800);
            handler.postDelayed(() -> {
                showOverlayLater();
            }, 1000);
        }
    }

    private void hideOverlay() {
        overlay.setVisibility(View.INVISIBLE);
    }

    private void showOverlay() {
        overlay.setVisibility(View.VISIBLE);
    }

    private void hideOverlayLater() {
        overlay.setVisibility(View.INVISIBLE);
    }

    private void showOverlayLater() {
        overlay.setVisibility(View.VISIBLE);
    }

    //设置右上角图片
    public void setBadge(boolean show, int type) {
        if (cornerBadge != null) {
            // Type 0 selects one drawable and any other value selects the other. The image is set
            // even when show is false.
            if (type == 0) {
                cornerBadge.setImageResource(R.drawable.ic_xiyou);
            } else {
                cornerBadge.setImageResource(R.drawable.ic_cjgg);
            }

            cornerBadge.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
