/*
 * Full-screen pager over a list of photo URLs that opens at a chosen index. onCreate reads both
 * from the intent, feeds the list to PhotoPagerAdapter and keeps a counter text in step with the
 * selected page, while a close button finishes the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ReviewPhotosBindingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_hu.R
import app.listeners.PageChangeListener

class ReviewPhotoViewPagerActivity : AppCompatActivity() {

    private lateinit var binding: ReviewPhotosBindingBase

    companion object {
        private const val EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST"
        private const val EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION"

        /**
         * photoList must be an ArrayList because it travels as a string array list extra.
         */
        fun newIntent(context: Context, photoList: ArrayList<String>, imagePosition: Int): Intent =
            Intent(context, ReviewPhotoViewPagerActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_IMAGE_LIST, photoList)
                putExtra(EXTRA_IMAGE_POSITION, imagePosition)
            }
    }

    /**
     * Sets a white status bar with dark icons; API 30 and later use the insets controller, and
     * older versions use the deprecated visibility flag.
     */
    private fun applyStatusBarStyle() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        if (PermissionUtils.isAndroid11OrLater()) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * position is zero-based, so the counter shows it plus one: page index 2 of 5 photos is
     * formatted with "3", the title label and "5".
     */
    private fun updateCounter(position: Int, total: String) {
        val title = resources.getString(R.string.review_photo_view_pager_title_label)

        binding.counterText.text = resources.getString(
            R.string.review_user_data_format,
            (position + 1).toString(),
            title,
            total
        )
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_image_list_viewer
        )

        var photoList = ArrayList<String>()
        var imagePosition = -1
        // Without extras the pager starts with an empty list.
        if (intent != null && intent.extras != null) {
            photoList = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST) ?: arrayListOf()
            imagePosition = intent.getIntExtra(EXTRA_IMAGE_POSITION, -1)
        }

        val adapter = PhotoPagerAdapter(photoList)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = imagePosition
        // The total is computed once, because the list handed to the adapter is not changed
        // afterwards.
        val total = photoList.size.toString()
        updateCounter(imagePosition, total)
        // The counter set above covers the opening page; this listener updates it on every later
        // page change.
        binding.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateCounter(position, total)
            }
        })
        setupCloseButton()
        applyStatusBarStyle()
    }
}
