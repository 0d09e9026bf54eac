/*
 * Shows one flat list built once from a stored city and a string array, with a side letter bar
 * that scrolls to headings. buildRows fills rows before the adapter is set. The adapter and both
 * listeners read that same list by position, so a row's index in rows is its list position.
 */
package com.elderix.tutuyue.city;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.city.util.CityIndexUtils;
import com.elderix.tutuyue.city.util.PrefsStore;
import com.elderix.tutuyue.city.view.SideLetterBar;
import com.elderix.tutuyue.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：the located city (if one is stored), hot cities, then all cities under their initial.
 * A pick ends the screen with result code 2 and the city name under "picked_city".
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * Extra key under which the chosen name goes back to the caller.
     */
    private static final String KEY_PICKED_CITY = "picked_city";
    /**
     * Result code the callers check (BeVoiceActorActivity tells it apart from its signature
     * editor's 4).
     */
    private static final int RESULT_CITY = 2;

    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView mOverlay;

    /**
     * Rows in display order: a heading row has only a letter, a city row a letter and a name.
     */
    private final List<String[]> rows = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initView() {
        setToolbarTitle("选择城市");
        // Rows are filled once here and never changed later, so the adapter needs no change
        // notification.
        buildRows();
        mListView.setAdapter(new CityAdapter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] row = rows.get(position);
                // Only city rows end the screen; a heading has length 1 and is ignored here as
                // well as by isEnabled.
                if (row.length > 1) {
                    Intent data = new Intent();
                    data.putExtra(KEY_PICKED_CITY, row[1]);
                    setResult(RESULT_CITY, data);
                    finish();
                }
            }
        });
        mLetterBar.setOverlay(mOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                for (int i = 0; i < rows.size(); i++) {
                    // Jumps to the first heading whose letter matches; a letter without a heading
                    // leaves the list where it is, and a repeated heading is never reached.
                    if (rows.get(i).length == 1 && rows.get(i)[0].equals(letter)) {
                        mListView.setSelection(i);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Entries of R.array.cities are "pinyin,name", grouped by CityIndexUtils; a pinyin of "1" marks
     * a hot city. The located city is stored under "city" in the location preferences.
     */
    private void buildRows() {
        // The located block is added only when a non-empty city is stored, and always before the
        // array rows, so its heading is the first one the letter bar finds.
        String located = PrefsStore.getString(this, "city");
        if (!TextUtils.isEmpty(located)) {
            rows.add(new String[]{CityIndexUtils.getIndexLetter("0")});
            rows.add(new String[]{CityIndexUtils.getIndexLetter("0"), located});
        }
        // Starts null so the first array entry always opens a heading; the located block leaves it
        // unset, so a matching first letter gets a second heading.
        String lastLetter = null;
        for (String entry : getResources().getStringArray(R.array.cities)) {
            // Each entry needs a comma, or parts[1] below throws; a name containing a comma is cut
            // at it.
            String[] parts = entry.split(",");
            String letter = CityIndexUtils.getIndexLetter(parts[0]);
            // A heading is added only when the letter differs from the previous entry, so each
            // letter's cities must be listed together. For letters L, L, M the rows are L, city,
            // city, M, city.
            if (!letter.equals(lastLetter)) {
                rows.add(new String[]{letter});
                lastLetter = letter;
            }
            rows.add(new String[]{letter, parts[1]});
        }
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types keep recycled headings and city rows apart, since styling is applied only
         * when a view is first created.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).length == 1 ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position).length > 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            boolean heading = rows.get(position).length == 1;
            // Padding, size and background are set only for a new view; reuse depends on the view
            // type matching.
            if (textView == null) {
                textView = new TextView(CityPickerActivity.this);
                int padding = ScreenUtil.dip2px(heading ? 6 : 12);
                textView.setPadding(ScreenUtil.dip2px(16), padding, 0, padding);
                textView.setTextSize(heading ? 12 : 15);
                if (heading) {
                    textView.setBackgroundColor(0xFFF2F2F2);
                }
            }
            String[] row = rows.get(position);
            textView.setText(heading ? row[0] : row[1]);
            return textView;
        }
    }
}
