package com.elderix.project.widget.tiger.data;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 数据适配接口
 */
public interface DataAdapter
{
	
	/**
	 * 获取item总数
	 */
	int getCount();
	
	/**
	 * 注册数据变化监听
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 反注册数据变化监听
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
	
	/**
	 * 获取指定位置的显示的view
	 */
	View getView(int index, View convertView, ViewGroup parent);
	
	/**
	 * 当没有内容的时候显示的view
	 */
	View getEmptyView(View convertView, ViewGroup parent);
	
}
