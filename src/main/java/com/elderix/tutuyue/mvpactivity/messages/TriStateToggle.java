/*
 * Presents a view as a three-state toggle by mapping each state onto the view's enabled and
 * selected flags, mirrored onto its first child when the view is a ViewGroup. Clicks go through
 * toggle, which picks the next setter from the stored state, while setState applies a state
 * without notifying the callback.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.view.ViewGroup;

public class TriStateToggle {

    private View targetView = null;
    private View childView = null;

    private ToggleState state = ToggleState.DISABLE;
    private CallViewCallback listener = null;

    public TriStateToggle(View targetView, ToggleState defaultToggleState, CallViewCallback callback) {
        this.targetView = targetView;
        this.state = defaultToggleState;
        this.listener = callback;
        init();
    }

    /**
     * Does nothing when the view is null, so no listener is attached and the initial state is
     * stored but never applied.
     */
    private void init() {
        if (targetView != null) {
            targetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
            if (targetView instanceof ViewGroup) {
                // Only the first child is mirrored; getChildAt returns null for an empty group,
                // which the null checks in the setters handle.
                childView = ((ViewGroup) targetView).getChildAt(0);
            }
            // Applies the constructor's state with the callback suppressed.
            setState(state);
        }
    }

    public void setState(ToggleState newState) {
        switch (newState) {
            case DISABLE:
                setDisabled(false);
                break;
            case ON:
                setOn(false);
                break;
            case OFF:
                setOff(false);
                break;
        }
    }


    /**
     * ON becomes OFF and OFF becomes ON; DISABLE stays DISABLE but still reports onStateDisable.
     */
    private void toggle() {
        switch (state) {
            case DISABLE:
                setDisabled(true);
                break;
            case ON:
                setOff(true);
                break;
            case OFF:
                setOn(true);
                break;
        }
    }

    /**
     * Passing true notifies onStateOn; setState passes false, so programmatic changes stay silent.
     */
    public void setOn(boolean fromToggleButton) {
        state = ToggleState.ON;
        targetView.setEnabled(true);
        targetView.setSelected(true);
        if (childView != null) {
            childView.setEnabled(true);
            childView.setSelected(true);
        }
        if (listener != null && fromToggleButton)
            listener.onStateOn(targetView);
    }

    public void setOff(boolean fromToggleButton) {
        state = ToggleState.OFF;
        targetView.setEnabled(true);
        targetView.setSelected(false);
        if (childView != null) {
            childView.setEnabled(true);
            childView.setSelected(false);
        }
        if (listener != null && fromToggleButton)
            listener.onStateOff(targetView);
    }

    /**
     * Clears selection as well, so a later setOn or setOff starts from a known selected flag.
     */
    public void setDisabled(boolean fromToggleButton) {
        state = ToggleState.DISABLE;
        targetView.setSelected(false);
        targetView.setEnabled(false);
        if (childView != null) {
            childView.setSelected(false);
            childView.setEnabled(false);
        }
        if (listener != null && fromToggleButton)
            listener.onStateDisable(targetView);
    }

}
