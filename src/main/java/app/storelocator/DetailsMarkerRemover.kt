package app.storelocator

import android.animation.Animator
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter

/**
 * Removes the details marker once the animation has ended.
 */
internal class DetailsMarkerRemover(
    private val fragment: StoreLocatorFragment
) : AnimatorAdapter() {

    /**
     * The marker is removed only once the animation ends, so it stays on the map while the
     * animation runs.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.getDetailsMarker().remove()
    }
}
