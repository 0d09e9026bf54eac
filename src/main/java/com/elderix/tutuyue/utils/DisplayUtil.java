/*
 * Caches the default display's pixel size and density from the window manager, so later calls can
 * convert dp to pixels and read the screen size without a Context. initialize must run first, or
 * the getters and dip2px return 0. Also offers two thin resource lookups.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 工具类
 */
@SuppressWarnings("unused")
public class DisplayUtil {
	private static int screenWidth;

	private static int screenHeight;

	private static float density;

	private static int reserved;

	private static int densityDpi;

	/**
	 * 初始化系统工具
	 * 
	 * @param context
	 *            上下文对象
	 */
	public static void initialize(Context context) {
		// A null context keeps the previous values, which start at 0.
		if (context == null) {
			return;
		}

		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
		densityDpi = dm.densityDpi;
	}

	/**
	 * 根据设备密度将dip像素值转换为像素值
	 * 
	 * @param dpValue
	 *            传入的DP值
	 * @return 返回转换得到的像素值
	 */
	static public int dip2px(float dpValue) {
		// Adds 0.5 before truncation to round to the nearest pixel, e.g. 10.3 dp at density 2.0
		// gives 20.6 + 0.5 = 21.1, so 21.
		return (int)(dpValue * density + 0.5f);
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getColor2(Context context, int color) {
		return context.getResources().getColor(color);
	}

	public static String getString2(Context context, int id) {
		return context.getResources().getString(id);
	}
}
