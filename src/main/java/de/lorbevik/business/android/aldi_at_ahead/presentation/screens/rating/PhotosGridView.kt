/*
 * Custom layout that rebuilds the photo grid for one review on each showPhotos call, choosing the
 * column count from the photo count and handing the photos to PhotosAdapter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import databinding.ViewReviewCommentPhotosBinding
import de.lorbevik.business.android.aldi_hu.R
import decorations.SpacingItemDecoration
import listeners.ReviewActionListener
import reviews.PhotoItem

class PhotosGridView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewReviewCommentPhotosBinding

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun showPhotos(photosList: List<PhotoItem>, listener: ReviewActionListener, position: Int) {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        // A row bound again shows its own grid only.
        removeAllViews()
        binding = DataBindingUtil.inflate(inflater, R.layout.view_review_comment_photos, this, true)
        // With no photos the layout is still inflated, but its RecyclerView gets no layout manager
        // or adapter, so nothing shows.
        if (photosList.isNotEmpty()) {
            // Column count: 1 photo gives 1 column, 2 or 4 give 2 columns (4 fills a 2x2 grid),
            // and 3 or 5 and more give 3; for example, 5 photos lay out as a row of 3 and a row of
            // 2.
            val layoutManager = when (photosList.size) {
                1 -> {
                    GridLayoutManager(context, 1)
                }

                2, 4 -> {
                    GridLayoutManager(context, 2)
                }

                else -> {
                    GridLayoutManager(context, 3)
                }
            }

            binding.recyclerView.layoutManager = layoutManager
            val space = resources.getDimensionPixelSize(R.dimen.five_dp)
            // The decoration goes on the freshly inflated RecyclerView, so repeated calls do not
            // stack spacing.
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(space))
            binding.recyclerView.adapter = PhotosAdapter(photosList as MutableList<PhotoItem>, listener, position)
        }
    }
}
