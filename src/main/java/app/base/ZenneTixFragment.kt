/*
 * Hosts two tabs, sale dates and categories, in a ViewPager2 whose pages are two child fragments
 * built once in onViewCreated, and forwards their taps to the injected presenter. Loading starts
 * in onContentRendered, and results arrive through showOffers, which writes them into those same
 * child instances by list position. Detail screens are opened with pushFragmentWithDelay under
 * fixed or id-based tags. The pendingRefresh flag is set by onDismissed and cleared by dismiss,
 * and onResume calls presenter.refresh while it is set. The binding must be set through
 * bindBinding before onViewCreated runs, and fragmentList must exist before showOffers runs.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import analytics2.PageEventTracker
import app.databinding.ZenneTixBindingBase
import app.infoscreen.InfoScreenFragment
import calendar.CalendarEntry
import category.ui.CategoryFragment
import category.ui.CategoryPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.categories.ZenneTixCategoriesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.ZenneTixSalesDatesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_hu.R
import productlist.CatalogProductListFragment
import viewmodels.ZenneTixConfigurationViewModel
import java.util.Arrays
import java.util.Locale
import javax.inject.Inject

/**
 * This fragment contains special buy sales dates and special buy categories
 * in tabs.
 */
class ZenneTixFragment :
    BaseHiltFragment<ZenneTixBindingBase>(),
    ZenneTixCategoriesFragment.CategoriesListener,
    ZenneTixSalesDatesFragment.Listener,
    StoreView,
    Dismissable {

    /**
     * Opens a catalog product list. The catalog id fills both the first and the third argument,
     * the query entries are passed through unchanged, and the list is pushed under the fixed tag
     * PLPTAG.
     */
    override fun showEntries(
        catalogId: String,
        name: String,
        query: Set<Map.Entry<String, String>>
    ) {
        pushFragmentWithDelay(
            CatalogProductListFragment.newInstance(
                catalogId,
                name,
                catalogId,
                query,
                false,
                true,
                ""
            ),
            "PLPTAG"
        )
    }


    /**
     * Titles the list with the entry's date formatted for the given locale, or an empty title when
     * the date is null. A null id becomes an empty string in the first argument but stays null in
     * the third, and string concatenation turns it into the tag TAG_SUBCATEGORY_null.
     */
    override fun showCountry(
        model: CalendarEntry,
        showProgress: Boolean,
        selectedLanguage: Locale
    ) {

        pushFragmentWithDelay(
            CatalogProductListFragment.newSubcategoryInstance(
                model.id.orEmpty(),
                model.date?.let { OpeningHoursUtils.formatZenneTixDate(it, selectedLanguage) }.orEmpty(),
                model.id,
                showProgress,
                ""
            ), "TAG_SUBCATEGORY_" + model.id
        )

    }

    /**
     * Set by injection and lateinit, so any access before injection throws.
     */
    @Inject
    override lateinit var presenter: ZenneTixPresenter

    private lateinit var binding: ZenneTixBindingBase


    override fun onScreenVisible() {
        trackScreenView("Special_Offers_Overview", "Special_Offers_Overview", null)
    }

    override fun onBackRequested() {
        super.onBackRequested()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tabs_special_buys
    }

    override fun bindBinding(binding: ZenneTixBindingBase) {
        this.binding = binding
    }

    override fun initViewFlipper() {
        super.initViewFlipper()
        setStatusBarColor(R.color.white, true)
        setupToolbar(
            ToolbarViewModel.builder()
                .title(getString(R.string.zennetix_title_label))
                .titleColor(R.color.white)
                .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )
        bindViewModel(
            ScreenStateViewModel.builder()
                .title(getString(R.string.servererror_title_label))
                .description(getString(R.string.servererror_description_label))
                .buttonText(getString(R.string.servererror_tryagain_button))
                .build()
        )
    }

    private lateinit var adapter: TabsPagerAdapter
    /**
     * Holds the two page instances in tab order, sale dates at 0 and categories at 1. showOffers
     * casts by these positions, so a reorder here must be matched there.
     */
    private lateinit var fragmentList: List<Fragment>
    /**
     * Re-applies the white status bar on every resume, as onResumeReload and onDataRefreshed also
     * do. It reloads only while a dismissal has left a refresh pending.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.white, true)
        if (pendingRefresh) {
            // refresh dismisses the pending reload before reloading, so later resumes without a
            // new dismissal do not reload again.
            presenter.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Titles use the same positions as fragmentList, so the mediator labels tab 0 with the
        // sale dates title over the sale dates page.
        val tabTitles = Arrays.asList(
            getString(R.string.zennetix_saledates_tab),
            getString(R.string.zennetix_categories_tab)
        )
        fragmentList = Arrays.asList(
            ZenneTixSalesDatesFragment.createFragment(),
            ZenneTixCategoriesFragment.create()
        )
        adapter = TabsPagerAdapter(this, tabTitles, fragmentList)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * Forwards the selected position to the presenter's product handler. The tap variant below
     * sends it to the subcategory handler instead.
     */
    override fun onSaleDateSelected(position: Int) {
        presenter.onProductClicked(position)
    }

    override fun onSaleDateTapped(position: Int) {
        presenter.onSubcategoryClicked(position)
    }

    override fun onFooterClicked() {
        // Records the footer click as an availability_note event before opening the info screen
        // with the availability note texts.
        showSummary("", "availability_note", "", "special_buy_availability_note_screen")

        pushFragmentWithDelay(
            InfoScreenFragment.FACTORY.create(
                getString(R.string.availability_note_more_info_title),
                getString(R.string.availability_note_more_info_text)
            ), "InfoScreenFragment_TAG"
        )
    }

    override fun onItemSelected(selectedCategory: Int) {
        presenter.onCategoryClicked(selectedCategory)
    }

    override fun showOffers(zenneTixEntries: ZenneTixConfigurationViewModel?, showProgress: Boolean) {
        // If fragmentList is not in sales dates, categories order, these casts throw. Because
        // fragmentList is lateinit, a call before onViewCreated also throws.
        val salesDatesFragment = fragmentList[0] as ZenneTixSalesDatesFragment
        val categoriesFragment = fragmentList[1] as ZenneTixCategoriesFragment
        // With null entries the pages keep their current content, and only the toolbar is
        // refreshed.
        if (zenneTixEntries != null) {
            salesDatesFragment.updateSalesDates(
                zenneTixEntries.onSaleNow,
                zenneTixEntries.comingSoon,
                showProgress
            )
            categoriesFragment.updateCategories(zenneTixEntries.categories)
        }
        refreshToolbar()
    }

    override fun onResumeReload() {
        super.onResumeReload()
        setStatusBarColor(R.color.white, true)
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()
        setStatusBarColor(R.color.white, true)
    }

    override fun showDialog(id: String, name: String, parentCategory: CategoryViewModel?) {

        pushFragmentWithDelay(
            CategoryFragment.newInstance(
                null,
                null,
                id,
                CategoryPresenter.CategoryType.PRODUCT,
                name,
                parentCategory
            ),
            "TAG"
        )
    }

    override fun onStateRetry() {
        presenter.retry()
    }

    /**
     * Starts the first load once the content is rendered. onStateRetry asks the presenter to retry
     * from the error state.
     */
    override fun onContentRendered() {
        presenter.loadData()
    }

    override fun showSummary(assetName: String?, componentType: String, assetFileUrl: String?, targetScreen: String) {
        PageEventTracker.trackAssetClickWithFile(assetName, componentType, assetFileUrl, targetScreen)
    }



    /** A reload is starting now, so a reload still pending from an earlier dismissal is dropped. */
    override fun dismiss() {
        pendingRefresh = false
    }

    /**
     * Records a message_tile event aimed at entry_screen. The flag set below makes the next
     * onResume call presenter.refresh.
     */
    override fun onDismissed() {
        showLoginRequiredAction()
        showSummary("", "message_tile", "", "entry_screen")

        // Reload the content once the screen is visible again
        pendingRefresh = true
    }

    companion object {
        val SCREEN_NAME = "special_buys"

        /**
         * Takes no arguments, so the screen gets no bundle state from its caller.
         */
        fun create(): ZenneTixFragment {
            return ZenneTixFragment()
        }
    }
}
