// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x BaseMultiItemQuickAdapter: the item's own type picks its layout.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        if (getMultiTypeDelegate() != null) {
            return super.getDefItemViewType(position);
        }
        T item = mData.get(position);
        // A null item falls to type 0 in this stub, while the library returns its own separate
        // default type rather than sharing 0 with a registered one.
        return item != null ? item.getItemType() : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (getMultiTypeDelegate() != null || layouts == null) {
            return super.onCreateDefViewHolder(parent, viewType);
        }
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
