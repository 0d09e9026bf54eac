/*
 * Shows a titled list of tappable rows, where each row runs its own action and then closes the
 * dialog. addItem and addItemWithColor append a (text, color resource) pair to items and the
 * matching action to itemActions at the same index. The MultiItemAdapter is built once over that
 * same items list, so rows added later appear after the next refresh. show refuses to open with no
 * items. On show and in onCreate, refreshList attaches the adapter and click handler. Title text,
 * title bar visibility and the title button are kept in fields and applied to the views once
 * onCreate has found them.
 */
package com.elderix.tutuyue.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.adapter.BaseItemHolder;
import com.elderix.tutuyue.mvpactivity.adapter.CustomDialogItem;
import com.elderix.tutuyue.mvpactivity.adapter.ItemTypeProvider;
import com.elderix.tutuyue.mvpactivity.adapter.MultiItemAdapter;
import com.elderix.tutuyue.utils.ScreenUtil;

import java.util.LinkedList;
import java.util.List;

public class EasyListAlertDialog extends AlertDialog {

    private Context context;

    public interface ItemAction {
        void onClick();
    }

    private String title;
    private TextView titleView;
    private ImageButton titleButton;
    private View titleBar;
    private ListView listView;
    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private int itemCount = 0;
    private boolean titleVisible = false;
    private boolean titleButtonVisible = false;
    private View.OnClickListener titleButtonListener = null;
    /**
     * items and itemActions are parallel lists. A row at position n runs itemActions.get(n), so
     * the two lists must only grow together, as addItemWithColor does.
     */
    private List<Pair<String, Integer>> items = new LinkedList<>(); // item内容和颜色
    private List<ItemAction> itemActions = new LinkedList<>(); // item动作
    /**
     * This is a color resource id, not a color value. It is stored in the pair for
     * CustomDialogItem to use.
     */
    private int defaultTextColor = R.color.color_black_333333; // item默认字体颜色

    public EasyListAlertDialog(Context context) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MultiItemAdapter<>(context, items, new ItemTypeProvider() {
            @Override
            public int getViewTypeCount() {
                // Reports one view type per current item, even though every position uses the same
                // CustomDialogItem holder class.
                return items.size();
            }

            @Override
            public Class<? extends BaseItemHolder> getItemClass(int position) {
                return CustomDialogItem.class;
            }

            @Override
            public boolean isItemEnabled(int position) {
                return true;
            }
        });

        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The action runs before dismiss, so it can still read the dialog's state. For
                // example, tapping the second row runs the second action added and then closes the
                // dialog.
                itemActions.get(position).onClick();
                dismiss();
            }
        };
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nim_easy_alert_dialog_with_listview);

        LinearLayout layout = findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ScreenUtil.getScaledSmallSide();
        layout.setLayoutParams(layoutParams);
        // setupLayout is called after the width is set, so an overriding subclass can change the
        // width again or add its own styling.
        setupLayout(layout);

        // The title bar is looked up before setTitle runs below, because setTitle hides or shows
        // the bar through setTitleVisible. A null title therefore hides it.
        titleBar = findViewById(R.id.easy_dialog_title_view);
        if (titleBar != null) {
            setTitleVisible(titleVisible);
        }

        titleView = (TextView) findViewById(R.id.easy_dialog_title_text_view);
        if (titleView != null) {
            setTitle(title);
        }

        titleButton = (ImageButton) findViewById(R.id.easy_dialog_title_button);
        if (titleButton != null) {
            setTitleButtonVisible(titleButtonVisible);
            setTitleButtonListener(titleButtonListener);
        }

        listView = (ListView) findViewById(R.id.easy_dialog_list_view);

        if (itemCount > 0) {
            refreshList();
        }
    }

    /**
     * 子类可以重写该方法控制对话框的显示效果，如宽度，高度，背景等
     */
    protected void setupLayout(LinearLayout layout) {
    }

    /**
     * Only String arguments reach this overload. A CharSequence that is not a String goes to
     * AlertDialog's own setTitle, which does not update this dialog's title view.
     */
    public void setTitle(String title) {
        this.title = title;
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);
        if (titleVisible && titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        title = context.getString(titleId);
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);
        if (titleVisible && titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        if (titleBar != null) {
            titleBar.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleButtonVisible(boolean visible) {
        titleButtonVisible = visible;
        if (titleButton != null) {
            titleButton.setVisibility(titleButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleButtonListener(View.OnClickListener listener) {
        titleButtonListener = listener;
        if (titleButtonListener != null && titleButton != null) {
            titleButton.setOnClickListener(titleButtonListener);
        }
    }

    public void addItem(String content, ItemAction action) {
        addItemWithColor(content, defaultTextColor, action);
    }

    public void addItemWithColor(String content, int colorResId, ItemAction action) {
        items.add(new Pair<>(content, colorResId));
        itemActions.add(action);
        // itemCount mirrors items.size(). It is what show and onCreate check before they attach
        // the list.
        itemCount = items.size();
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public void show() {
        // With no items the call returns without showing anything. Callers must add rows first.
        if (itemCount <= 0) {
            return;
        }
        // On the first show the list view does not exist yet, so this only notifies the adapter.
        // super.show then runs onCreate, which finds the list view and attaches the adapter. On
        // later shows this call rebinds the list directly.
        refreshList();
        super.show();
    }
}
