/*
 * ListView adapter whose rows are BaseItemHolder subclasses chosen per position by an
 * ItemTypeProvider. A new row is made by instantiating the holder class reflectively, inflating
 * its layout and storing the holder as the view's tag; a reused view gives its holder back through
 * that tag, and the holder gets the new position and the item through bindData. View types are
 * numbered lazily in the order holder classes are first seen, capped by the provider's type count.
 * Every holder that passes through bindView is kept in holderSet.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiItemAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final List<T> items;
    private final ItemTypeProvider typeProvider;

    private final LayoutInflater inflater;

    // 缓存类型项,每种对应一个viewTypeIndex
    private final Map<Class<?>, Integer> viewTypeMap;

    /**
     * A hash set of holders; BaseItemHolder does not override equals, so a holder reused for many
     * positions is stored once.
     */
    private Set<MarkerInterface> holderSet;

    /**
     * 构造多类型Adapter
     *
     * @param context      上下文
     * @param items        数据列表
     * @param typeProvider 获取itemClass与检测是否可点击
     */
    public MultiItemAdapter(Context context, List<T> items, ItemTypeProvider typeProvider) {
        this.context = context;
        this.items = items;

        this.typeProvider = typeProvider;
        inflater = LayoutInflater.from(context);
        // getViewTypeCount reads typeProvider, so typeProvider has to be assigned before this
        // line.
        viewTypeMap = new HashMap<>(getViewTypeCount());
        holderSet = new HashSet<MarkerInterface>();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null rather than throwing; negative positions go on to
        // the list.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return typeProvider.isItemEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, true);
    }


    @SuppressWarnings("unchecked")
    public View bindView(int position, View convertView, ViewGroup parent, boolean isbind) {

        View view = null;
        if (convertView == null) {
            //创建视图
            view = createView(position);
        } else {
            view = convertView;
        }

        // The holder comes back from the tag set in createView; the ListView only passes back
        // views this adapter returned for the same view type.
        BaseItemHolder holder = (BaseItemHolder) view.getTag();
        holder.setPosition(position);

        //绑定数据
        if (isbind) {
            // RuntimeExceptions from bindData are caught and ignored, so one bad item leaves its
            // row partly bound instead of failing the list.
            try {
                holder.bindData(getItem(position));
            } catch (RuntimeException e) {

            }
        }


        if (holder instanceof MarkerInterface) {
            holderSet.add((MarkerInterface) holder);
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return typeProvider.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        int viewTypeCount = getViewTypeCount();
        // With a single type every position is type 0 and the provider's getItemClass is not
        // called.
        if (viewTypeCount == 1) {//一般情况
            return 0;
        }
        //多样式
        Class<? extends BaseItemHolder> itemHolderClass = typeProvider.getItemClass(position);

        //判断是否已经建立
        if (viewTypeMap.containsKey(itemHolderClass)) {
            return viewTypeMap.get(itemHolderClass);
        }

        //新的类型
        int viewTypeIndex = viewTypeMap.size();
        // 限制
        if (viewTypeIndex < getViewTypeCount()) {
            viewTypeMap.put(itemHolderClass, viewTypeIndex);
            return viewTypeIndex;
        }

        return 0;
    }

    public View createView(int position) {
        //创建子项Holder
        BaseItemHolder holder = null;
        try {
            // The holder class needs an accessible no-argument constructor for newInstance.
            holder = typeProvider.getItemClass(position).newInstance();
            //绑定Adapter
            holder.attachAdapter(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        View view = holder.createView(inflater);
        // The tag links the view to its holder so bindView can find it when the view is reused.
        view.setTag(holder);
        // Context is taken from the inflated view and is set after initViews has run, so initViews
        // cannot use it.
        holder.setContext(view.getContext());
        return view;
    }
}
