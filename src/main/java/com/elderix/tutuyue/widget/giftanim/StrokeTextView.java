/*
 * Draws outlined text by letting TextView draw the same text twice: first thickly in strokeColor,
 * then on top in fillColor with zero stroke width. The colors come from the constructor arguments,
 * or in the XML constructor from the stv_fill_color and stv_stroke_color attributes.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elderix.tutuyue.R;

import java.lang.reflect.Field;

public class StrokeTextView extends TextView {

	TextPaint textPaint;
	// 字是否有勾边效果
	private boolean strokeEnabled = true;

	int strokeColor;
	int fillColor;

	public StrokeTextView(Context context, int strokeColor, int fillColor) {
		super(context);
		textPaint = this.getPaint();
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
	}

	public StrokeTextView(Context c, AttributeSet as) {
		super(c, as);
		textPaint = this.getPaint();
		TypedArray typedArray = c.obtainStyledAttributes(as, R.styleable.StrokeTextView);
		// The default 0xffffff has zero alpha bits.
		fillColor = typedArray.getColor(R.styleable.StrokeTextView_stv_fill_color, 0xffffff);
		strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stv_stroke_color, 0xffffff);
		typedArray.recycle();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr, int strokeColor, int fillColor) {
		super(context, attrs, defStyleAttr);
		textPaint = this.getPaint();
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The wide stroke pass must come first so the fill pass covers its inner part and only the
		// outline stays visible.
		if (strokeEnabled) {
			// 画笔颜色
			setTextColorUseReflection(strokeColor);
			// 画笔宽度
			textPaint.setStrokeWidth(5);
			// 设置画笔为勾边模式
			textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			// 对原有支持进行一次叠加实现勾边
			super.onDraw(canvas);

			// Leaves the paint in the fill color with zero stroke width, so the final super.onDraw
			// draws the plain fill.
			setTextColorUseReflection(fillColor);
			textPaint.setStrokeWidth(0);
			textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		}
		// 对原有支持进行第二次叠加

		super.onDraw(canvas);
	}

	private void setTextColorUseReflection(int color){

		Field textColor = null;
		try {
			// super.onDraw takes its color from TextView's private mCurTextColor, so the field is
			// written directly. setTextColor would also request another redraw from inside onDraw.
			textColor = TextView.class.getDeclaredField("mCurTextColor");
			textColor.setAccessible(true);
			textColor.set(this, color);
			textColor.setAccessible(false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Runs even when reflection fails, so the paint still carries the requested color.
		textPaint.setColor(color);
	}
}
