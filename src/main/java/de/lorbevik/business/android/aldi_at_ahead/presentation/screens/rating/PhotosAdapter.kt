/*
 * Shows a review's photos as grid cells in a RecyclerView; each cell loads its photo URL and, when
 * clicked, reports the review position and the photo index to the listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_hu.R
import listeners.ReviewActionListener
import reviews.PhotoItem

/**
 * position is the review's index in the surrounding list, passed back unchanged with every photo
 * click.
 */
class PhotosAdapter(
    private val photosList: MutableList<PhotoItem>,
    private val listener: ReviewActionListener,
    private val position: Int
) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding: ImageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                R.layout.view_review_photo_item,
                parent,
                false
            )
        return PhotoViewHolder(binding)
    }

    /**
     * Holders are recycled, so the image and click handler are cleared first; otherwise an item
     * without a usable URL would keep showing the previous photo and report the previous photo's
     * click.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, photoIndex: Int) {
        holder.binding.image.setImageDrawable(null)
        holder.binding.image.setOnClickListener(null)
        // Only items with both a source and a URL get an image and a click handler; all others
        // stay blank and cannot be clicked.
        photosList[photoIndex].details.source?.let {
            photosList[photoIndex].details.source?.url?.let { url ->
                ImageUtils.loadImageNoFade(holder.binding.image, url)
                holder.binding.image.setOnClickListener {
                    listener.onPhotoClicked(position, photoIndex)
                }
            }
        }
    }

    override fun getItemCount(): Int = photosList.size

    inner class PhotoViewHolder(val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root)
}
