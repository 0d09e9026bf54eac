/*
 * Receives the index, in the picker's list, of the item picked.
 */
package com.elderix.tutuyue.widget.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
