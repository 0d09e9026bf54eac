/*
 * Binds mic-seat entries (Micinfo) to rows of the item_micuser layout. Each row gets a seat label,
 * an avatar and a selected or unselected background. Seat "1" is labelled as host and "-1" as the
 * all-mic entry with a fixed icon. A numeric seat is shown one lower, and a non-numeric one is
 * shown as it is. Both backgrounds are set on every bind, so recycled rows do not keep the
 * previous selection.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Micinfo;

import java.util.List;

//房间麦序
public class MicUserAdapter extends BaseQuickAdapter<Micinfo, BaseViewHolder> {
    private Context context;

    public MicUserAdapter(List<Micinfo> data, Context context) {
        super(R.layout.item_micuser, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Micinfo item) {
        ImageView imgHead = helper.getView(R.id.iv_avatar);
        FrameLayout frmBg = helper.getView(R.id.frm_bg);
        TextView nickname = helper.getView(R.id.tv_mic_pos);
        // getWeizi() must not be null here, since equals is called on it.
        if (item.getWeizi().equals("1")) {
            nickname.setText("主持");
            ImageLoader.loadCircleWithPlaceholder(context, item.getUserpic(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else if (item.getWeizi().equals("-1")) {
            nickname.setText("全麦");
            imgHead.setImageResource(R.drawable.quanmic);
        } else {
            try {
                // Numeric seat values are shown one lower because "1" is the host: "3" becomes
                // "2麦".
                nickname.setText(Integer.parseInt(item.getWeizi()) - 1 + "麦");
                ImageLoader.loadCircleWithPlaceholder(context, item.getUserpic(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            } catch (Exception e) {
                // A value that is not an integer, such as "A", is shown unchanged as "A麦", and the
                // avatar still loads.
                nickname.setText(String.format("%s麦", item.getWeizi()));
                ImageLoader.loadCircleWithPlaceholder(context, item.getUserpic(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            }

        }
        // Selection changes both the label background and the frame background.
        if (item.isSelect()) {
            nickname.setBackground(mContext.getResources().getDrawable(R.drawable.micpos_selbg));
            frmBg.setBackground(mContext.getResources().getDrawable(R.drawable.select_micbg));
        } else {
            nickname.setBackground(mContext.getResources().getDrawable(R.drawable.micpos_notbg));
            frmBg.setBackground(mContext.getResources().getDrawable(R.drawable.notselect_micbg));

        }


    }

}
