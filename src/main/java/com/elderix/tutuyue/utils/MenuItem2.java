/*
 * Base for a menu entry that holds icon and title resource ids; subclasses supply onClick, and
 * since the class is Serializable, their fields must be serializable too.
 */
package com.elderix.tutuyue.utils;

import java.io.Serializable;

public abstract class MenuItem2 implements Serializable {
    private int iconResId;
    private int titleResId;

    protected MenuItem2(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public abstract void onClick();
}
