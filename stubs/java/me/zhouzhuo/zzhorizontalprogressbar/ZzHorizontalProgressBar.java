// Stand-in for ZzHorizontalProgressBar: a rounded horizontal bar filled with a gradient up to progress/max.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int gradientFrom = Color.parseColor("#FF8F00");
    private int gradientTo = Color.parseColor("#FF5722");
    private int borderColor = Color.TRANSPARENT;
    private int bgColor = Color.parseColor("#EEEEEE");

    public ZzHorizontalProgressBar(Context context) {
        super(context);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        // The attributes are ignored here, unlike the library's view, which reads its settings
        // from its XML attributes.
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setGradientFrom(int color) {
        this.gradientFrom = color;
        invalidate();
    }

    public void setGradientTo(int color) {
        this.gradientTo = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (max > 0 && progress > 0) {
            float right = w * progress / max;
            paint.setShader(new LinearGradient(0, 0, right, 0, gradientFrom, gradientTo, Shader.TileMode.CLAMP));
            rect.set(0, 0, right, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setShader(null);
        }
        if (borderColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(borderColor);
            rect.set(0.5f, 0.5f, w - 0.5f, h - 0.5f);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
