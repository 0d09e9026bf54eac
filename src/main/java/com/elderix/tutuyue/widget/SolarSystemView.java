/*
 * Draws four concentric orbit rings around the view's centre, with one white dot on each, placed
 * from per-planet frame counters. onMeasure fixes the centre. Each onDraw converts every counter
 * to an angle, draws the dots, and then advances every counter by one, so the dots move one step
 * per redraw. Nothing in this class schedules the next redraw.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elderix.tutuyue.utils.DisplayUtil;

public class SolarSystemView extends View {

    /**
     * Read only when an instance is created, to set cycleFrames; changing it later does not affect
     * existing views.
     */
    public static int frameRate = 60;

    float planet1X,planet1Y,planet2X,planet2Y,planet3X,planet3Y,planet4X,planet4Y;//四颗行星的位置

    /**
     * Dot radius in pixels, not converted from dp.
     */
    int planetRadius = 10;

    Paint outerOrbitPaint,middleOrbitPaint,innerOrbitPaint;
    Paint sunPaint,planetPaint;
    int centerX,centerY;//圆心坐标

    private int orbitColor = Color.parseColor("#ECDAFD");

    int outermostOrbitRadius = DisplayUtil.dip2px(150);//最外层轨道半径
    int outerOrbitRadius = DisplayUtil.dip2px(120);//外层轨道半径
    int middleOrbitRadius = DisplayUtil.dip2px(90);//中间层轨道半径
    int innerOrbitRadius = DisplayUtil.dip2px(60);//最内层轨道半径

    /**
     * Integer arithmetic: at 60 fps, 1000 / 60 is 16, so a full turn takes 16 * 30 = 480 frames.
     */
    int cycleFrames = 1000 / frameRate * 30;//最外层行星一个周期的帧数

    /**
     * Counters are in frames, not degrees. Their starting values spread the dots apart; for
     * example, 150 of 480 frames is 112.5 degrees.
     */
    int planet1Angle = 0;
    int planet2Angle = 150;
    int planet3Angle = 300;
    int planet4Angle = 360;


    public SolarSystemView(Context context) {
        super(context);
        init();
    }

    public SolarSystemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SolarSystemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init(){
        //画太阳的画笔
        sunPaint = new Paint();
        sunPaint.setColor(Color.RED);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setStrokeWidth(3);
        sunPaint.setAntiAlias(true);//设置抗锯齿

        //画行星的画笔
        planetPaint = new Paint();
        planetPaint.setColor(Color.WHITE);
        planetPaint.setStyle(Paint.Style.FILL);
        planetPaint.setStrokeWidth(3);
        planetPaint.setAntiAlias(true);//设置抗锯齿

        //画外层轨道的画笔
        outerOrbitPaint = new Paint();
        outerOrbitPaint.setColor(orbitColor);
        outerOrbitPaint.setStyle(Paint.Style.STROKE);
        outerOrbitPaint.setStrokeWidth(1);
        outerOrbitPaint.setAntiAlias(true);//设置抗锯齿

        // 画中间层轨道的画笔
        middleOrbitPaint = new Paint();
        middleOrbitPaint.setColor(orbitColor);
        middleOrbitPaint.setStyle(Paint.Style.STROKE);
        middleOrbitPaint.setStrokeWidth(1);
        middleOrbitPaint.setAntiAlias(true);//设置抗锯齿

        //画最内层轨道的画笔
        innerOrbitPaint = new Paint();
        innerOrbitPaint.setColor(orbitColor);
        innerOrbitPaint.setStyle(Paint.Style.STROKE);
        innerOrbitPaint.setStrokeWidth(1);
        innerOrbitPaint.setAntiAlias(true);//设置抗锯齿
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width  = getMeasuredWidth();//控件到实际宽度
        // The centre is half the measured size, so 300 x 400 px gives (150, 200).
        int height = getMeasuredHeight();        centerX = width/2;
        centerY = height/2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画外层轨道
        canvas.drawCircle(centerX,centerY,outerOrbitRadius,outerOrbitPaint);
        //画中间层轨道
        canvas.drawCircle(centerX,centerY,middleOrbitRadius,middleOrbitPaint);
        //画最内层轨道
        canvas.drawCircle(centerX,centerY,innerOrbitRadius,innerOrbitPaint);
        //画最外层轨道
        canvas.drawCircle(centerX,centerY,outermostOrbitRadius,innerOrbitPaint);

        //求行星位置
        planet1Angle = planet1Angle%cycleFrames;
        // The angle in degrees is counter * 360 / cycleFrames. For example, counter 120 of 480
        // gives 90 degrees, which puts the dot straight below the centre because screen y grows
        // downward; rising counters therefore move the dots clockwise.
        planet1X = centerX + outerOrbitRadius * (float) Math.cos((Math.PI / 180) * planet1Angle * (360 / (float) cycleFrames));
        planet1Y = centerY + outerOrbitRadius * (float) Math.sin((Math.PI / 180) * planet1Angle * (360 / (float) cycleFrames));
        // The other dots use radii offset from outerOrbitRadius. Minus 30 dp matches the middle
        // ring, minus 60 dp the inner ring, and plus 30 dp the outermost ring.
        planet2X = centerX + (outerOrbitRadius-DisplayUtil.dip2px(30)) * (float) Math.cos((Math.PI / 180) * planet2Angle * (360 / (float) cycleFrames));
        planet2Y = centerY + (outerOrbitRadius-DisplayUtil.dip2px(30)) * (float) Math.sin((Math.PI / 180) * planet2Angle * (360 / (float) cycleFrames));
        planet3X = centerX + (outerOrbitRadius-DisplayUtil.dip2px(60)) * (float) Math.cos((Math.PI / 180) * planet3Angle * (360 / (float) cycleFrames));
        planet3Y = centerY + (outerOrbitRadius-DisplayUtil.dip2px(60)) * (float) Math.sin((Math.PI / 180) * planet3Angle * (360 / (float) cycleFrames));
        planet4X = centerX + (outerOrbitRadius+DisplayUtil.dip2px(30)) * (float) Math.cos((Math.PI / 180) * planet4Angle * (360 / (float) cycleFrames));
        planet4Y = centerY + (outerOrbitRadius+DisplayUtil.dip2px(30)) * (float) Math.sin((Math.PI / 180) * planet4Angle * (360 / (float) cycleFrames));

        canvas.drawCircle(planet1X,planet1Y,planetRadius,planetPaint);
        canvas.drawCircle(planet2X,planet2Y,planetRadius,planetPaint);
        canvas.drawCircle(planet3X,planet3Y,planetRadius,planetPaint);
        canvas.drawCircle(planet4X,planet4Y,planetRadius,planetPaint);

        // Advancing here moves every dot by 360 / cycleFrames degrees per draw, which is 0.75
        // degrees at 480 frames.
        planet1Angle++;
        planet2Angle++;
        planet3Angle++;
        planet4Angle++;
    }


}
