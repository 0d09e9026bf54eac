/*
 * Base for list row holders that MultiItemAdapter creates per position: a subclass supplies a
 * layout id, finds its child views in initViews and fills them in bindData. createView inflates
 * the layout before calling initViews, so view is set before any lookup. The adapter sets context,
 * position and the owning adapter separately.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

abstract public class BaseItemHolder implements MarkerInterface {
    protected Context context;

    /**
     * holder的位置
     */
    protected int position;

    /**
     * 需要依附的adapter
     */
    protected MultiItemAdapter adapter;

    /**
     * 获取holder的layout res id
     */
    protected abstract int getResId();

    /**
     * 初始化views
     */
    protected abstract void initViews();

    /**
     * 绑定数据
     */
    protected abstract void bindData(Object data);

    protected View view;


    protected void setContext(Context context) {
        this.context = context;
    }

    protected void attachAdapter(MultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    protected void setPosition(int position) {
        this.position = position;
    }

    public View createView(LayoutInflater inflater) {
        view = inflater.inflate(getResId(), null);
        initViews();
        return view;
    }


}
