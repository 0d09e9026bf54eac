/*
 * Field-free list entry whose only role is to report item type 12 to the adapter.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListBottomData implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 12;
    }
}
