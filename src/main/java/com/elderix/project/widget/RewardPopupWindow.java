/*
 * Shows a full-width popup listing reward group keys as buttons, one per RewardOrderkeyData item.
 * The adapter is built in the constructor, so setOnSelectListener and addData work any time after
 * construction. Tapping a row dismisses the popup and then reports the row index and its key to
 * the listener. Tapping the back view only dismisses. Each row's text color follows the item's
 * checked flag.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.elderix.project.model.data.RewardOrderkeyData;
import com.elderix.tutuyue.R;

import java.util.ArrayList;
import java.util.List;

public class RewardPopupWindow extends PopupWindow {
    private View backView;
    private RecyclerView rv;
    private RewardAdapter adapter;

    public RewardPopupWindow(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_window_discover_reward, null);
        backView = inflate.findViewById(R.id.back_view);
        rv = inflate.findViewById(R.id.rv);
        // Drawn at half opacity so it stands apart from the list rows.
        backView.setAlpha(0.5f);
        // rv must already be looked up, because initList attaches the layout manager and adapter
        // to it.
        initList(context);
        setupPopup(inflate);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against calling dismiss on a popup that is already closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
    private void setupPopup(View inflate) {
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // Focusable so that the popup takes key input such as the back key while it is shown.
        setFocusable(true);
    }
    private void initList(Context context) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RewardAdapter(context);
        rv.setAdapter(adapter);
    }

    /**
     * The listener is held by the adapter; a later call replaces it, and passing null stops
     * callbacks.
     */
    public void setOnSelectListener(OnRewardSelectListener listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }
    public interface OnRewardSelectListener {
        void onSelect(int position, String data);
    }

    /**
     * Shows the rows given in place of those shown (the filter hands its whole list again after a choice).
     */
    public void addData(List<RewardOrderkeyData> list) {
        if (adapter != null) {
            adapter.addData(list);
        }
    }
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    private class RewardAdapter extends RecyclerView.Adapter {
        private Context context;
        /**
         * Owned by the adapter and never null; addData replaces its whole contents rather than
         * appending.
         */
        private List<RewardOrderkeyData> items = new ArrayList<>();

        public void setListener(OnRewardSelectListener listener) {
            this.listener = listener;
        }

        private OnRewardSelectListener listener;

        public RewardAdapter(Context context) {
            this.context = context;
        }

        public void addData(List<RewardOrderkeyData> list) {
            // A null or empty list is ignored. Anything else replaces and redraws every row.
            if (list != null&&list.size()>0) {
                items.clear();
                items.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_popupwindow_discover_reward, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // With an empty list nothing is bound, which matches getItemCount returning zero.
            if (holder != null && items != null && items.size() > 0) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Captured as final so the click listener reports the key this row showed when it
                // was bound.
                final String text = items.get(position).getGroup_key();
                itemViewHolder.button.setText(text);
                // Both branches set a color because a recycled holder would otherwise keep the
                // previous row's color.
                if (items.get(position).isChecked()) {
                    itemViewHolder.button.setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
                }else {
                    itemViewHolder.button.setTextColor(ColorUtils.getColor(R.color.color_333333));
                }
                itemViewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup closes before the callback, so the listener sees it already
                        // dismissed.
                        if (isShowing()) {
                            dismiss();
                        }
                        if (listener != null) {
                            // Uses the position from bind time: an index into the list last passed
                            // to addData.
                            listener.onSelect(position, text);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            public AppCompatButton button;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // The item layout's root view must be an AppCompatButton, otherwise this cast
                // throws.
                button = (AppCompatButton) itemView;
            }
        }
    }
}
