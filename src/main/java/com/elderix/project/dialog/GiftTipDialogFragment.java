/*
 * Shows full-screen image tips, one for each type 0 to 9. Each type has a static flag, so a type
 * already marked as shown is not shown again in this process. onStart marks the current type and
 * loads its image, and show() checks that flag before delegating to DialogFragment. Tapping the
 * image steps type 0 to 1 to 2, marking each type as it goes, and a tap from type 2 or higher
 * dismisses.
 */
package com.elderix.project.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elderix.tutuyue.R;

public class GiftTipDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * This is the current tip index. onClick changes it and onStart reads it, so a restarted
     * dialog shows the tip the user reached, not the one it opened with.
     */
    private int type;
    private ImageView iv;

    public GiftTipDialogFragment(int type) {
        this.type = type;
    }

    /**
     * These are static so they outlive this fragment. They are set in onStart and onClick and read
     * in show().
     */
    public static boolean giftTip0Shown;
    public static boolean giftTip1Shown;
    public static boolean giftTip2Shown;
    public static boolean giftTip3Shown;
    public static boolean giftTip4Shown;
    public static boolean giftTip5Shown;
    public static boolean giftTip6Shown;
    public static boolean giftTip7Shown;
    public static boolean giftTip8Shown;
    public static boolean giftTip9Shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_gift_tip_whole, container, false);
        new Dialog(getContext());
        iv = root.findViewById(R.id.iv);
        iv.setOnClickListener(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A type outside 0 to 9 matches no case, so no image loads and no flag is set. show() also
        // ignores such a type.
        switch (type) {
            case 0:
                giftTip0Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole0);
                break;
            case 1:
                giftTip1Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole1);
                break;
            case 2:
                giftTip2Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole2);
                break;
            case 3:
                giftTip3Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole3);
                break;
            case 4:
                giftTip4Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole4);
                break;
            case 5:
                giftTip5Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole5);
                break;
            case 6:
                giftTip6Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole6);
                break;
            case 7:
                giftTip7Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole7);
                break;
            case 8:
                giftTip8Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole8);
                break;
            case 9:
                giftTip9Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole9);
                break;
        }
        // The window exists only after the dialog is created, which is why sizing happens here and
        // not in onCreateView. The tip fills the screen and closes on back or on an outside touch.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Starting from type 0, the first tap shows tip 1, the second shows tip 2 and the third
        // dismisses. Starting at type 1 needs two taps, and types 2 to 9 close on the first tap.
        switch (type) {
            case 0:
                type = 1;
                // Marking the next flag here stops show() from presenting tip 1 later, even though
                // this instance displayed it rather than a new one.
                giftTip1Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole1);
                break;
            case 1:
                type = 2;
                giftTip2Shown = true;
                iv.setImageResource(R.drawable.gift_tip_whole2);
                break;
            default:
                dismiss();
        }
    }

    // Each tip is shown only once per process
    @Override
    public void show(FragmentManager manager, String tag) {
        // Only a type whose flag is still false is passed on. For a type already shown, or one
        // outside 0 to 9, nothing happens and no fragment transaction is made.
        switch (type) {
            case 0:
                if (!giftTip0Shown) {
                    super.show(manager, tag);
                }
                break;
            case 1:
                if (!giftTip1Shown) {
                    super.show(manager, tag);
                }
                break;
            case 2:
                if (!giftTip2Shown) {
                    super.show(manager, tag);
                }
                break;
            case 3:
                if (!giftTip3Shown) {
                    super.show(manager, tag);
                }
                break;
            case 4:
                if (!giftTip4Shown) {
                    super.show(manager, tag);
                }
                break;
            case 5:
                if (!giftTip5Shown) {
                    super.show(manager, tag);
                }
                break;
            case 6:
                if (!giftTip6Shown) {
                    super.show(manager, tag);
                }
                break;
            case 7:
                if (!giftTip7Shown) {
                    super.show(manager, tag);
                }
                break;
            case 8:
                if (!giftTip8Shown) {
                    super.show(manager, tag);
                }
                break;
            case 9:
                if (!giftTip9Shown) {
                    super.show(manager, tag);
                }
                break;

        }
    }
}
