/*
 * Hosts the search flow, where the term and content type in the launching intent decide whether
 * the screen opens on product, recipe or store results or on the perform-search screen. onCreate
 * hands the term to SearchPresenter, which calls back into this activity through the Navigator
 * methods, and every screen is added as a fragment on one back stack via onFragmentOpened.
 * closeSearch pops that stack until one entry remains, then finishes with RESULT_OK if a refresh
 * arrived while open. onResume loads the country page-type configuration whenever the shared
 * DeepLinkResolver has no menu items.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.annimon.stream.Stream
import app.databinding.LoaderOverlayBindingBase
import app.databinding.ToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListA2Fragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.utils.AppConfigUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject
import base.BaseFragment
import productlist.SearchProductListFragment
import searchmodel.RecentSearch
import searchmodel.SearchLocation
import app.storelocator.StoreLocatorFragment

class SearchActivity :
    BaseSearchActivity<SearchPresenter>(),
    Navigator, BaseFragment.Listener, RefreshListener {

    /**
     * Assigned in onCreate; the loader overlay, fragment container and info message container are
     * all reached through it, so the view methods depend on onCreate having run.
     */
    private lateinit var binding: LoaderOverlayBindingBase

    @Inject
    lateinit var searchPresenter: SearchPresenter

    /**
     * Set to true by notifyFragments when a refresh result arrives, and turned by closeSearch into
     * RESULT_OK instead of RESULT_CANCELED when the activity finishes.
     */
    private var resultOk = false
    /**
     * Starts empty and is looked up in onCreate; onResume looks it up again while it is still
     * empty, before it may be passed to loadConfiguration.
     */
    private var configFileName = ""

    companion object {
        /**
         * Intent extra keys shared by createIntent and the readers in handleArguments and
         * openPerformSearch, so a changed value here changes writer and readers together.
         */
        private const val ARGUMENT_SEARCH_TYPE = "ARGUMENT_SCREEN_TAG"
        private const val ARGUMENT_SEARCH_TERM = "search_term"
        private const val ARGUMENT_FROM_PDP = "from_pdp"
        private const val ARGUMENT_PRODUCT_ID = "product_id"
        private const val ARGUMENT_STOCK_CHECKER = "stock_checker"
        private const val ARGUMENT_PRODUCT_NAME = "product_name"
        private const val ARGUMENT_IS_REGIONAL = "is_regional"
        private const val ARGUMENT_PRODUCT_IMAGE_URL = "productImageUrl"

        /**
         * Packs every argument as an extra; productId and productImageUrl may be stored as null,
         * and openPerformSearch later turns a null productId into an empty string but passes the
         * image URL on unchanged.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            screenTag: ContentType,
            searchTerm: String,
            fromPdp: Boolean,
            productId: String?,
            stockChecker: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?,
        ): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(ARGUMENT_SEARCH_TYPE, screenTag)
            intent.putExtra(ARGUMENT_SEARCH_TERM, searchTerm)
            intent.putExtra(ARGUMENT_FROM_PDP, fromPdp)
            intent.putExtra(ARGUMENT_PRODUCT_ID, productId)
            intent.putExtra(ARGUMENT_STOCK_CHECKER, stockChecker)
            intent.putExtra(ARGUMENT_PRODUCT_NAME, productName)
            intent.putExtra(ARGUMENT_IS_REGIONAL, isRegional)
            intent.putExtra(ARGUMENT_PRODUCT_IMAGE_URL, productImageUrl)

            return intent
        }

        /** The name some callers use for [createIntent]. */
        @JvmStatic
        fun newIntent(
            context: Context,
            screenTag: ContentType,
            searchTerm: String,
            fromPdp: Boolean,
            productId: String?,
            stockChecker: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?,
        ): Intent = createIntent(context, screenTag, searchTerm, fromPdp, productId, stockChecker, productName, isRegional, productImageUrl)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Open transition in which the search screen slides up while the screen below fades out.
        PermissionUtils.overrideActivityTransition(
            this,
            android.app.Activity.OVERRIDE_TRANSITION_OPEN,
            R.anim.slide_up_in,
            R.anim.fade_out,
        )

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_search,
        )
        // Starts the flow: the presenter routes a non-empty term to handleArguments and an empty
        // one to openPerformSearch, and a missing extra becomes empty and so takes the second
        // path.
        searchPresenter.search(intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "")
        FragmentStackUtils.addBackStackListener(supportFragmentManager)
        // Subscribes to refresh events; each result reaches notifyFragments, which marks the open
        // fragments for refresh and sets resultOk.
        searchPresenter.onRefresh()
        configFileName = AppConfigUtils.findCountryConfigFile(this)
    }

    /**
     * Back press, registered in onResume through BackPressHandler, goes through onRetry to
     * closeSearch, so back either pops one fragment or finishes the activity.
     */
    override fun onBackPressed2() {
        searchPresenter.onRetry()
    }

    override fun onResume() {
        super.onResume()
        BackPressHandler.registerBackPressListener(
            this,
            this,
        )
        if (TextUtils.isEmpty(configFileName)) {
            configFileName = AppConfigUtils.findCountryConfigFile(this)
        }
        val pageTypes = DeepLinkResolver.getInstance().menuItems
        // The isInitialized check keeps this from touching an uninjected presenter, and the
        // configuration is loaded only while the shared resolver has no menu items, so once
        // storeConfiguration has filled it, later resumes skip the load.
        if (::searchPresenter.isInitialized &&
            (pageTypes == null || pageTypes.size == 0)
        ) {
            searchPresenter.loadConfiguration(configFileName)
        }
    }

    override fun onFragmentOpened(fragment: Fragment, tag: String?) {
        // The fragment is added, not replaced, so earlier screens stay underneath; the four
        // animations cover enter, exit, pop-enter and pop-exit, and the tag also names the
        // back-stack entry.
        val transaction =
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_left_out,
                    R.anim.slide_left_in,
                    R.anim.slide_right_out,
                )
        transaction
            .add(binding.fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
        // Hides the keyboard for the view that had focus so it does not stay open over the new
        // screen.
        KeyboardUtils.hideKeyboard(this, currentFocus)
    }

    /**
     * The presenter's onStart shows the loader, refreshes the localizable configuration and hides
     * the loader again on success or failure.
     */
    override fun onScreenReady() {
        super.onScreenReady()
        if (::searchPresenter.isInitialized) {
            searchPresenter.onStart()
        }
    }

    override fun showLoader() {
        ViewAnimations.showLogoLoader(
            binding.overlay,
            binding.overlayLogo,
        )
    }

    override fun hideLoader() {
        ViewAnimations.hideLoader(
            binding.overlay,
            binding.overlayLogo,
        )
    }

    /**
     * Reached from SearchPresenter.search when the term is non-empty. The content type is read
     * with the typed getSerializableExtra on Android 13 and later and with the deprecated cast
     * before that; a missing or unlisted type falls into the empty else branch and no screen
     * opens.
     */
    override fun handleArguments() {
        val screenTag: ContentType? =
            if (PermissionUtils.isAndroid13OrLater()) {
                intent.getSerializableExtra(
                    ARGUMENT_SEARCH_TYPE,
                    ContentType::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(ARGUMENT_SEARCH_TYPE)
                    as ContentType?
            }
        when (screenTag) {
            ContentType.PRODUCT -> {
                showProductList(intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "")
                // The first argument to saveRecentSearch is 0 here, 1 for recipes and 2 in
                // openStores; the RecentSearch has an empty id and the term as its text.
                searchPresenter.saveRecentSearch(
                    0,
                    RecentSearch(
                        "",
                        intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "",
                    ),
                )
            }

            ContentType.RECIPE -> {
                showRecipeList(intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "")
                searchPresenter.saveRecentSearch(
                    1,
                    RecentSearch(
                        "",
                        intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "",
                    ),
                )
            }

            // For stores the term is passed as both location id and title; the presenter looks the
            // place up and calls openStores on success or showLocationError on failure.
            ContentType.STORE -> searchPresenter.selectLocation(
                intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "",
                intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "",
            )
            else -> {}
        }
    }

    /**
     * Error banner for a failed place lookup started by selectLocation.
     */
    override fun showLocationError() {
        binding.infoMessageContainer.showMessage(
            "",
            InfoMessageContainer.MessageType.ERROR,
            "",
            getString(R.string.location_not_found),
            4000,
        )
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun closeSearch() {
        // With one back-stack entry left, the visible fragment is the only screen, so closing
        // means leaving the activity; otherwise only the top entry is popped. Example: with two
        // entries the first call pops one, leaving a count of 1, and the second call finishes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            if (resultOk) {
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
            // The close transition is set right after finish() so the screen below fades in while
            // this one slides down.
            PermissionUtils.overrideActivityTransition(
                this,
                android.app.Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.fade_in,
                R.anim.slide_down_out,
            )
        } else {
            supportFragmentManager.popBackStackImmediate()
            FragmentStackUtils.popTopFragment(supportFragmentManager)
        }
    }

    /**
     * Reached when the term is empty. Passing null with POP_BACK_STACK_INCLUSIVE pops every entry,
     * so the perform-search fragment ends up as the only screen. Missing string extras become
     * empty strings, booleans default to false, the image URL stays nullable, and the second
     * argument is always false here.
     */
    override fun openPerformSearch() {
        val screenTag: ContentType? =
            if (PermissionUtils.isAndroid13OrLater()) {
                intent.getSerializableExtra(
                    ARGUMENT_SEARCH_TYPE,
                    ContentType::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(ARGUMENT_SEARCH_TYPE)
                    as ContentType?
            }
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        onFragmentOpened(
            PerformSearchFragment.newInstance(
                screenTag,
                false,
                intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "",
                intent.getBooleanExtra(
                    ARGUMENT_FROM_PDP,
                    false,
                ),
                intent.getStringExtra(ARGUMENT_PRODUCT_ID) ?: "",
                intent.getBooleanExtra(
                    ARGUMENT_STOCK_CHECKER,
                    false,
                ),
                intent.getStringExtra(ARGUMENT_PRODUCT_NAME)
                    ?: "",
                intent.getBooleanExtra(
                    ARGUMENT_IS_REGIONAL,
                    false,
                ),
                intent.getStringExtra(ARGUMENT_PRODUCT_IMAGE_URL),
            ),
            "PerformSearchFragment",
        )
    }

    /**
     * Runs for each refresh result; only fragments that are currently added and are BaseFragments
     * get marked, and resultOk stays true from then on.
     */
    override fun notifyFragments() {
        resultOk = true
        Stream.of(supportFragmentManager.fragments)
            .filter {
                it.isAdded
            }
            .forEach {
                if (it is BaseFragment<*>) {
                    it.markPendingRefresh()
                }
            }
    }

    /**
     * Stores the search under index 2, with the intent term as id and the place title as text,
     * then stacks a store locator at the place's coordinates; the other arguments are fixed empty
     * strings and false.
     */
    override fun openStores(location: SearchLocation, title: String) {
        searchPresenter.saveRecentSearch(
            2,
            RecentSearch(intent.getStringExtra(ARGUMENT_SEARCH_TERM) ?: "", title),
        )
        onFragmentOpened(
            StoreLocatorFragment.newSearchInstance(
                title,
                location.latitude,
                location.longitude,
                "",
                false,
                "",
                false,
                "",
            ),
            "StoresFragment",
        )
    }

    /**
     * On each touch-down outside the focused EditText, focus is cleared and the keyboard hidden,
     * except for the two search input ids, which keep focus. Example: tapping a result while
     * another text field has focus closes the keyboard. The event is always passed on to super, so
     * the tap still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())
                ) {
                    if (view.id != R.id.text_search_view && view.id
                        != com.google.android.material.R.id.search_src_text
                    ) {
                        view.clearFocus()
                        KeyboardUtils.hideKeyboard(this, view)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * RefreshListener callback; like back press it goes through onRetry, which closes the search.
     */
    override fun onRefresh() {
        searchPresenter.onRetry()
    }

    private fun showRecipeList(searchTerm: String) {
        onFragmentOpened(
            RecipeListA2Fragment.newInstance(
                searchTerm,
            ),
            "search_result_recipe_list",
        )
    }

    private fun showProductList(searchTerm: String) {
        onFragmentOpened(SearchProductListFragment.newInstance(searchTerm), "search_result_product_list")
    }

    override fun getPresenter(): SearchPresenter = searchPresenter
    /**
     * No toolbar binding is supplied to the base class.
     */
    override fun getBinding(): ToolbarBinding? = null
}
