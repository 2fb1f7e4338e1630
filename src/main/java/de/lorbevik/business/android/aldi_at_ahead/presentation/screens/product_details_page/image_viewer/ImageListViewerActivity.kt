package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Shows a product's gallery full screen, one image per page, starting at the given position;
 * a tap on an image closes it.
 */
class ImageListViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES).orEmpty()
        val pager = RecyclerView(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = ImageAdapter(images)
        setContentView(pager)
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        if (position in images.indices) {
            pager.scrollToPosition(position)
        }
    }

    private inner class ImageAdapter(private val images: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { finish() }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(images[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        private const val EXTRA_IMAGES = "images"
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        fun createIntent(context: Context, images: List<String>, position: Int): Intent =
            Intent(context, ImageListViewerActivity::class.java)
                .putStringArrayListExtra(EXTRA_IMAGES, ArrayList(images))
                .putExtra(EXTRA_POSITION, position)
    }
}
