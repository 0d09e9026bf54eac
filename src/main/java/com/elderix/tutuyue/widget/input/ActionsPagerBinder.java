/*
 * Wires an actions pager into an already inflated view. It finds the ViewPager and the
 * page-indicator container inside that view, installs an ActionsPagerAdapter, and keeps a row of
 * dot images in step with the selected page. The indicator is drawn for page 0 at bind time and
 * redrawn on every page selection.
 */
package com.elderix.tutuyue.widget.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.MenuItem2;

import java.util.List;

public class ActionsPagerBinder {
    public static void bind(View v, List<MenuItem2> actions) {
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        final ViewGroup indicatorView = (ViewGroup) v.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter adapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(adapter);
        bindPager(indicatorView, adapter.getCount(), viewPager);
    }

    private static void bindPager(final ViewGroup indicator, final int size, ViewPager viewPager) {
        // setOnPageChangeListener holds a single listener, so binding again replaces the previous
        // one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(indicator, size, position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        updateIndicator(indicator, size, 0);
    }

    private static void updateIndicator(ViewGroup indicator, int size, int selected) {
        // only one page, no indicator
        if (size <= 1) {
            indicator.removeAllViews();
        } else {
            indicator.removeAllViews();


            // All dots are recreated on each selection, one per page, with ids 0 to size - 1. Only
            // the dot at the selected index gets the selected drawable, so 3 pages with page 1
            // selected give unselected, selected, unselected.
            for (int index = 0; index < size; index++) {
                ImageView pointView = new ImageView(indicator.getContext());
                pointView.setId(index);
                if (index == selected) {
                    pointView.setBackgroundResource(R.drawable.nim_moon_page_selected);
                } else {
                    pointView.setBackgroundResource(R.drawable.nim_moon_page_unselected);
                }

                indicator.addView(pointView);
            }

        }
    }
}
