/*
 * Test screen that shows a clickable RecyclerView grid and can switch between two layouts.
 * initView sets up a 4-column vertical grid whose first item spans the full row. initData then
 * fills it with nine items. btnClick swaps in a 4-row horizontal grid with eight items. btnClick1
 * rebuilds the vertical setup. Any item tap shows its position in a toast.
 */
package com.elderix.tutuyue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    private ColumnAdapter adapter;

    @Override
    protected void initView() {
        setToolbarTitle("测试RecyclerView");

        recyclerView.setHasFixedSize(true);
        // Vertical grid with 4 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ColumnAdapter(1);

        recyclerView.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // Item 0 takes all 4 spans and fills its own row. With nine items this gives rows
                // of 1, 4 and 4.
                if (position == 0) {
                    return 4;
                }
                return 1;
            }
        });


        // The listener is attached to this adapter only, so each handler that replaces the adapter
        // has to attach it again.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            list.add("item" + i);
        }
        adapter.setNewData(list);
    }


    public void btnClick(View view) {
        recyclerView.setHasFixedSize(true);
        // In a horizontal grid the span count means 4 rows, and there is no span lookup, so eight
        // items fill two columns of four.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter replaces the field, so the list below and the click listener apply to this
        // one.
        adapter = new ColumnAdapter(2);

        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("item" + i);
        }
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
    }

    public void btnClick1(View view) {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ColumnAdapter(1);


        recyclerView.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                }
                return 1;
            }
        });
        // initData fills the newly created adapter, because it reads the adapter field that was
        // just replaced.
        initData();
        adapter.setOnItemClickListener(this);
    }


    /**
     * The toast shows the adapter position, so in the vertical layout the full-width item reports
     * 0.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.showShort("position = " + position);
    }
}
