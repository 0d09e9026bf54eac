/*
 * A reusable title bar that inflates common_title_layout into itself, takes the width of its
 * parent and a height from common_title_bar_height, and starts with a white background. Its child
 * views are exposed as public fields. The setters show a child, set its text, icon or color, and
 * attach a click listener. Most of them return the layout so calls can be chained. On the right
 * side, the image and the text replace each other: showing one hides the other. The color setters
 * take color resource ids and resolve them through getResources().getColor.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;

/**
 * @Describe 抽象出来的一个Title布局
 */
public class TitleLayout extends RelativeLayout {

    public TextView backText;
    public TextView titleText;
    public TextView rightText;
    public ImageView leftImage;
    public ImageView rightImage;
    public View dividerView;

    public TitleLayout(Context context) {
        super(context);
        initView();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The height is resolved to pixels from the dimension resource, so the bar has the same
        // height wherever it is placed.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.common_title_bar_height));
        setLayoutParams(params);

        // Passing attachToRoot as true puts the inflated children directly under this layout. That
        // is why the findViewById calls below can find them on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.common_title_layout, this, true);
        backText = findViewById(R.id.tv_title_back);
        titleText = findViewById(R.id.tv_title_view);
        rightText = findViewById(R.id.tv_title_right);
        leftImage = findViewById(R.id.iv_title_left);
        rightImage = findViewById(R.id.iv_title_right);
        dividerView = findViewById(R.id.title_bar_divider);
        setBackgroundResource(R.color.white);
    }

    /**
     * 设置标题
     */
    public TitleLayout setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    /**
     * Only makes the left image visible and clickable. The image itself comes from the layout.
     */
    public void setTitleLeftView(OnClickListener onClickListener) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(onClickListener);
    }

    /**
     * 右侧图标
     */
    public void setTitleRightImage(int resId, OnClickListener onClickListener) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(onClickListener);
        rightText.setVisibility(View.GONE);
    }

    /**
     * Same as setTitleRightImage but keeps whatever image the view already has.
     */
    public void setTitleRightView(OnClickListener onClickListener) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(onClickListener);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 返回按钮的点击事件
     */
    public TitleLayout setBackText(CharSequence backText, OnClickListener listener) {
        this.backText.setText(backText);
        this.backText.setOnClickListener(listener);
        this.backText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置返回按钮的文字和图标
     */
    public TitleLayout setBackTextAndIcon(int backTextId, int backIcon, OnClickListener listener) {
        // A backTextId of 0 clears the text instead of looking up a resource, which leaves an
        // icon-only back button when backIcon is set.
        if (backTextId == 0) {
            this.backText.setText("");
        } else {
            this.backText.setText(backTextId);
        }
        this.backText.setOnClickListener(listener);
        this.backText.setVisibility(View.VISIBLE);
        // A backIcon of 0 leaves the current drawable unchanged. Otherwise the icon is placed on
        // the left and the other three sides are cleared.
        if (backIcon != 0) {
            this.backText.setCompoundDrawablesWithIntrinsicBounds(backIcon, 0, 0, 0);
        }
        return this;
    }

    /**
     * 设置返回按钮的图标
     */
    public TitleLayout setBackIcon(int backIcon) {
        // With 0 this does nothing, so the current back icon stays.
        if (backIcon != 0) {
            this.backText.setCompoundDrawablesWithIntrinsicBounds(backIcon, 0, 0, 0);
        }
        return this;
    }

    /**
     * 设置右边的文本信息
     */
    public TitleLayout setRightText(CharSequence rightText, OnClickListener listener) {
        this.rightText.setText(rightText);
        this.rightText.setOnClickListener(listener);
        this.rightText.setVisibility(View.VISIBLE);
        // Showing the right text hides the right image, which is the reverse of
        // setTitleRightImage.
        this.rightImage.setVisibility(View.GONE);
        return this;
    }

    public TitleLayout setRightTextColor(int color) {
        // color is a color resource id, not an ARGB value. For example, passing R.color.white
        // resolves it to the actual color first.
        this.rightText.setTextColor(getResources().getColor(color));
        return this;
    }

    public TitleLayout setTitleTextColor(int color) {
        this.titleText.setTextColor(getResources().getColor(color));
        return this;
    }

    public TitleLayout setDividerColor(int color){
        this.dividerView.setBackgroundColor(getResources().getColor(color));
        return this;
    }

    public TitleLayout setTitleBackgroundColor(int color) {
        setBackgroundColor(getResources().getColor(color));
        return this;
    }

    public ImageView getRightImage() {
        return rightImage;
    }
}
