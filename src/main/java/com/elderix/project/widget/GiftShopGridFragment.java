/*
 * Shows gift values in a four-column grid and keeps one cell highlighted as the current choice.
 * setData stores the list and, once getContentView has built the adapter, also pushes it there, so
 * calls before and after view creation both take effect. A tap highlights the cell and passes the
 * tapped gift to the enclosing GiftShopDialog.GiftShopFragment through selectGift. clearSelection
 * sets position -1 so that no cell is highlighted.
 */
package com.elderix.project.widget;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.mvpactivity.adapter.GiftGridAdapter;
import com.elderix.tutuyue.widget.GiftShopDialog;

import java.util.List;

public class GiftShopGridFragment extends BaseFragment {

    /**
     * Latest list from setData, kept so that an adapter created later still receives it; it may be
     * null.
     */
    private List<Gift.GiftValueBean> gifts;

    private GiftGridAdapter adapter;
    private RecyclerView recyclerView;

    public static GiftShopGridFragment newInstance() {
        return new GiftShopGridFragment();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected View getContentView() {
        adapter = new GiftGridAdapter(this);
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setClipToPadding(false);
        // One density-independent pixel converted to pixels, e.g. 3 px at a density of 3.0; with
        // clipping off, cells can draw into this padding.
        int padding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter.setNewData(gifts);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The highlight is set before the parent is told, so the grid already shows the
                // choice when selectGift runs.
                setSelectedPosition(position);
                // Null when this fragment is not nested in another fragment; a parent of any other
                // type makes this cast throw.
                GiftShopDialog.GiftShopFragment parentFragment = (GiftShopDialog.GiftShopFragment) getParentFragment();
                if (parentFragment != null) {
                    parentFragment.selectGift(GiftShopGridFragment.this.adapter.getItem(position));
                }
            }
        });
        return recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setData(List<Gift.GiftValueBean> giftsValueBeans) {
        gifts = giftsValueBeans;
        if (adapter != null) {
            adapter.setNewData(gifts);
        }
    }

    public void setSelectedPosition(int position) {
        if (adapter != null) {
            adapter.setSelectedPosition(position);
            // A full rebind is needed so that the previously highlighted cell also redraws without
            // its highlight.
            adapter.notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        if (adapter != null) {
            adapter.setSelectedPosition(-1);  /** -1 表示无选中 */
            adapter.notifyDataSetChanged();
        }
    }
}
