/*
 * Shows the my-list product search as a suggestion list. Typed text and item toggles go to an
 * injected MyListSearchPresenter, which sends back suggestion lists, per-row updates and tracking
 * callbacks through the view and message interfaces. bindBinding stores the binding, and it must
 * be set before initViewFlipper runs; initViewFlipper then sets up the toolbar, registers this
 * fragment as the suggestion container's listener and hands the "argument_product_list" codes to
 * the presenter. Connection observing lasts from onStart to onStop. Arguments are written only by
 * newInstance, whose keys must match the ones read in initViewFlipper and configureToolbar.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import analytics2.SearchTracking
import app.databinding.BaseSearchSuggestionBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListAnalytics
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject
import suggestions.MyListSuggestionViewModel

class MyListSearchFragment :
    SearchHiltBaseFragment<BaseSearchSuggestionBinding>(),
    MyListSearchView,
    SearchMessages,
    SearchSuggestionContainerView.SearchSuggestionViewListener {

    @Inject
    public override lateinit var presenter: MyListSearchPresenter

    /**
     * Assigned in bindBinding; every method that touches the suggestion container reads it, so
     * none of them may run before the binding is delivered.
     */
    private lateinit var searchBinding: BaseSearchSuggestionBinding
    /**
     * Read from "ARG_FOR_MORE_MENU" in configureToolbar and false until that runs; it sets both
     * the back arrow and how onSearchDismissed leaves the screen.
     */
    private var forMoreMenu = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_suggestion
    }

    override fun shouldRefreshOnResume(): Boolean {
        return true
    }

    override fun bindBinding(binding: BaseSearchSuggestionBinding) {
        searchBinding = binding
    }

    override fun initViewFlipper() {
        super.initViewFlipper()
        configureToolbar()
        searchBinding.searchSuggestionContainer.setSuggestionViewListener(this)
        // If the argument list is absent, the presenter receives no codes at all rather than an
        // empty list.
        arguments?.getStringArrayList("argument_product_list")
            ?.let { presenter.addFavoriteCodes(it) }
    }

    fun configureToolbar() {
        val toolbarBuilder = ToolbarViewModel.builder()
        toolbarBuilder.backgroundColor(R.color.white)
        toolbarBuilder.title(getString(R.string.mylist_title_label))
        toolbarBuilder.rightIcon(R.drawable.share_alt_more,
            getString(R.string.accessibility_myshoppinglistshare_button),
            false)

        arguments?.let { bundle ->
            forMoreMenu = bundle.getBoolean("ARG_FOR_MORE_MENU", false)
        }

        // The back arrow is added only on the more-menu entry path; otherwise the toolbar carries
        // just the right-hand icon.
        if (forMoreMenu) {
            toolbarBuilder.leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        }
        setupToolbar(toolbarBuilder.build())
        setToolbarActions(ToolbarCallback())
    }

    override fun onResume() {
        super.onResume()
        searchBinding.searchSuggestionContainer.showKeyboardIfFocused()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onViewStopped in onStop, so the presenter observes the connection only while
        // the fragment is started.
        presenter.observeConnection()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewStopped()
    }

    override fun onInternalSearchProducts(searchTerm: String, position: Int) {
        SearchTracking.trackInternalSearchProducts(searchTerm, position)
    }

    override fun onSearchTextChanged(searchTerm: String) {
        presenter.searchProducts(searchTerm)
    }

    override fun onNullSearch(searchTerm: String) {
        SearchTracking.trackNullSearch("Search Product", searchTerm)
    }

    override fun onSuggestionChecked(position: Int, isChecked: Boolean) {
        searchBinding.searchSuggestionContainer.setItemChecked(position, isChecked)
    }

    override fun onProductRemoved(productCode: String, screenName: String) {
        MyListAnalytics.trackRemoveFromList(productCode, screenName)
    }

    override fun onSearchDismissed(isLoading: Boolean) {
        // Both conditions are needed to pop the back stack. Opening from the more menu with
        // isLoading false, or opening from any other entry, goes through onBackRequested instead.
        if (forMoreMenu && isLoading) {
            // Opened from the more menu: back to the screen below.
            parentFragmentManager.popBackStack()
        } else {
            onBackRequested()
        }
    }

    override fun updateSuggestionEntry(position: Int, viewModel: MyListSuggestionViewModel) {
        searchBinding.searchSuggestionContainer.updateItem(position, viewModel)
    }

    override fun showSuggestions(mySuggestionList: List<MyListSuggestionViewModel>) {
        // The isAdded check drops results delivered while the fragment is not attached. Clearing
        // first makes each call replace the shown list instead of adding to it.
        if (isAdded) {
            clearSuggestions()
            searchBinding.searchSuggestionContainer.setSuggestionListItems(mySuggestionList)
        }
    }

    override fun clearSuggestions() {
        searchBinding.searchSuggestionContainer.clearSuggestions()
    }

    override fun onOverlayDismissed() {
        if (isAdded) {
            hideOverlay()
        }
    }

    override fun onSuggestionAdded(productCode: String, freeTextItem: String) {
        // The search term and clicked position are read from the container when the add is
        // reported, not when the search started.
        val searchTerm = searchBinding.searchSuggestionContainer.getSearchTerm()
        val position = searchBinding.searchSuggestionContainer.suggestionItemClickedPosition
        MyListAnalytics.trackAddToList(searchTerm, position, productCode, freeTextItem)
    }

    override fun onSuggestionUpdated(position: Int, isChecked: Boolean, currentTotal: Int, maxTotal: Int) {
        searchBinding.searchSuggestionContainer.showItemQuantity(position, isChecked, currentTotal, maxTotal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onItemCheckedChanged(position: Int, isChecked: Boolean, viewModel: MyListSuggestionViewModel) {
        presenter.onProductToggled(position, isChecked, viewModel)
    }

    private inner class ToolbarCallback : ToolbarActions() {
        override fun onRightIconClicked() {
            // The right icon closes the search and passes true to closeSearch.
            searchBinding.searchSuggestionContainer.closeSearch(true)
        }

        override fun onLeftIconClicked() {
            //Not implemented
        }

        override fun onSecondRightIconClicked() {
            //Not implemented
        }
    }

    companion object {
        fun newInstance(productList: List<String>, forMoreMenu: Boolean): MyListSearchFragment {
            val fragment = MyListSearchFragment()
            val bundle = Bundle()
            // The list is copied into an ArrayList because Bundle.putStringArrayList accepts only
            // that type.
            bundle.putStringArrayList("argument_product_list", ArrayList(productList))
            bundle.putBoolean("ARG_FOR_MORE_MENU", forMoreMenu)
            fragment.arguments = bundle
            return fragment
        }
    }
}
