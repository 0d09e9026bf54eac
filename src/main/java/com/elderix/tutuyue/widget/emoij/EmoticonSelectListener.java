package com.elderix.tutuyue.widget.emoij;

import com.elderix.tutuyue.bean.TalkFaceBean;

/**
 * Told which emoticon (or gift face) the user picked in the input panel.
 */
public interface EmoticonSelectListener {

    void onEmoticonSelected(TalkFaceBean.GiftValueBean emoticon);
}
