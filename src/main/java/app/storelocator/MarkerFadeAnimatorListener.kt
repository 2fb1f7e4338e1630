package app.storelocator

import android.animation.Animator
import com.google.android.gms.maps.model.Marker
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter

/**
 * Applies an alpha and a visibility to a marker once the animation has ended.
 */
internal class MarkerFadeAnimatorListener(
    private val entry: MutableMap.MutableEntry<String, Marker>,
    private val alpha: Float,
    private val visible: Boolean
) : AnimatorAdapter() {

    /**
     * Alpha and visibility are applied only at the end, so a marker that is fading out stays
     * visible until the animation finishes.
     */
    override fun onAnimationEnd(animation: Animator) {
        entry.value.alpha = alpha
        entry.value.isVisible = visible
    }
}
