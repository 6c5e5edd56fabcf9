package com.jaygoo.widget;

/**
 * Replacement for the range seek bar library's listener (see RangeSeekBar), with the callbacks
 * under the names the app overrides: א when a drag starts, ב when it ends.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void א(RangeSeekBar view, boolean isStart);

    void ב(RangeSeekBar view, boolean isStart);
}
