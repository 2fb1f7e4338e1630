package app.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A class of [BottomSheetBehavior.BottomSheetCallback] that provides default implementation for
 * all events.
 */
internal open class BottomSheetCallbackAdapter : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Both callbacks do nothing, so subclasses override only the ones they react to.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
