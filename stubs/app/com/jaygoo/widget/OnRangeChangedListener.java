package com.jaygoo.widget;

/**
 * Replacement for the range seek bar library's listener (see RangeSeekBar).
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isStart);

    void onStopTrackingTouch(RangeSeekBar view, boolean isStart);
}
