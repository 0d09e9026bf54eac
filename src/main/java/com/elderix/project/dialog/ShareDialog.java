/*
 * Dialog fragment anchored full-width at the bottom of the screen. newInstance stores the share
 * data, and onCreateView inflates the layout and binds the click handler. A tap maps the button to
 * a SHARE_MEDIA platform, writes that platform into the data and passes the data to ShareUtils.
 * The binding made in onCreateView is released in onDestroyView.
 */
package com.elderix.project.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elderix.project.model.data.ShareInfoData;
import com.elderix.project.util.ShareUtils;
import com.elderix.tutuyue.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom sheet with five share targets. A tap shares the data passed to newInstance on that
 * platform and closes the sheet.
 */
public class ShareDialog extends DialogFragment {

    private ShareInfoData shareInfoData;
    private Unbinder unbinder;

    public static ShareDialog newInstance(ShareInfoData data) {
        ShareDialog dialog = new ShareDialog();
        // Kept only in a field, not in the arguments Bundle. A system-recreated instance therefore
        // has null data, and share then only dismisses.
        dialog.shareInfoData = data;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.customDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by this point, so the window can be sized here: full
        // width, content height, pinned to the bottom.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rb2:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rb3:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.rb4:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.rb5:
                share(SHARE_MEDIA.SINA);
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // setPlatform changes the passed-in data object itself, so the last tapped platform stays
        // set on it.
        if (shareInfoData != null && getActivity() != null) {
            shareInfoData.setPlatform(platform);
            ShareUtils.share(getActivity(), shareInfoData);
        }
        // Dismisses even when nothing was shared because the data or the activity was missing.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
