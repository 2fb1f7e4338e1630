// Stand-in for the Crystal Range Seekbar library's CrystalRangeSeekbar widget (not served by any registry here):
// only the members the app calls. The setters only store their values; apply() takes them over, keeps the
// selected range inside the bounds and on the step grid, and reports it to the change listener.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float steps = 0f;
    private float gap = 0f;
    private boolean seekBarTouchEnabled = false;

    private float selectedMin = 0f;
    private float selectedMax = 100f;

    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
        if (listener != null) {
            listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /**
     * Step size of the thumbs; 0 means no steps.
     */
    public CrystalRangeSeekbar setSteps(float steps) {
        this.steps = steps;
        return this;
    }

    /**
     * Smallest distance kept between the two thumbs.
     */
    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    /**
     * Whether a touch on the bar itself (not only on a thumb) moves the nearer thumb there.
     */
    public CrystalRangeSeekbar setSeekBarTouchEnabled(boolean seekBarTouchEnabled) {
        this.seekBarTouchEnabled = seekBarTouchEnabled;
        return this;
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    /**
     * Takes over the configured bounds and start values: each selected value is clamped into
     * [minValue, maxValue] and put on the step grid, the gap is kept where the range allows it,
     * then the view is redrawn and the listener hears the new selection.
     */
    public void apply() {
        float low = Math.min(minValue, maxValue);
        float high = Math.max(minValue, maxValue);
        float start = snap(clamp(minStartValue, low, high), low, high);
        float end = snap(clamp(maxStartValue, low, high), low, high);
        if (start > end) {
            float swap = start;
            start = end;
            end = swap;
        }
        if (gap > 0 && end - start < gap) {
            end = Math.min(high, start + gap);
            start = Math.max(low, end - gap);
        }
        selectedMin = start;
        selectedMax = end;
        invalidate();
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float snap(float value, float low, float high) {
        if (steps <= 0) {
            return value;
        }
        float snapped = low + Math.round((value - low) / steps) * steps;
        return clamp(snapped, low, high);
    }
}
