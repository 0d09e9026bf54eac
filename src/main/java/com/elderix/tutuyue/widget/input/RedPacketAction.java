package com.elderix.tutuyue.widget.input;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.MenuItem2;

/**
 * Menu item of the chat input panel that opens the red packet sender.
 */
public class RedPacketAction extends MenuItem2 {

    private final PhotoAction.ClickCallback callback;

    public RedPacketAction(PhotoAction.ClickCallback callback) {
        super(R.drawable.message_plus_red_packet_selector, R.string.input_panel_red_packet);
        this.callback = callback;
    }

    @Override
    public void onClick() {
        if (callback != null) {
            callback.click();
        }
    }
}
