/*
 * Shows the reviews of a product or recipe and passes user actions on to an injected presenter,
 * acting as its RatingsView. At the start, onContentRendered reads the arguments that newInstance
 * wrote and calls presenter.initialize. showRatingAction later binds the summary and builds the
 * adapter over the view model's reviews list; showLoading, showRatingCount and showProgress use
 * that adapter, so they must come after it. Scrolling, button taps, row callbacks and the
 * accessibility dialog all go to the presenter. A sort choice goes out to SortingItemsActivity and
 * comes back through sortingLauncher to presenter.onSortOptionSelected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewsBinding
import app.listeners.ScrollListenerAdapter
import app.rating.RatingSummaryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity
import androidx.appcompat.app.AlertDialog
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppBarUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType as CatalogType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel as ErrorStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_hu.R
import fragment.WriteRatingFragment
import java.util.Locale
import javax.inject.Inject
import listeners.ReviewActionListener

/**
 * Passes itself to ReviewsAdapter as the ReviewActionListener, so row events reach the presenter
 * through the methods below.
 */
class ReviewsFragment : HiltBindingFragment<ReviewsBinding>(), RatingsView, ReviewActionListener {

    @Inject
    override lateinit var presenter: ReviewsPresenter

    /**
     * Set in bindBinding; every view access in this class goes through it.
     */
    private lateinit var contentBinding: ReviewsBinding
    /**
     * Only assigned in showRatingAction; showLoading, showRatingCount and resetScrollPosition
     * throw UninitializedPropertyAccessException if they run earlier.
     */
    private lateinit var adapter: ReviewsAdapter

