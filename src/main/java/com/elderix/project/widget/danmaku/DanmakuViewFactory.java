/*
 * Builds the on-screen view for each danmaku message and reports the row height the XAdapter uses
 * to lay out its lines. Every view comes from the same layout. Its background depends on whether
 * the logged-in user sent the message, and it shows the message text and a circular avatar.
 */
package com.elderix.project.widget.danmaku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orzangleli.xdanmuku.XAdapter;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;

/**
 * 自定义View弹幕
 */

public class DanmakuViewFactory extends XAdapter {


    private Context context;

    @Override
    public View getView(Object o, View view) {
        //弹幕数据转换为View
        return buildView((MsgBean) o, view);
    }

    public DanmakuViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public int[] getViewTypeArray() {
        // There is one view type, 0, because every message uses the same layout.
        return new int[]{0};
    }

    @Override
    public int getSingleLineHeight() {
        //获取控件实际的高度。
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // Measuring with UNSPECIFIED on both axes gives the layout's natural height. A freshly
        // inflated, unattached view reports 0 until it has been measured.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    public View buildView(MsgBean bean, View convertView) {
        // A new view is inflated on every call and convertView is never reused. With a null bean,
        // the bare layout is returned unchanged.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        //背景颜色
        ConstraintLayout cl_bg = view.findViewById(R.id.cl_bg);
        //弹幕内容
        TextView tv = view.findViewById(R.id.tv);
        //头像
        ImageView iv = view.findViewById(R.id.iv);
        if (bean != null) {
            // Messages whose sender id equals the current user id get the highlighted background.
            // A null sender id always gets the translucent one.
            if (bean.getUserSendId() != null && bean.getUserSendId().equals(UserManager.getInstance().getUserId())) {
                cl_bg.setBackgroundResource(R.drawable.shape_masker_msg);
            }else {
                cl_bg.setBackgroundResource(R.drawable.shape_tran_99);
            }
            //弹幕内容
            if (bean.getContent()!=null){
                // With null content, the text the layout defines is left in place.
                tv.setText(bean.getContent());
            }
            if (bean.getHeadUrl()!=null){
                // The default head drawable is used both while loading and on error. With a null
                // URL, whatever image the layout defines stays.
                ImageLoader.loadCircleWithPlaceholder(context, bean.getHeadUrl(),
                        iv, R.drawable.ic_default_head,
                        R.drawable.ic_default_head);
            }
        }
        return view;
    }

    private int getLayoutId() {
        return R.layout.item_danmu_faker;
    }
}
