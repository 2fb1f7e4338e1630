/*
 * Shows a list of review view models as RecyclerView rows, each inflated through data binding
 * under AppTheme. onCreateViewHolder builds a ReviewViewHolder, onBindViewHolder hands it the item
 * at that position, and bind fills the row and sends its taps to the shared ReviewActionListener.
 * The adapter keeps a reference to the list it was given, so the row count follows whatever that
 * list holds when RecyclerView asks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewBinding
import app.rating.ReviewItemViewModel
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R
import listeners.ReviewActionListener

/**
 * reviews is read by index on every bind, so each position RecyclerView binds must lie in 0 until
 * reviews.size.
 */
class ReviewsAdapter(private val reviews: List<ReviewItemViewModel>,
                     private val listener: ReviewActionListener) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {


    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val reviewViewModel: ReviewItemViewModel = reviews[position]
        holder.bind(reviewViewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        // The inflater is cloned onto a ContextThemeWrapper so the row inflates with AppTheme
        // attributes, whatever theme the parent's context carries.
        val themeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val themedLayoutInflater = LayoutInflater.from(parent.context).cloneInContext(themeWrapper)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<ReviewBinding>(themedLayoutInflater, R.layout.view_holder_review, parent, false)
        return ReviewViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    inner class ReviewViewHolder(private val binding: ReviewBinding,
                                 private val listener: ReviewActionListener) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reviewViewModel: ReviewItemViewModel, position: Int) {
            // Only an exactly empty string hides the view, so a title of spaces is still shown;
            // both branches run so a recycled row that hid a view shows it again.
            if (reviewViewModel.title == "") binding.title.hide() else binding.title.show()
            if (reviewViewModel.body == "") binding.body.hide() else binding.body.show()

            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // listener gets the row's current position even after items above it were inserted or
            // removed.
            binding.helpfulVoteView.setOnClickListener { listener.onHelpfulVoteClick(bindingAdapterPosition, true) }
            binding.notHelpfulVoteView.setOnClickListener { listener.onHelpfulVoteClick(bindingAdapterPosition, false) }
            binding.reportView.setOnClickListener { listener.onReportClick(bindingAdapterPosition) }
            binding.root.setOnClickListener { listener.onRowClick(bindingAdapterPosition) }
            // Gives screen readers a custom label for the row's click action without adding a
            // handler of its own.
            ViewCompat.replaceAccessibilityAction(
                binding.root,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                itemView.context.getString(R.string.accessibility_dialogopenactions_label),
                null
            )
            // Replaces the row click listener set above
            binding.root.setOnClickListener {
                // The as? cast and the null check mean that, when no AccessibilityManager is
                // returned or it is disabled, the tap does nothing.
                if ((binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true) {
                    listener.onLoginAndAction(bindingAdapterPosition)
                }
            }
            bindAccessibility(reviewViewModel)
            binding.viewModel = reviewViewModel

            // Each present part carries its own trailing separator: location X and gender Y become
            // "X, " and "Y, ", and age 30 becomes "30 " followed by the years label. A missing
            // part becomes an empty string, so the format still gets three arguments.
            val userLocations = if (reviewViewModel.hasLocation()) {
                String.format("%s%s%s", reviewViewModel.userLocation, ",", " ")
            } else ""
            val userGender = if (reviewViewModel.hasGender()) {
                String.format("%s%s%s", reviewViewModel.genderValue, ",", " ")
            } else ""
            val userAge = if (reviewViewModel.hasAge()) {
                String.format("%s%s%s", reviewViewModel.ageValue, " ", binding.root.resources.getString(R.string.review_user_years_label))
            } else ""

            var userInfo = binding.root.resources.getString(R.string.review_user_data_format, userLocations, userGender, userAge)
            binding.userInfo = userInfo
            // hasSubmissionTextAlt decides whether the photo strip shows, and the else branch
            // hides it again on a recycled row.
            if (reviewViewModel.hasSubmissionTextAlt()) {
                binding.photosView.show()
                // Null photos are dropped before display, and unlike the click lambdas this passes
                // the bind-time position.
                binding.photosView.showPhotos(reviewViewModel.photosList.filterNotNull(), listener, position)
            } else binding.photosView.hide()
        }

        /**
         * Sets the content descriptions screen readers announce and the helpful/not-helpful texts;
         * the lint check on format argument counts is suppressed for these getString calls.
         */
        @SuppressLint("StringFormatMatches")
        private fun bindAccessibility(item: ReviewItemViewModel) {
            binding.ratingContainer.root.contentDescription = binding.root.resources
                    .getString(R.string.review_accessibilitystaticrating_label, item.position)
            binding.helpfulButtonView.contentDescription = binding.helpfulButtonView.resources.getString(R.string.review_accessibilityhelpful_label, item.helpfulCount)
            binding.notHelpfulButtonView.contentDescription = binding.notHelpfulButtonView.resources.getString(R.string.review_accessibilitynothelpful_label, item.notHelpfulCount)
            binding.helpfulLabel.text = binding.root.resources.getString(R.string.ratingreview_helpful_label)
            binding.notHelpfulButtonText = binding.root.resources.getString(R.string.ratingreview_helpfulno_button)
            binding.helpfulButtonText = binding.root.resources.getString(R.string.ratingreview_helpfulyes_button)
        }
    }

}
