/*
 * Menu action with the fixed photo icon and title. A click is forwarded to a ClickCallback and
 * does nothing when that callback is null; CallAction takes the same callback type.
 */
package com.elderix.tutuyue.widget.input;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.MenuItem2;

public class PhotoAction extends MenuItem2 {
    public PhotoAction(ClickCallback callback) {
        super(R.drawable.nim_message_plus_photo_normal, R.string.input_panel_photo);
        this.callback = callback;
    }

    ClickCallback callback;

    public interface ClickCallback {
        void click();
    }

    @Override
    public void onClick() {
        if (callback != null) {
            callback.click();
        }
    }
}
