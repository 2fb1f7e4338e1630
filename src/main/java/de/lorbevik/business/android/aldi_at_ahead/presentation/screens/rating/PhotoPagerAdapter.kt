/*
 * Gives a ViewPager one page per image URL: each page is inflated into the pager, loaded with its
 * image, and removed again when the pager discards it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import databinding.ReviewPhotoPagerBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_hu.R

class PhotoPagerAdapter(private val photoList: List<String>) : PagerAdapter() {
    override fun getCount(): Int = photoList.size

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = `object` === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Cloning the inflater with AppTheme makes page views resolve theme attributes from the
        // app theme, whatever theme the container's context carries.
        val contextThemeWrapper = ContextThemeWrapper(container.context, R.style.AppTheme)
        // attachToParent is true, so the page is already added to the container here; destroyItem
        // removes it again.
        val binding: ReviewPhotoPagerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context).cloneInContext(contextThemeWrapper),
            R.layout.view_review_photo_pager,
            container,
            true
        )
        ImageUtils.loadImageInContext(binding.reviewImageViewer, photoList[position], container.context)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
