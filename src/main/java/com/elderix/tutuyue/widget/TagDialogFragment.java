package com.elderix.tutuyue.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment the app's own dialogs extend; shown with a fragment manager and a tag.
 */
public class TagDialogFragment extends DialogFragment {
}
