/*
 * Reads and writes typed values in one private preferences file named "mvp_stander", using the
 * context captured when the class loads. put and get choose the typed editor method or getter from
 * the runtime class of the value or the default. Every write goes through EditorCompat, which
 * prefers asynchronous apply and falls back to blocking commit.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elderix.tutuyue.MyApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** *@Description: SharedPreferences工具类 */
@SuppressWarnings("unused")
public class SharedPrefsUtils {
	/**
	 * Captured once at class load, so every call uses this same context.
	 */
	static Context context = MyApp.getAppContext();
	/** * 存储 */
	public static void put(String key, Object object) {

		SharedPreferences sp = context.getSharedPreferences("mvp_stander", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// Any other type, e.g. a Double 1.5, is stored as the string "1.5" and must be read
			// back with a String default.
			editor.putString(key, object.toString());
		}

		EditorCompat.applyEditor(editor);
	}

	/** * 获取 */
	public static Object get(String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences("mvp_stander",
				Context.MODE_PRIVATE);

		// The default's type selects the getter, so a key must be read with the type it was
		// written with. A null or unsupported default returns null without reading.
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		} else {
			return null;
		}
	}

	/** * 移除 */
	public static void remove(String key) {
		SharedPreferences sp = context.getSharedPreferences("mvp_stander",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);

		EditorCompat.applyEditor(editor);
	}

	/** * 清除所有数据 */
	public static void clear() {
		SharedPreferences sp = context.getSharedPreferences("mvp_stander",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();

		EditorCompat.applyEditor(editor);
	}

	public static String getString(String key, String defValue) {
		SharedPreferences sp = context.getSharedPreferences("mvp_stander",
				Context.MODE_PRIVATE);

		return sp.getString(key, defValue);
	}

	/** * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类 */
	private static class EditorCompat {
		/**
		 * Looked up once when EditorCompat loads; it is null when Editor has no apply method.
		 */
		private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		public static void applyEditor(SharedPreferences.Editor editor) {
			// apply writes to disk asynchronously. Any reflection failure falls through to commit,
			// which writes synchronously, so the edit is still saved.
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			editor.commit();
		}
	}
}
