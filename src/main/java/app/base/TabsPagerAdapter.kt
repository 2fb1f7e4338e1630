package app.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter for the tabs of [ZenneTixFragment].
 */
internal class TabsPagerAdapter(
    fragment: Fragment,
    private val tabsTitles: List<String>,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(fragment) {
    /**
     * Returns the prebuilt instance at position, which must be below fragments.size.
     */
    override fun createFragment(position: Int) = fragments[position]
    override fun getItemCount() = fragments.size
    /**
     * Each prebuilt instance has its own id, so pages that the fragment manager restores under an
     * earlier view's ids are dropped and the prebuilt ones, which the caller updates, are shown.
     */
    override fun getItemId(position: Int) = fragments[position].hashCode().toLong()
    override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }
}
