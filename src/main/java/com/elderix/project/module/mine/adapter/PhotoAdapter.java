package com.elderix.project.module.mine.adapter;

import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

public class PhotoAdapter extends u5e6a_2<String, u5e31_2> {
    public PhotoAdapter() {
        super(R.layout.item_edit_photo);
    }

    @Override
    protected void 幩(u5e31_2 helper, String item) {
        // The literal "add" marks the placeholder slot, drawn with icon_camera. Any other string
        // goes to ImageLoader as the picture. A null item throws here.
        if (item.equals("add")){
            helper.嶂(R.id.iv_delete, false);
            helper.憭(R.id.pic_cover1, R.drawable.icon_camera);
        }else {
            helper.嶂(R.id.iv_delete, true);
            ImageLoader.load(mContext, item, (ImageView) helper.cl(R.id.pic_cover1));
        }
        helper.cj(R.id.iv_delete);
        helper.cj(R.id.pic_cover1);
    }
}
