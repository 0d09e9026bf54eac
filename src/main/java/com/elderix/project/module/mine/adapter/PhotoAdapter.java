/*
 * Shows one photo per row from its string path or address, and treats the entry "add" as an add
 * tile with a camera icon and no visible delete button.
 */
package com.elderix.project.module.mine.adapter;

import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_edit_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // "add" is compared by value, so only that exact text becomes the add tile; every other
        // string is passed to ImageLoader.
        if (item.equals("add")){
            helper.setVisible(R.id.iv_delete, false);
            helper.setImageResource(R.id.pic_cover1, R.drawable.icon_camera);
        }else {
            helper.setVisible(R.id.iv_delete, true);
            ImageLoader.load(mContext, item, (ImageView) helper.getView(R.id.pic_cover1));
        }
        // Both views are registered on every row, including the add tile, so child clicks from
        // either reach the adapter's item-child listener.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.pic_cover1);
    }
}
