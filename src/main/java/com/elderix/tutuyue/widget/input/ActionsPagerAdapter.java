/*
 * Splits a list of MenuItem2 actions into pages of eight, each page a GridView backed by
 * ActionsGridAdapter over a slice of the list. Each instantiated page also resizes the hosting
 * ViewPager to a full or half height, depending on the total action count. Grid clicks are routed
 * back to the right action's onClick using the page index stored in the grid's tag.
 */
package com.elderix.tutuyue.widget.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class ActionsPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<MenuItem2> actions;
    private final int pageSize = 8;
    private final int pageCount;
    private final ViewPager viewPager;

    public ActionsPagerAdapter(ViewPager viewPager, List<MenuItem2> actions) {
        this.context = viewPager.getContext();
        // The list is copied, so later changes to the caller's list do not shift pages or click
        // positions.
        this.actions = new ArrayList<>(actions);
        this.viewPager = viewPager;
        // Ceiling division: 10 actions give (10 + 7) / 8 = 2 pages, 8 give 1, and an empty list
        // gives 0 pages.
        pageCount = (actions.size() + pageSize - 1) / pageSize;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // These are the slice bounds for this page, clamped to the list size. Page 1 of 10 actions
        // has end 16 clamped to 10, so it shows items 8 and 9.
        int end = (position + 1) * pageSize;
        end = end > actions.size() ? actions.size() : end;
        List<MenuItem2> pageActions = actions.subList(position * pageSize, end);

        GridView gridView = new GridView(context);
        gridView.setAdapter(new ActionsGridAdapter(context, pageActions));
        // Column count and pager height depend on the total number of actions, not on this page's
        // slice. Four or more actions give four columns and the full height dimension; fewer give
        // one column per action and half that height.
        if (actions.size() >= 4) {
            gridView.setNumColumns(4);
            // Posted, so the height change runs after this call returns rather than during the
            // pager's own page setup.
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height);
                    viewPager.setLayoutParams(layoutParams);
                }
            });
        } else {
            gridView.setNumColumns(actions.size());
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height) / 2;
                    viewPager.setLayoutParams(layoutParams);
                }
            });
        }

        gridView.setSelector(R.color.transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);
        gridView.setTag(position);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posInPage, long id) {
                // The tag holds the page index, so the absolute position is page × 8 + cell; cell
                // 2 on page 1 maps to action 10.
                int actionPos = (int) parent.getTag() * pageSize + posInPage;
                MenuItem2 action = actions.get(actionPos);
                action.onClick();
            }
        });

        container.addView(gridView);
        return gridView;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
