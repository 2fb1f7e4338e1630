package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * Shows one image (product image, energy label ...) full screen on black; a tap closes it.
 */
class ImageViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.contentDescription = ""
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(this).load(imageUrl).into(imageView)
        }
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "image_url"

        @JvmStatic
        fun createIntent(context: Context?, imageUrl: String?): Intent =
            Intent(context, ImageViewerActivity::class.java).putExtra(EXTRA_IMAGE_URL, imageUrl)
    }
}
