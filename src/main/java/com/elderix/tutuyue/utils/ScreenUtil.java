/*
 * Keeps screen metrics in public static fields, filled from the application's resources when the
 * class loads and refreshable through updateScreenInfo. init fills only sizes and densities, while
 * updateScreenInfo also sets largerSide and the status and navigation bar heights. The width and
 * height getters re-read metrics while their field is still 0. The dp and sp converters use
 * whichever density values were stored last.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.elderix.tutuyue.MyApp;

import java.lang.reflect.Field;

/**
 * 屏幕信息工具类
 */
@SuppressWarnings("unused")
public class ScreenUtil {
	static{
		// Runs on first use of the class. Static initializers run in textual order, so this
		// executes before sizeRatio's initializer, which init does not read.
		init(MyApp.getAppContext());
	}

	// 系统可用的屏幕尺寸的最大比例
	private static double sizeRatio=0.85;
	// 屏幕宽度，根据当前横竖屏状态，动态更新
	public static int screenWidth;
	// 屏幕高度，根据当前横竖屏状态，动态更新
	public static int screenHeight;
	/**
	 * smallerSide is the shorter of width and height, so it stays the same across rotation.
	 */
	public static int smallerSide;
	public static int largerSide;
	public static float scaledDensity;
	/**
	 * Written only by getScaledSmallSide.
	 */
	public static int scaledSmallSide;
	public static int statusBarHeight;
	public static int navigationBarHeight;

	public static float density;
	// 屏幕密度
	public static int densityDpi;

	public static float xdpi;

	public static float ydpi;


	static public int dip2px(float dpValue) {
		return (int) (dpValue * density + 0.5f);
	}

	public static int sp2px(float spValue) {
		// scaledDensity includes the user's font scale, so text sizes follow that setting.
		return (int) (spValue * scaledDensity + 0.5f);
	}

	public static int getScaledSmallSide() {
		// For example, a smallerSide of 1080 gives (int) 918.0 = 918.
		scaledSmallSide = (int) (smallerSide * sizeRatio);
		return scaledSmallSide;
	}

	public static void init(Context context)
	{
		if ( context == null )
		{
			return;
		}
		Context appContext = context.getApplicationContext();
		DisplayMetrics dm = appContext.getResources().getDisplayMetrics();

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		smallerSide = screenWidth > screenHeight ? screenHeight : screenWidth;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		xdpi = dm.xdpi;
		ydpi = dm.ydpi;
		densityDpi = dm.densityDpi;
		Log.d("Demo.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
	}


	public static int getScreenWidth()
	{
		// A value of 0 means the metrics were never read, e.g. when the app context was null at
		// class load.
		if ( screenWidth == 0 )
		{
			updateScreenInfo(MyApp.getAppContext());
		}
		return screenWidth;
	}

	public static int getScreenHeight()
	{
		if ( screenHeight == 0 )
		{
			updateScreenInfo(MyApp.getAppContext());
		}
		return screenHeight;
	}

	/**
	 * 更新屏幕信息
	 * @param context
	 */
	public static void updateScreenInfo(Context context)
	{
		if ( context == null )
		{
			return;
		}
		Context appContext = context.getApplicationContext();
		DisplayMetrics dm = appContext.getResources().getDisplayMetrics();

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		smallerSide = screenWidth > screenHeight ? screenHeight : screenWidth;
		largerSide = screenWidth < screenHeight ? screenHeight : screenWidth;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		xdpi = dm.xdpi;
		ydpi = dm.ydpi;
		densityDpi = dm.densityDpi;
		// getStatusBarHeight returns its cache once that is nonzero, so repeated updates keep the
		// first height found.
		statusBarHeight = getStatusBarHeight(context);
		navigationBarHeight = getNavigationBarHeight(context);
		Log.d("Demo.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
	}

	public static int getStatusBarHeight(Context context) {
		// The reflection into the framework's internal dimen class runs only while the stored
		// height is 0. Any failure is printed and ignored.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = context.getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (statusBarHeight == 0) {
			// Falls back to 25 dp, e.g. 25 * 2.0 + 0.5 = 50.5, so 50 px at density 2.0.
			statusBarHeight = dip2px(25);
		}
		return statusBarHeight;
	}

	public static int getNavigationBarHeight(Context context){
		int result = 0;
		Resources resources = context.getResources();
		// Looks up the public framework dimen by name. An id of 0 means it was not found, and the
		// method then returns 0.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
