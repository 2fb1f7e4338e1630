/*
 * Shows a list of sort options passed in through the launching intent and returns the one the user
 * picks to the caller as an activity result. onCreate reads the options and hands them to
 * SortingItemsPresenter, which calls back showItems to fill the adapter. A tap on an option goes
 * through onSortOptionSelected to the presenter, which calls showSelectedItem and then
 * showSortLabel for analytics. A background tap or onRefresh goes through the presenter's cancel
 * path and ends the screen with RESULT_CANCELED. The companion builds the launching intents, with
 * an optional flag for the floating layout.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import app.databinding.SortingItemBinding
import app.databinding.ToolbarBinding
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingLabelResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hasExtraValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject
import sorting.ui.SortingOptionAdapter

class SortingItemsActivity : SortingBaseActivity<SortingItemsPresenter>(), SortingView,
    SortingOptionAdapter.SortingOptionListener, RefreshListener {
    @Inject
    lateinit var sortingItemsPresenter: SortingItemsPresenter
    private lateinit var binding: SortingItemBinding
    /**
     * Built when the activity is constructed, with this activity as its listener, so option taps
     * come back through onSortOptionSelected.
     */
    private val adapter = SortingOptionAdapter(this)
    override fun getPresenter(): SortingItemsPresenter = sortingItemsPresenter

    /**
     * Returns null, so this screen supplies no toolbar binding.
     */
    override fun getBinding(): ToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the setup calls below, since each of them reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sorting_item)
        applyStatusBarColor(R.color.black30)

        setupRecyclerView()
        setupCloseButton()
        setupAccessibility()

        // Starts empty, so a missing or null extra still reaches the presenter, and showItems then
        // runs with zero options.
        var extra: List<ProductTag> = ArrayList()

        if (intent != null && intent.hasExtraValue("EXTRA_SORTING_MODELS")) {
            // Android 13 and later use the typed overload; older versions use the untyped one, and
            // a null result from either falls back to an empty list.
            extra = if (PermissionUtils.isAndroid13OrLater()) {
                intent.getParcelableArrayListExtra(
                    "EXTRA_SORTING_MODELS",
                    ProductTag::class.java
                ) ?: ArrayList()
            } else {
                intent.getParcelableArrayListExtra<ProductTag>("EXTRA_SORTING_MODELS") ?: ArrayList()
            }
        }
        sortingItemsPresenter.loadSortOptions(extra)
    }

    override fun onResume() {
        super.onResume()

        // Registers again on every resume, passing this activity as both arguments.
        BackPressHandler.registerBackPressListener(this, this)
    }

    private fun setupRecyclerView() {
        // Defaults to false, so an intent from createIntent alone keeps the full-screen layout
        // with its header.
        val isFloatingScreen = intent.getBooleanExtra("EXTRA_FLOATING_SCREEN", false)
        if (isFloatingScreen) {
            // Floating variant: hide the header and pin the list to the bottom of the container
            binding.header.visibility = View.GONE
            // The fresh params carry no constraints, so the bottom connection added below becomes
            // the list's only anchor in the container.
            val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                resources.getDimensionPixelSize(R.dimen.ten_dp),
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                resources.getDimensionPixelSize(R.dimen.ten_dp),
                resources.getDimensionPixelSize(R.dimen.rating_sort_window_bottom_margin)
            )
            binding.recyclerView.layoutParams = params
            // Cloned after the params swap, so applying the set keeps the new width, height and
            // margins while adding the bottom link.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)
            constraintSet.connect(
                binding.recyclerView.id, ConstraintSet.BOTTOM, binding.container.id, ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.container)
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    private fun setupCloseButton() {
        // A tap on the background outside the list cancels through the same presenter path that
        // onRefresh uses.
        val listener = View.OnClickListener { sortingItemsPresenter.closeSelection() }
        binding.background.setOnClickListener(listener)
    }

    private fun setupAccessibility() {
        val dismissAction = getString(R.string.accessibility_dismissaction_label)
        // Relabels the background's click action so screen readers announce the dismiss label
        // instead of a generic click.
        ViewCompat.replaceAccessibilityAction(
            binding.background,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            dismissAction,
            null
        )
    }

    override fun onRefresh() {
        // Ends in clearSelection, which finishes with RESULT_CANCELED.
        sortingItemsPresenter.cancelSelection()
    }

    override fun showItems(sortOptionModels: List<ProductTag>) {
        // The focus event fires 1000 ms after the options are set.
        adapter.setSortOptions(sortOptionModels)
        // Move accessibility focus to the list once the options are shown
        binding.recyclerView.postDelayed({
            binding.recyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 1000)
    }

    override fun onSortOptionSelected(sortOptionModel: ProductTag) {
        sortingItemsPresenter.selectSortOption(sortOptionModel)
    }

    override fun showSortLabel(sortOptionName: String) {
        val data = AnalyticsTracker.newContextData()
        // The presenter passes the option's code here. The resolved label goes under the sorting
        // context key, and the event key is stored as "1" and also used as the action name.
        val code = SortingLabelResolver.getSortingLabel(applicationContext, sortOptionName)
        data[AnalyticsTracker.getSortingContextKey()] = code
        data[AnalyticsTracker.getInternalSearchSortingEvent()] = "1"
        AnalyticsTracker.trackAction(AnalyticsTracker.getInternalSearchSortingEvent(), data)
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showSelectedItem(selectedOption: ProductTag) {
        // Writes the choice into this activity's own launching intent, so the result also still
        // carries EXTRA_SORTING_MODELS and, if set, EXTRA_FLOATING_SCREEN.
        intent.putExtra("EXTRA_SELECTED_SORTING_OPTION", selectedOption)
        setResult(RESULT_OK, intent)
        finish()
        // Applied after finish as the close transition: 0 means no enter animation, and fade_out
        // is the exit animation.
        PermissionUtils.overrideActivityTransition(this, OVERRIDE_TRANSITION_CLOSE, 0, R.anim.fade_out)
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun clearSelection() {
        // No data intent is passed, so the caller gets RESULT_CANCELED with null data.
        setResult(RESULT_CANCELED)
        finish()
        PermissionUtils.overrideActivityTransition(this, OVERRIDE_TRANSITION_CLOSE, 0, R.anim.fade_out)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, choices: List<ProductTag>?): Intent {
            // A null list becomes an empty one. The list is copied into an ArrayList because the
            // parcelable list extra takes an ArrayList.
            val sortingOptions: ArrayList<ProductTag> = if (choices != null) ArrayList(choices) else ArrayList()
            val intent = Intent(context, SortingItemsActivity::class.java)
            intent.putParcelableArrayListExtra("EXTRA_SORTING_MODELS", sortingOptions)
            // Assignment replaces any earlier flags, leaving only FLAG_ACTIVITY_NO_ANIMATION.
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            return intent
        }

        fun createFloatingIntent(context: Context, choices: List<ProductTag>?, isFloatingScreen: Boolean): Intent {
            val intent = createIntent(context, choices)
            // Passing false gives the same layout as createIntent.
            intent.putExtra("EXTRA_FLOATING_SCREEN", isFloatingScreen)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            return intent
        }
    }
}
