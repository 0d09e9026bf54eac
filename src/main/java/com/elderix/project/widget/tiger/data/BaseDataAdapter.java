/*
 * Gives DataAdapter implementations shared observer bookkeeping. notifyDataSetChanged calls
 * onChanged on every registered observer in the order they registered. getEmptyView defaults to
 * null.
 */
package com.elderix.project.widget.tiger.data;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * 数据适配抽象实现
 */
public abstract class BaseDataAdapter implements DataAdapter
{
	
	/**
	 * This stays null until the first registration, so unregistering or notifying before then does
	 * nothing.
	 */
	private List<DataSetObserver> observers;
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		if (observers == null)
		{
			observers = new LinkedList<DataSetObserver>();
		}
		// Duplicates are not checked, so an observer registered twice is notified twice.
		observers.add(observer);
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		if (observers != null)
		{
			// Only one occurrence is removed per call.
			observers.remove(observer);
		}
	}

	/**
	 * Tells the registered observers that the data changed.
	 */
	public void notifyDataSetChanged()
	{
		if (observers != null)
		{
			for (DataSetObserver observer : observers)
			{
				observer.onChanged();
			}
		}
	}

	@Override
	public View getEmptyView(View convertView, ViewGroup parent)
	{
		return null;
	}
	
}