    /**
     * Registered as a field initializer because AndroidX requires result callbacks to be
     * registered before the fragment reaches STARTED.
     */
    private val sortingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSortingResult(result)
        }

    override fun getLayoutResId(): Int = R.layout.fragment_reviews

    override fun bindBinding(binding: ReviewsBinding) {
        this.contentBinding = binding
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        contentBinding.sorting.button.setOnClickListener(onSortingClickListener)
        contentBinding.writeReviewButton.root.setOnClickListener(onWriteReviewClickListener)

        contentBinding.reviewList.addOnScrollListener(object : ScrollListenerAdapter() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls report, so the presenter hears the last visible position
                // only while the user moves toward the end. The cast assumes a LinearLayoutManager
                // and throws otherwise.
                if (dy > 0) {
                    val position = (contentBinding.reviewList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    presenter.onScrolled(position)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme override applies only below Android 11.
        if (!PermissionUtils.isAndroid11OrLater()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is applied again on resume, reload and refresh.
        setStatusBarColor(R.color.midBlue, false)
    }

    override fun onResumeReload() {
        super.onResumeReload()
        setStatusBarColor(R.color.midBlue, false)
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()
        setStatusBarColor(R.color.midBlue, false)
    }

    @RequiresApi(34)
    override fun showRatingDetails(selectedSortingOption: SortingOption) {
        // Builds the four sort options in a fixed order, all unselected, then flags the one whose
        // code matches selectedSortingOption. If no code matches, none is flagged; break stops at
        // the first match.
        val list: MutableList<ProductTag> = mutableListOf()
        list.add(ProductTag(SortingOption.MOST_RECENT.code, getString(R.string.review_sortingmostrecent_label), false))
        list.add(ProductTag(SortingOption.MOST_HELPFUL.code, getString(R.string.review_sortingmosthelpful_label), false))
        list.add(ProductTag(SortingOption.DESCENDANT_RATING.code, getString(R.string.review_sortinghighlowrating_label), false))
        list.add(ProductTag(SortingOption.ASCENDANT_RATING.code, getString(R.string.review_sortinglowhighrating_label), false))

        for (productTag in list) {
            if (productTag.code == selectedSortingOption.code) {
                productTag.isSelected = true
                break
            }
        }

        // If the fragment is detached, activity is null and no screen is launched.
        activity?.let { activity ->
            val intent = SortingItemsActivity.createIntent(activity, list)
            sortingLauncher.launch(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showLoading() {
        adapter.notifyDataSetChanged()
    }

    override fun showProgress(position: Int) {
        // Posting defers the work until after the list has laid out the new rows, so
        // resetScrollPosition sees up-to-date visible positions.
        contentBinding.reviewList.post { resetScrollPosition(position) }
    }

    override fun showRatingCount(positionStart: Int, itemCount: Int) {
        // Animates only the new rows; for example, positionStart 20 and itemCount 10 inserts rows
        // 20 to 29 without rebinding the rest.
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun showRatingState(reviewPosition: Int, hasVotedHelpful: Boolean, alreadyReported: Boolean) {
        // When the user has both voted and reported, there is nothing to offer, so the app only
        // announces that no actions are available.
        if (alreadyReported && hasVotedHelpful) {
            contentBinding.root.announceForAccessibility(getString(R.string.accessibility_noactionsavailable_label_android))
        } else {
            // The labels and runnables are filled in step, so the dialog index which picks the
            // matching action. For example, with hasVotedHelpful true and alreadyReported false,
            // only Report is added, at index 0.
            val actionLabels: MutableList<String> = ArrayList()
            val actions: MutableList<Runnable> = ArrayList()

            if (!hasVotedHelpful) {
                actionLabels.add(getString(R.string.review_accessibilityhelpful_button))
                actions.add(Runnable { onHelpfulClicked(reviewPosition) })
                actionLabels.add(getString(R.string.review_accessibilitynothelpful_button))
                actions.add(Runnable { onNotHelpfulClicked(reviewPosition) })
            }

            if (!alreadyReported) {
                actionLabels.add(getString(R.string.review_accessibilityreport_label))
                actions.add(Runnable { onReportClicked(reviewPosition) })
            }

            // No dialog is shown when the fragment is detached.
            activity?.let {
                AlertDialog.Builder(it)
                    .setItems(actionLabels.toTypedArray()) { _, which -> actions[which].run() }
                    .show()
            }
        }
    }

    override fun showRatingComment(productId: String, marketingName: String, type: CatalogType) {
        openFragmentWithDelay(WriteRatingFragment.newInstance(productId, marketingName, type, null), "WriteRatingFragment", false)
    }

    override fun showRatingAction(viewModel: RatingSummaryViewModel) {
        contentBinding.viewModel = viewModel

        // The adapter shows the view model's own list. Later changes to it appear after the notify
        // calls above.
        adapter = ReviewsAdapter(viewModel.reviews, this)
        contentBinding.reviewList.adapter = adapter

        // Any catalog type other than PRODUCT gets the recipe button text.
        val buttonText = if (CatalogType.PRODUCT == viewModel.catalogType) {
            getString(R.string.ratingreview_product_button)
        } else {
            getString(R.string.ratingreview_recipe_button)
        }
        contentBinding.buttonText = buttonText

        val ratingInfoLabel = contentBinding.sorting.ratingInfoLabel
        // The HTML hint label appears only for products and is hidden otherwise.
        if (CatalogType.PRODUCT == viewModel.catalogType) {
            ratingInfoLabel.show()
            TextFormatUtils.setHtmlText(ratingInfoLabel, getString(R.string.ratingreview_producthint_label))
        } else {
            ratingInfoLabel.hide()
        }

        // Locale.ROOT keeps a dot as the decimal separator whatever the device language; 3.46
        // becomes "3.5".
        contentBinding.sorting.marketRating.text = String.format(Locale.ROOT, "%.1f", viewModel.averageRating.averageRating)
    }

    override fun onHelpfulVoteClick(reviewPosition: Int, isHelpful: Boolean) {
        presenter.onHelpfulVoteChanged(reviewPosition, isHelpful)
    }

    override fun showImages(list: List<String>, position: Int) {
        val imageList: ArrayList<String> = ArrayList(list)
        startActivity(ReviewPhotoViewPagerActivity.newIntent(requireContext(), imageList, position))
    }

    override fun onRowClick(itemPosition: Int) {
        presenter.onReviewClick(itemPosition)
    }

    /**
     * Handled the same way as a plain row click.
     */
    override fun onLoginAndAction(position: Int) {
        presenter.onReviewClick(position)
    }

    override fun onPhotoClicked(position: Int, photoIndex: Int) {
        presenter.onPhotosClick(position, photoIndex)
    }

    /**
     * A report tap from a row goes to presenter.onReviewSeen, as does the dialog's report action.
     */
    override fun onReportClick(reviewPosition: Int) {
        presenter.onReviewSeen(reviewPosition)
    }

    override fun onContentRendered() {
        // A missing product id or name becomes an empty string. A missing content type throws on
        // both branches, through !! or the cast of null. requireArguments throws if there is no
        // bundle; a missing rating gives 0.0 and a missing count gives 0.
        val productId = arguments?.getString(ARG_PRODUCT_ID) ?: ""
        val productName = arguments?.getString(ARG_MARKETING_NAME) ?: ""
        // The typed getSerializable overload exists only from API 33, so older devices use the
        // untyped call plus a cast.
        val contentType: CatalogType = if (PermissionUtils.isAndroid13OrLater()) {
            arguments?.getSerializable(ARG_SOURCE_TAG, CatalogType::class.java)!!
        } else {
            arguments?.getSerializable(ARG_SOURCE_TAG) as CatalogType
        }
        val averageRating = requireArguments().getDouble(ARG_AVG_RATING)
        val reviewsCount = requireArguments().getInt(ARG_REVIEWS_COUNT)
        presenter.initialize(productId, productName, contentType, averageRating, reviewsCount)
    }

    /**
     * Called from the retry button of the error state bound below.
     */
    override fun onStateRetry() {
        presenter.onRetry()
    }

    override fun initViewFlipper() {
        super.initViewFlipper()
        // The toolbar title, back icon and colours are fixed for this screen.
        setupToolbar(
            ToolbarViewModel.builder()
                .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .backgroundColor(R.color.midBlue)
                .titleColor(R.color.white)
                .title(getString(R.string.ratingreview_title_label))
                .build()
        )

        // Describes the server-error screen whose try-again button leads to onStateRetry.
        val errorItem = ErrorStateViewModel.builder()
            .setIcon(R.drawable.ic_purple_alert)
            .setTitle(getString(R.string.servererror_title_label))
            .setDescription(getString(R.string.servererror_description_label))
            .setButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        bindViewModel(errorItem)
    }

    private val onSortingClickListener = View.OnClickListener {
        presenter.onSortSelectionShown()
    }

    private val onWriteReviewClickListener = View.OnClickListener {
        presenter.onRefresh()
    }

    private fun onHelpfulClicked(reviewPosition: Int) {
        presenter.onHelpfulVoteChanged(reviewPosition, true)
    }

    private fun onNotHelpfulClicked(reviewPosition: Int) {
        presenter.onHelpfulVoteChanged(reviewPosition, false)
    }

    private fun onReportClicked(reviewPosition: Int) {
        presenter.onReviewSeen(reviewPosition)
    }

    private fun onSortingResult(result: ActivityResult) {
        val data = result.data
        val resultCode = result.resultCode
        // Cancelled results, or results without data, are ignored and the current sort stays.
        // getParcelableExtra may still return null, and that null reaches the presenter as it is.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
                val selectedSortingOption = if (PermissionUtils.isAndroid13OrLater()) {
                    data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION", ProductTag::class.java)
                } else {
                    data.getParcelableExtra<ProductTag>("EXTRA_SELECTED_SORTING_OPTION")
                }
                presenter.onSortOptionSelected(selectedSortingOption)
            }
        }
    }

    private fun resetScrollPosition(listPosition: Int) {
        // If the list is empty or its last row is already fully visible, nothing is left to
        // scroll, so the app bar stops collapsing and loses its outline.
        if (adapter.itemCount == 0 || isLastItemVisible(contentBinding.reviewList, adapter.itemCount - 1)) {
            AppBarUtils.disableScrollFlags(contentBinding.collapsibleView, contentBinding.appBarLayout)
            AppBarUtils.removeOutline(contentBinding.appBarLayout)
        }
        // Only position 0 jumps back to the top: showProgress(0) scrolls to the first row, while
        // showProgress(20) leaves the scroll where it is.
        if (listPosition != 0) {
            return
        }
        contentBinding.reviewList.layoutManager?.scrollToPosition(0)
    }

    /**
     * findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible, so this is
     * then false for any valid position.
     */
    private fun isLastItemVisible(recyclerView: RecyclerView, position: Int): Boolean =
        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == position

    companion object {
        private const val ARG_PRODUCT_ID = "arg_product_id"
        private const val ARG_MARKETING_NAME = "arg_marketing_name"
        private const val ARG_SOURCE_TAG = "arg_source_tag"
        private const val ARG_AVG_RATING = "arg_average_rating"
        private const val ARG_REVIEWS_COUNT = "arg_number_of_reviews"

        /**
         * Writes the argument keys that onContentRendered reads back. The content type is stored
         * as a Serializable, which is why the read side has to pick between the typed and untyped
         * getter.
         */
        fun newInstance(productId: String, marketingName: String, type: CatalogType, avgRating: Double, reviewsCount: Int): ReviewsFragment =
            ReviewsFragment().apply {
                arguments = Bundle()
                requireArguments().putString(ARG_PRODUCT_ID, productId)
                requireArguments().putString(ARG_MARKETING_NAME, marketingName)
                requireArguments().putSerializable(ARG_SOURCE_TAG, type)
                requireArguments().putDouble(ARG_AVG_RATING, avgRating)
                requireArguments().putInt(ARG_REVIEWS_COUNT, reviewsCount)
            }
    }
}
