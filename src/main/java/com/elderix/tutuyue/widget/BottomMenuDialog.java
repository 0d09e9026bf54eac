/*
 * Shows a list of strings as a full-width menu pinned to the bottom of the screen and reports
 * which row was tapped. The strings come from the fragment arguments under the key "bottommenus".
 * onCreateView reads them and reshapes the dialog window. initView then binds them to a
 * RecyclerView, where each row is rendered as centered HTML text, and makes the cancel button
 * dismiss the dialog. A tap is passed to the ItemClickListener with the whole list and the row
 * position, so setItemClickListener has to be called before the user can tap a row.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.elderix.tutuyue.R;

import java.util.ArrayList;

public class BottomMenuDialog extends TagDialogFragment {
    /**
     * Kept as a field because initView, which runs on resume rather than in onCreateView, looks up
     * its children through it.
     */
    View rootView;
    RecyclerView recyclerView;
    TextView cancelView;
    ArrayList<String> menuItems;
    BottomMenuAdapter adapter;
    ItemClickListener itemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用不带Title的对话框样式
        setStyle(STYLE_NO_TITLE, R.style.request_dialog_fragment);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_bottom_menu, container, false);
        // Without arguments menuItems stays null, and initView then skips the list and wires only
        // the cancel button.
        if (getArguments() != null)
            menuItems = getArguments().getStringArrayList("bottommenus");//获取传进来的内容

        // A transparent background and zero decor padding let the layout reach the screen edges.
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the window a strip
        // along the bottom, as tall as its rows.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the adapter, layout manager and listeners are rebuilt
        // each time the dialog comes back to the foreground.
        initView();
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.dialog_bottom_menu_recyclerView);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        if (menuItems != null && menuItems.size() != 0) {
            adapter = new BottomMenuAdapter(menuItems, getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The count check stops repeated resumes from stacking another divider on the same
            // RecyclerView.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new ColorDividerDecoration(ColorUtils.getColor(R.color.line), 1));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((item, pos) -> onItemSelected(item, pos));
        }
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    class BottomMenuAdapter extends BaseAdapter2<String> {
        public BottomMenuAdapter(ArrayList<String> mList, Context mContext) {
            super(mList, mContext);
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(inflater.inflate(R.layout.item_dialog_bottom_menu, parent, false));
        }

        /**
         * Each item string is parsed with Html.fromHtml, so basic HTML tags in an item change how
         * its row is styled.
         */
        @Override
        protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MenuViewHolder) holder).titleView.setText(Html.fromHtml(getItem(position)));
        }

        private class MenuViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.dialog_bottom_menu_textview);
                titleView.setGravity(Gravity.CENTER);
            }
        }
    }

    private void onItemSelected(String item, int position) {
        // Passes the whole list rather than the tapped string, so the receiver must index it by
        // position. Nothing here dismisses the dialog, so closing it after a choice is up to the
        // listener.
        itemClickListener.onItemClick(menuItems, position);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(ArrayList<String> items, int position);
    }

}
