/*
 * Pulses the view's alpha with one animator, created on the first startLoading and cancelled by
 * stopLoading. Both calls can be repeated: a running pulse is not restarted, and stopping without
 * a start only resets the alpha.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The logo loader: the image set in the layout pulses while loading runs. Callers show and hide
 * the view themselves.
 */
public class AldiLoader extends AppCompatImageView {

    private ObjectAnimator animator;

    public AldiLoader(@NonNull Context context) {
        super(context);
    }

    public AldiLoader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AldiLoader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        if (animator == null) {
            // Fades from full opacity to 30% and back, 600 ms each way, with no end.
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
            animator.setDuration(600L);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A repeated call while running keeps the current cycle instead of jumping back to full
        // opacity.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling leaves the alpha wherever the pulse was, e.g. 0.6, so it is set back to fully
        // opaque.
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the infinite animation when the view leaves the window, so it does not keep running
        // for a detached view.
        stopLoading();
        super.onDetachedFromWindow();
    }
}
