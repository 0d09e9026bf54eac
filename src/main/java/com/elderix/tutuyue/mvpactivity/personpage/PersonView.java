/*
 * A LinearLayout for a person page whose flexbox, two RecyclerViews and six TextViews are filled
 * by PersonView_ViewBinding. It also serves as a BaseQuickAdapter item-click listener, showing a
 * short toast with the clicked medal's create_sys value.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PersonView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.flex_box)
    FlexboxLayout flexBox;
    @BindView(R.id.gift_recycle_view)
    RecyclerView giftRecycleView;
    @BindView(R.id.decoration_recycle_view)
    RecyclerView decorationRecycleView;
    @BindView(R.id.tv_order_lv)
    TextView tvOrderLv;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_hobbit)
    TextView tvHobbit;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The cast assumes the adapter holds UserMedalBean items. Another type or a position
            // outside the data throws, the exception is swallowed, and the click shows nothing.
            ToastUtils.showShort(((UserMedalBean)adapter.getData().get(position)).getCreate_sys());
        }catch (Exception e){

        }

    }

    protected PersonView() {
        super(null);
    }
}
