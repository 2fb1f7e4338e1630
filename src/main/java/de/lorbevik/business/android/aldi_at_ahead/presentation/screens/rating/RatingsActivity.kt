/*
 * Hosts the ratings flow in a single fragment container. onCreate reads the product details from
 * the launching intent and asks RatingsPresenter to open the ratings, which calls back into
 * showRatingsScreen to place a ReviewsFragment. Later screens arrive through onFragmentOpened.
 * Every screen is added to the back stack, and onRefresh unwinds that stack one step at a time,
 * finishing the activity at the last step.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.databinding.ToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType as CatalogType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import base.BaseFragment
import javax.inject.Inject

class RatingsActivity : HiltMvpActivity<RatingsPresenter>(), RatingSubmitView, BaseFragment.Listener, RefreshListener {

    @Inject
    lateinit var ratingsPresenter: RatingsPresenter

    companion object {
        private const val ARG_PRODUCT_ID = "arg_product_id"
        private const val ARG_MARKETING_NAME = "arg_marketing_name"
        private const val ARG_SOURCE_TAG = "arg_source_tag"
        private const val ARG_AVERAGE_RATING = "arg_average_rating"
        private const val ARG_NUMBER_OF_REVIEWS = "arg_number_of_reviews"

        /**
         * Packs the product id, marketing name, catalog type, average rating and review count as
         * extras; the type goes in as a Serializable, which onCreate reads back with a cast.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            productId: String,
            marketingName: String,
            type: CatalogType,
            averageRating: Double,
            numberOfReviews: Int
        ): Intent {
            val intent = Intent(context, RatingsActivity::class.java)
            intent.putExtra(ARG_PRODUCT_ID, productId)
            intent.putExtra(ARG_MARKETING_NAME, marketingName)
            intent.putExtra(ARG_SOURCE_TAG, type)
            intent.putExtra(ARG_AVERAGE_RATING, averageRating)
            intent.putExtra(ARG_NUMBER_OF_REVIEWS, numberOfReviews)
            return intent
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ratings)
        val productId = intent.getStringExtra(ARG_PRODUCT_ID) ?: ""
        val marketingName = intent.getStringExtra(ARG_MARKETING_NAME) ?: ""
        // The type extra must be present, because both branches cast the result to a non-null
        // CatalogType; an intent that lacks it fails here.
        val type = if (PermissionUtils.isAndroid13OrLater()) {
            intent.getSerializableExtra(ARG_SOURCE_TAG, CatalogType::class.java) as CatalogType
        } else {
            intent.getSerializableExtra(ARG_SOURCE_TAG) as CatalogType
        }
        // Missing numeric extras fall back to 0.0 and 0, just as missing strings fall back to
        // empty strings.
        val averageRating = intent.getDoubleExtra(ARG_AVERAGE_RATING, 0.0)
        val numberOfReviews = intent.getIntExtra(ARG_NUMBER_OF_REVIEWS, 0)
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragments and back stack, so opening the ratings again would add a duplicate
        // screen.
        if (savedInstanceState == null) ratingsPresenter.openRatings(productId, marketingName, type, averageRating, numberOfReviews)
    }

    override fun getPresenter(): RatingsPresenter {
        return ratingsPresenter
    }

    /**
     * No toolbar binding is supplied to the base activity.
     */
    override fun getBinding(): ToolbarBinding? = null

    override fun onResume() {
        super.onResume()
        BackPressHandler.registerBackPressListener(this, this)
        applyStatusBarColor(R.color.midBlue)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onRefresh() {
        // Each screen is added to the back stack, so a count of 1 means only the first reviews
        // screen is left. Popping it would leave an empty container, so the activity closes with
        // the slide-out animation instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            this.finish()
            PermissionUtils.overrideActivityTransition(
                this,
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
        } else {
            // The pop happens immediately, so the previous screen is back before this method
            // returns.
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Routes to the dispatcher so registered back callbacks and the default back behaviour run.
     */
    override fun onBackPressed2() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Replaces the current screen and adds the transaction to the back stack; the four animations
     * are enter, exit, pop enter and pop exit, so going back plays the mirrored slide.
     */
    override fun onFragmentOpened(fragment: Fragment, tag: String?) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Places the first reviews screen; like every other screen it is added to the back stack,
     * which is why onRefresh finishes the activity at a count of 1.
     */
    override fun showRatingsScreen(
        productId: String,
        marketingName: String,
        type: CatalogType,
        averageRating: Double,
        numberOfReviews: Int
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            .replace(
                R.id.fragment_container,
                ReviewsFragment.newInstance(productId, marketingName, type, averageRating, numberOfReviews)
            )
            .addToBackStack(null)
            .commit()
    }
}
