// Stand-in for the Crystal Range Seekbar library's OnRangeSeekbarChangeListener (not served by any registry here):
// only the member the app calls.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    /**
     * Receives the selected minimum and maximum whenever the selection changes.
     */
    void valueChanged(Number minValue, Number maxValue);
}
