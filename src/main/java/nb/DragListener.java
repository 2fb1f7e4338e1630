/*
 * Turns a one-finger horizontal drag into step callbacks while the finger moves and one fling
 * callback when it lifts. ACTION_DOWN starts a velocity tracker and clears the step remainder.
 * Each ACTION_MOVE adds the x change to the drag position and to the remainder, and fires one step
 * for each full step distance. ACTION_UP reads the velocity, frees the tracker and calls onFling.
 * The tracker, last x and remainder are shared between calls, so events must arrive in gesture
 * order.
 */
package nb;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Horizontal drag on a view: every {@link #STEP_DP} dp of movement reports one step (left drag =
 * forward, right drag = backward), and when the finger lifts the accumulated drag position and
 * the horizontal velocity (px/s) are handed to {@link #onFling}.
 */
public abstract class DragListener implements View.OnTouchListener {

    static final float STEP_DP = 20f;

    /**
     * Step distance in pixels; at density 2 this is 40 px.
     */
    private final float stepPx;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float stepRemainder;
    /**
     * Not cleared on ACTION_DOWN, so the position handed to onFling is the sum of all moves since
     * this listener was built, not just those of the last gesture.
     */
    private float dragPosition;

    public DragListener(@NonNull Context context) {
        stepPx = STEP_DP * context.getResources().getDisplayMetrics().density;
    }

    public abstract void onFling(float dragPosition, float velocity);

    public abstract void onStepForward();

    public abstract void onStepBackward();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                lastX = event.getX();
                stepRemainder = 0f;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                float dx = event.getX() - lastX;
                lastX = event.getX();
                dragPosition += dx;
                stepRemainder += dx;
                // Example at 40 px per step: a move of -90 px leaves -90, so this loop fires
                // onStepForward twice and keeps -10 for the next move.
                while (stepRemainder <= -stepPx) {
                    stepRemainder += stepPx;
                    onStepForward();
                }
                while (stepRemainder >= stepPx) {
                    stepRemainder -= stepPx;
                    onStepBackward();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float velocity = 0f;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // A unit of 1000 makes getXVelocity report pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getXVelocity();
                }
                release();
                onFling(dragPosition, velocity);
                view.performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return false;
        }
    }

    private void release() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
