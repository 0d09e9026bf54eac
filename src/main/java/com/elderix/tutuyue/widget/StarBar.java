/*
 * A star rating bar. It draws a row of empty-star drawables and covers them from the left with
 * rectangles painted by a shader that holds the filled-star image, with the last rectangle cut to
 * the fractional part of the mark. The mark is set directly or derived from the touch x position;
 * it is then rounded, reported to the listener and redrawn. The measured size is fixed by star
 * size, spacing and count. Nothing is drawn unless both star images are supplied.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elderix.tutuyue.R;

public class StarBar extends View {

    private int starSpacing   = 0;//星星间距
    private int starSize;//星星大小
    private int starCount = 5;//星星数量
    private float starMark = 0;//星星分数
    private boolean integerMark = false;//是否整数
    private boolean clickAble = true;


    /**
     * 图片相关
     */
    private Drawable emptyStarDrawable;
    private Bitmap filledStarBitmap;
    private Paint starPaint;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 获取自定义属性值
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starSpacing = (int) a.getDimension(R.styleable.StarBar_sb_star_distance, 0);//星星间距
        starSize = (int) a.getDimension(R.styleable.StarBar_sb_star_size, 20);
        starCount = a.getInteger(R.styleable.StarBar_sb_star_count, 5);
        emptyStarDrawable = a.getDrawable(R.styleable.StarBar_sb_star_empty);
        // starSize is read above this line because toBitmap renders the drawable at that size.
        filledStarBitmap = toBitmap(a.getDrawable(R.styleable.StarBar_sb_star_fill));
        a.recycle();

        starPaint = new Paint();
        starPaint.setAntiAlias(true);
        //BitmapShader着色器，把位图赋值给着色器，然后给画笔调用
        if (filledStarBitmap != null) {
            // CLAMP anchors the image at the canvas origin, so a rect from (0,0) shows exactly one
            // star. onDraw translates the canvas so that each rect sees a full star.
            starPaint.setShader(new BitmapShader(filledStarBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    /**
     *
     * @param clickAble 是否可以点击
     */
    public void setClickAble(boolean clickAble){
        this.clickAble = clickAble;
    }

    /**
     * 是否为整数
     *
     * @param integerMark true表示整数
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * 设置分数
     *
     * @param mark 总数是5
     */
    public void setStarMark(float mark) {
        // Integer mode rounds up, so 2.1 becomes 3. Otherwise the mark is rounded to one decimal,
        // so 2.46 becomes 2.5. The listener is called on every call, even when the mark did not
        // change.
        if (integerMark) {
            starMark = (int) Math.ceil(mark);
        } else {
            //四舍五入，保留一位有效数字
            starMark = ((float) Math.round(mark * 10)) / 10;
        }
        if(starChangeListener != null){
            starChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    private OnStarChangeListener starChangeListener;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width ignores the measure specs; size 20, spacing 5 and count 5 give 25 * 5 - 5 = 120
        // px. Height is one star.
        setMeasuredDimension((starSpacing + starSize) * starCount - starSpacing, starSize);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (filledStarBitmap == null || emptyStarDrawable == null) {
            return;
        }
        for (int i = 0; i < starCount; i++) {
            emptyStarDrawable.setBounds((starSpacing + starSize) * i, 0,
                    (starSpacing + starSize) * i + starSize, starSize);
            emptyStarDrawable.draw(canvas);
        }

        //如果星星数大于1
        if (starMark > 1) {
            //填充第一个五角星
            canvas.drawRect(0, 0, starSize, starSize, starPaint);
            // Translations accumulate and are never undone, so each drawRect lands one slot
            // further right. A mark of 3 fills the first star and then two more.
            if (starMark - (int) starMark == 0) {//starMark时整数
                for (int i = 1; i < starMark; i++) {
                    //把画布朝x轴正方向移动（starSpacing + starSize）个单位长度
                    canvas.translate(starSpacing + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, starPaint);
                }
            } else {//starMark不是整数
                //-1表示去除最后一个五角星，最后一个五角星单独绘制
                for (int i = 1; i < starMark - 1; i++) {
                    // For 3.5 the loop runs for i = 1 and 2, filling stars two and three. The step
                    // below then draws star four at 0.5 * starSize wide.
                    canvas.translate(starSpacing + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, starPaint);
                }
                canvas.translate(starSpacing + starSize, 0);
                canvas.drawRect(0, 0, ((float) Math.round((starMark - (int) starMark) * 10)) / 10 * starSize, starSize
                        , starPaint);
            }
        } else {
            // A mark of 1 or less fills that fraction of the first star; 0.4 gives a rect 0.4 *
            // starSize wide.
            canvas.drawRect(0, 0, starMark * starSize, starSize, starPaint);
        }
    }

    public void setStarCount(int num) {
        // Changes only the count; it triggers no re-measure or redraw by itself.
        starCount = num;
    }

    public void setRating(int rating) {
        if (integerMark) {
            // An int is already whole, so both branches leave the rating unchanged apart from
            // converting it to float.
            starMark = (int) Math.ceil(rating);
        } else {
            //四舍五入，保留一位有效数字
            starMark = Math.round(rating * 10) * 1.0f / 10;
        }
        if(starChangeListener != null){
            starChangeListener.onStarChange(starMark);
        }
        //刷新view的显示
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(clickAble){
            int x = (int) event.getX();
            if (x < 0) {
                x = 0;
            }
            // x is clamped to the view width, so dragging past either end gives 0 or the full
            // count.
            if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Each star's share is the width divided by the count, spacing included; width
                    // 120, count 5 and x 60 give 60 / 24 = 2.5. Lifting the finger leaves the last
                    // mark in place.
                    setStarMark((x * 1.0f) / ((getMeasuredWidth() * 1.0f) / starCount));
                    break;

            }
            invalidate();
        }

        // setClickable(true) at init makes View's onTouchEvent consume the touch, so the bar keeps
        // receiving move events.
        return super.onTouchEvent(event);
    }

    /**
     * 将drawable转为bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        //Drawable转Bitmap
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);

        return bitmap;
    }
}
