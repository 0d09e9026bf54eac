/*
 * List entry holding a resource id and a type, which a multi-type adapter can place in a list.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeTagData implements MultiItemEntity {
    private int resId;
    private int type;

    public HomeTagData(int resId, int type) {
        this.resId = resId;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // Every instance returns the fixed view type 20, whatever the type field holds; type is a
        // separate value read through getType.
        return 20;
    }
}
