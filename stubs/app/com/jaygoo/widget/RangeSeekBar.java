/*
 * isStart always arrives as true here and there is a single thumb, whereas the library also has a
 * two-thumb range mode.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the range seek bar library, which no registry here serves: a seek bar with one
 * thumb over a range, its value a whole number of steps; a drag moves the thumb and reports the
 * value to the listener as both left and right value.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max = 100;
    private float step;
    private float value;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this, true);
        }
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onStopTrackingTouch(this, true);
        } else {
            moveTo(event.getX());
        }
        return true;
    }

    private void moveTo(float x) {
        float radius = getHeight() / 2f;
        float fraction = Math.max(0, Math.min(1, (x - radius) / (getWidth() - 2 * radius)));
        float newValue = min + fraction * (max - min);
        if (step > 0) {
            newValue = min + Math.round((newValue - min) / step) * step;
        }
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, value, true);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float thumbX = radius + (value - min) / (max - min) * (getWidth() - 2 * radius);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFAAAAAA);
        canvas.drawLine(radius, radius, getWidth() - radius, radius, paint);
        paint.setColor(0xFF1976D2);
        canvas.drawLine(radius, radius, thumbX, radius, paint);
        canvas.drawCircle(thumbX, radius, radius * 0.8f, paint);
    }
}
