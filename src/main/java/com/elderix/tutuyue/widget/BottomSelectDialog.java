/*
 * Shows a full-width bottom dialog with a single-choice list and confirm and cancel buttons, then
 * reports the chosen item's title and id to a registered listener. The constructor inflates the
 * layout and wires the buttons, and setItems then supplies the rows. The row click handler stores
 * the last picked title and id in fields, and the confirm button reads those fields.
 */
package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.mvpactivity.mine.adapter.BottomAdapter;
import com.elderix.project.model.data.BottomData;
import com.elderix.tutuyue.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BottomSelectDialog extends BaseDialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private TextView tvSure;
    private BottomAdapter adapter;
    private OnItemSelectedListener listener;
    private String content;
    private String id;
    /**
     * Must be called after construction, because it uses the recyclerView that initView found.
     * Each call builds a new adapter over the given list. A row tap clears every item's checked
     * flag, checks only the tapped one and records its title and id, so after any tap exactly one
     * row is checked.
     */
    public void setItems(final List<BottomData> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BottomAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < items.size() ; i++) {
                    items.get(i).setChecked(false);
                }
                items.get(position).setChecked(true);
                content = items.get(position).getTitle();
                id = items.get(position).getId();
                // Handing the same, now changed list back to the adapter redraws the rows so the
                // check marks match the flags just set.
                BottomSelectDialog.this.adapter.setNewData(items);
            }
        });
    }


    public BottomSelectDialog(Activity context) {
        super(context);
        this.context = context;
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        cancelView = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);


        setContentView(view);
        setFullWidth();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content stays null until a row is tapped, and an empty title is treated the same
                // way, so confirming without a choice only shows a toast.
                if (ObjectUtils.isEmpty(content)){
                    ToastUtils.showShort("至少选一项哦~");
                    return;
                }
                // Dismissal happens inside this check, so when no listener is registered a confirm
                // tap leaves the dialog open.
                if (listener!=null){
                    listener.onItemSelected(content,id);
                    dismiss();
                }

            }
        });

    }
    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.listener =listener;
    }
    public interface OnItemSelectedListener {
        void onItemSelected(String content,String id);
    }

}
