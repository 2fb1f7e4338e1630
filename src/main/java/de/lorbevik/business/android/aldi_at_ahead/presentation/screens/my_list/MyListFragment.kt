/*
 * Runs the shopping-list screen as the view half of an MVP pair. The injected presenter loads data
 * and calls back into methods such as setProducts, showScreenState, showTooltip and the banner
 * methods, while touches from the adapter, the swipe helper, the remove sheets and the toolbar are
 * forwarded to the presenter. A bottom edit bar holds deliveryTimeText, capped at MAX_LENGTH
 * characters, whose text is submitted 100 ms after Done or after focus loss. Private flags
 * (isEditing, lastText, userInteracting, textChangePending, overlayShown, tooltipAllowed,
 * hintShown) coordinate the keyboard, the edit bar, the tooltip chain and the hint across
 * lifecycle callbacks. Both result launchers are registered in onCreate, and layoutListener is
 * built in setupClickListeners before onResume attaches it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MyListBinding
import app.infoscreen.InfoScreenFragment
import productlist2.ProductViewHolder
import availability.AvailabilityListeners
import yc.RemoveSheetFragment
import ec.TooltipPopup
import touch.SwipeCallback
import swipe.SwipeToRemoveLayout
import app.listeners.TextWatcherAdapter
import mylist.ItemModel
import entries.ListEntry
import de.lorbevik.business.android.aldi_hu.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter as BaseMvpPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import javax.inject.Inject

@AndroidEntryPoint
class MyListFragment : HiltBaseFragment<MyListBinding>(), MyListView, RemoveSheetFragment.RemoveSheetListener, SwipeCallback.SwipeListener, MyListAdapter.MyListListener, AvailabilityListeners, MyListAlerts {

    /**
     * Read from the fragment arguments in initViewFlipper and passed on to the search screen.
     */
    private var isMoreMenu: Boolean = false
    /**
     * Cleared by cancelTooltip whenever another screen is pushed, and set again in onScreenVisible
     * and in onResumeReload when no overlay is open; it gates both showing a popup and requesting
     * the next tooltip after a timeout.
     */
    private var tooltipAllowed: Boolean = true
    /**
     * Makes checkTickOffHint request at most one hint until onResumeReload or onScreenVisible
     * resets it.
     */
    private var hintShown: Boolean = false

    /**
     * True only after the search screen was pushed, so onResumeReload does not restart the hint
     * while returning from it; other pushes and onFragmentReady set it back to false.
     */
    private var overlayShown = false
    /**
     * Created in setupClickListeners, added to the root's ViewTreeObserver in onResume and removed
     * in onPause, so it only reacts while the fragment is resumed.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @Inject
    lateinit var myListPresenter: MyListPresenter

    private lateinit var binding: MyListBinding
    private var toolbar: ToolbarViewModel? = null
    /**
     * Created on first use, with this fragment passed for both constructor arguments.
     */
    private val adapter: MyListAdapter by lazy { MyListAdapter(this, this) }
    /**
     * Main-thread handler used for the 200 ms delayed edit-bar opening in onSearchTextChanged.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cached sheet built with the true flag; reused on later calls to showRemoveSheet.
     */
    private var confirmRemoveSheet: RemoveSheetFragment? = null
    /**
     * Cached sheet built with the false flag; reused on later calls to showRemoveSheetAlt.
     */
    private var removeSheet: RemoveSheetFragment? = null

    private var tooltip: TooltipPopup? = null

    /**
     * Shows how many characters are still free, computed as MAX_LENGTH - textLength.
     */
    private var mLimitTextView: AppCompatTextView? = null
    private var textLength: Int = 0
    /**
     * True from the moment onSearchTextChanged opens the edit bar until Done or the back key;
     * focus loss submits text only while it is true.
     */
    private var isEditing: Boolean = false
    /**
     * Text last placed into or submitted from the edit field; focus loss skips the submit when the
     * field still equals it.
     */
    private var lastText: String? = null
    /**
     * Flipped on every onSearchTextChanged call, so consecutive calls alternate between true and
     * false.
     */
    private var textChangePending: Boolean = false

    /**
     * Set true by touches on non-text views, by Done and by the back key, and false when the edit
     * field gains focus; onSearchTextChanged uses it to decide whether to close the bar.
     */
    private var userInteracting: Boolean = true

    private lateinit var shareIntentLauncher: ActivityResultLauncher<Intent>
    private lateinit var entryActivityLauncher: ActivityResultLauncher<Intent>

    override fun bindBinding(binding: MyListBinding) {
        this.binding = binding
    }

    override fun getLayoutResId(): Int = R.layout.fragment_my_list

    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, which is
     * why both are created here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chooser is wrapped around an ACTION_PICK_ACTIVITY intent, which returns the picked
        // target instead of launching it, so this callback starts it itself after tracking the
        // chosen component's short name.
        shareIntentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (data != null) {
                val component = data.component
                if (component != null && resultCode == Activity.RESULT_OK) {
                    trackChannelSelection(component.flattenToShortString())
                    startActivity(data)
                    // The presenter is a lateinit injected field; the check keeps the callback
                    // from touching it before injection.
                    if (::myListPresenter.isInitialized) {
                        myListPresenter.onShareCompleted()
                    }
                }
            }
        }

        // A successful return from the entry screen reloads the list through onContentRendered.
        entryActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onContentRendered()
            }
        }
    }

    override fun initViewFlipper() {
        super.initViewFlipper()
        arguments?.let {
            isMoreMenu = it.getBoolean(ARG_FOR_MORE_MENU, false)
        }
        // Makes the window resize when the keyboard opens, so the bottom edit bar stays above it.
        WindowUtils.adjustResize(requireActivity())

        initToolbar()

        myListPresenter.loadConfig()
        binding.listContainer.listRecyclerView.apply {
            adapter = this@MyListFragment.adapter
            // With splitting off, a multi-touch gesture goes to a single row instead of being
            // split across several rows.
            setMotionEventSplittingEnabled(false)
        }

        binding.viewFlipper.inAnimation = android.view.animation.AnimationUtils.loadAnimation(
            context, R.anim.fade_in
        )
        binding.viewFlipper.outAnimation = android.view.animation.AnimationUtils.loadAnimation(
            context, R.anim.fade_out
        )

        // Only left swipes are recognised; onItemSwiped turns them into a delete of the swiped
        // row.
        val stub = SwipeToRemoveLayout(context)
        stub.orientation = LinearLayout.VERTICAL
        ItemTouchHelper(SwipeCallback(this, ItemTouchHelper.LEFT, stub)).attachToRecyclerView(
            binding.listContainer.listRecyclerView
        )
        binding.setTooltipText(getString(R.string.mylist_tooltipadd_label))
        // The filter caps the edit field at MAX_LENGTH characters; the counter shows the cap
        // ("/60") and the remaining count, for example "60" while the field is empty.
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        val countTextView = binding.streetInfo.limitTextView
        mLimitTextView = binding.streetInfo.streetFound
        countTextView.text = java.lang.String.format("/%s", MAX_LENGTH)
        mLimitTextView?.text = java.lang.String.format("%s", MAX_LENGTH - textLength)
        binding.deliveryTimeText.filters = inputFilters

        // Both the suggestion field and the search button open the search screen with the
        // presenter's current product codes.
        binding.searchSuggestion.setOnClickListener {
            this.showSearchSuggestions(myListPresenter.productCodes)
        }

        binding.searchButton.setOnClickListener {
            this.showSearchSuggestions(myListPresenter.productCodes)
        }
    }

    /**
     * Only launches once the launcher has been registered in onCreate.
     */
    override fun openEntryScreen(addToShoppingList: Boolean, showCatalogue: Boolean) {
        if (::entryActivityLauncher.isInitialized) {
            entryActivityLauncher.launch(EntryActivity.createIntentWithGuest(requireActivity(), addToShoppingList, showCatalogue))
        }
    }

    /**
     * The toolbar starts with its actions disabled; the presenter turns them on through
     * enableToolbarActions.
     */
    fun initToolbar() {
        setToolbarActions(OfflineActionCallback())
        showToolbar(false)
    }

    /**
     * Builds the toolbar: the title, the share icon (enabled only while the list can be acted on)
     * and, when there is a screen below this one on the back stack, the back icon.
     */
    private fun showToolbar(actionsEnabled: Boolean) {
        // Only the share icon receives actionsEnabled; the remove-all icon is added without an
        // enabled flag, so its clicks reach OfflineActionCallback in either state.
        val builder = ToolbarViewModel.builder()
            .backgroundColor(R.color.white)
            .title(getString(R.string.mylist_title_label))
            .rightIcon(
                R.drawable.share_alt_more,
                getString(R.string.accessibility_myshoppinglistshare_button),
                actionsEnabled
            )
            .secondRightIcon(R.drawable.ic_remove, getString(R.string.accessibility_removeall_button))

        // With a back stack count of 1 this screen is the only entry and no back icon is added;
        // with 2 or more the back icon appears.
        if (parentFragmentManager.backStackEntryCount > 1) {
            builder.leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        }

        val toolbarViewModel = builder.build()
        toolbar = toolbarViewModel
        setupToolbar(toolbarViewModel)
    }

    override fun trackFreeTextDelete(freetextName: String) {
        MyListAnalytics.trackFreeTextRemoved(freetextName)
    }

    override fun trackFreeTextRename(freetextName: String) {
        MyListAnalytics.trackFreeTextReadded(freetextName)
    }

    override fun enableToolbarActions() {
        showToolbar(true)
    }

    override fun disableToolbarActions() {
        showToolbar(false)
    }

    /**
     * Maps the progress flag onto the view flipper, LOADING while true and LIST otherwise.
     */
    override fun setProgressVisible(show: Boolean) {
        if (show) {
            showScreenState(MyListPresenter.ListState.LOADING)
        } else {
            showScreenState(MyListPresenter.ListState.LIST)
        }
    }

    /**
     * The position is resolved to its item through the adapter before the presenter deletes it;
     * other directions are ignored.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            myListPresenter.deleteItem(position, adapter.getProduct(position))
        }
    }

    override fun onStateRetry() {
        myListPresenter.refreshListView()
    }

    override fun showRemoveSheet() {
        // Both sheets share the same tag, so neither is shown while either one is already attached
        // to the child fragment manager.
        if (childFragmentManager.findFragmentByTag("RemoveSheetFragment") == null) {
            if (confirmRemoveSheet == null) {
                confirmRemoveSheet = RemoveSheetFragment.newInstance(this, true)
            }
            confirmRemoveSheet?.show(childFragmentManager, "RemoveSheetFragment")
        }
    }

    override fun showRemoveSheetAlt() {
        if (childFragmentManager.findFragmentByTag("RemoveSheetFragment") == null) {
            if (removeSheet == null) {
                removeSheet = RemoveSheetFragment.newInstance(this, false)
            }
            removeSheet?.show(childFragmentManager, "RemoveSheetFragment")
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        val uiHandler = Handler(Looper.getMainLooper())

        // On Done the edit flags are reset and the keyboard and bar are closed first; the text is
        // read and submitted 100 ms later, after the UI has settled.
        binding.deliveryTimeText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isEditing = false
                userInteracting = true

                hideKeyboard(binding.deliveryTimeText)
                hideBottomEditBar()


                uiHandler.postDelayed({
                    myListPresenter.submitTypedText(binding.deliveryTimeText.text.toString())
                }, 100)

                return@OnEditorActionListener true
            }
            false
        })

        // Updates the remaining-character counter after each edit, for example 45 typed characters
        // show 15; lengths over MAX_LENGTH leave the counter untouched.
        binding.deliveryTimeText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                textLength = editable.length
                if (textLength <= MAX_LENGTH) {
                    if (mLimitTextView != null) {
                        mLimitTextView!!.text = java.lang.String.format("%s", MAX_LENGTH - textLength)
                    }
                }
            }
        })

        // On losing focus the keyboard and edit bar are closed, and the text is submitted only
        // while editing and only if it differs from lastText; for example lastText "milk" and
        // field "milk" submit nothing. Gaining focus marks the user as not interacting.
        binding.deliveryTimeText.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (!b) {
                if (isEditing) {
                    hideKeyboard(binding.deliveryTimeText)
                }

                hideBottomEditBar()

                if (lastText == binding.deliveryTimeText.text.toString() || !isEditing) {
                    return@OnFocusChangeListener
                }

                // lastText is updated before the post so the delayed submit sends the text as it
                // was at focus loss and a repeated focus loss with the same text is skipped.
                lastText = binding.deliveryTimeText.text.toString()

                uiHandler.postDelayed({
                    myListPresenter.submitTypedText(lastText.toString())
                },100)
            } else {
                userInteracting = false

            }
        }

        // The back key is seen here before the keyboard consumes it, so the edit state is reset
        // and the bar hidden as the keyboard closes.
        binding.deliveryTimeText.setOnKeyPreIme { _, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                userInteracting = true
                isEditing = false
                hideBottomEditBar()
            }
        }

        // Walks the whole view tree present at this point and installs the interaction touch
        // listeners.
        attachTouchListeners(binding.root)

        // The listener is only built here; onResume attaches it and onPause detaches it, and its
        // two callbacks call openMainTab and openMainSection.
        layoutListener = KeyboardUtils.createKeyboardListener (
                binding.root,
                {
                    openMainTab()
                },
                {
                    openMainSection()
                })

    }

    // Every view except text views gets a touch listener; touching the suggestions list closes the keyboard
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListeners(view: View) {
        // Text views are skipped so that touching them does not count as interaction; the listener
        // returns false so the touch is still handled normally, and only the suggestions list also
        // closes the keyboard.
        if (view !is AppCompatTextView && view !is ListTextInputEditText) {
            view.setOnTouchListener { v, _ ->
                userInteracting = true
                if (v.id == R.id.search_suggestions_list) {
                    hideKeyboard(v)
                }
                false
            }
        }

        // Recursion covers every descendant, so nested layouts get the listener too.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                attachTouchListeners(child)
            }
        }
    }

    /**
     * Because textChangePending alternates, the first call opens the bar (pending becomes true)
     * and the second closes it only if the user is not interacting; for example call 1 opens, call
     * 2 with userInteracting false hides bar and keyboard, call 3 opens again.
     */
    override fun onSearchTextChanged(text: String) {
        textChangePending = !textChangePending

        if (!textChangePending && !userInteracting) {
            hideBottomEditBar()
            hideKeyboard(binding.deliveryTimeText)
        } else {
            // After 200 ms the bar is shown, filled with the text, focused with the cursor at the
            // end, and the keyboard opened; lastText is set so an unchanged text is not
            // resubmitted on focus loss.
            handler.postDelayed({
                binding.bottomEditBar.show()
                binding.deliveryTimeText.setText(text)
                binding.deliveryTimeText.requestFocus()
                binding.deliveryTimeText.setSelection(text.length)
                isEditing = true
                lastText = text
                showEditKeyboard()
                // Clearing isOffline first lets showOfflineBanner run again and move the banner
                // into the screen now that the edit bar is visible.
                if (isOffline) {
                    isOffline = false
                    showOfflineBanner()
                }
            }, 200)
        }
    }

    /**
     * The activity's bottom bar is hidden so the edit bar and keyboard have the bottom of the
     * screen.
     */
    private fun showEditKeyboard() {
        (activity as? MainActivity)?.hideBottomBar()
        KeyboardUtils.showKeyboard(requireActivity(), binding.deliveryTimeText)
    }

    private fun hideBottomEditBar() {
        binding.bottomEditBar.hide()
        navigateMain()
        // Same re-placement as in onSearchTextChanged: with the edit bar hidden, showOfflineBanner
        // now uses the activity's banner.
        if (isOffline) {
            isOffline = false
            showOfflineBanner()
        }
    }

    /**
     * Prefers the view that currently holds focus and falls back to the given view only when
     * nothing is focused.
     */
    fun hideKeyboard(view: View?) {
        if (requireActivity().currentFocus != null) {
            KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
        } else if (view != null) {
            KeyboardUtils.hideKeyboard(requireActivity(), view)
        }
    }

    /**
     * Any tooltip is cancelled first, the magnifier icon is hidden for 500 ms, and overlayShown is
     * set so returning from search does not restart the hint.
     */
    private fun showSearchSuggestions(list: List<String>) {
        cancelTooltip()
        binding.searchMagIcon.hide()
        binding.searchMagIcon.postDelayed({
            binding.searchMagIcon.show()
        }, 500)
        pushFragmentWithDelay(MyListSearchFragment.newInstance(list, isMoreMenu), "SearchSuggestionFragment")
        overlayShown = true
        // The list reloads when it is back on top, with what the search added.
        markPendingRefresh()
    }

    /**
     * Requests the rename hint when the first item is free text and the tick-off hint otherwise;
     * hintShown becomes true even for an empty list, so an empty load uses up the hint until it is
     * reset.
     */
    private fun checkTickOffHint() {
        if (hintShown) {
            return
        }
        if (adapter.products.isNotEmpty()) {
            if (adapter.products[0].contentType.equals("FREETEXT", ignoreCase = true)) {
                myListPresenter.requestAction("MY_LIST_RENAME_FREE_TEXT")
            } else {
                myListPresenter.requestAction("MY_LIST_TICK_OFF_SHOPPED")
            }
        }
        hintShown = true
    }

    override fun onCheckedChanged(productPosition: Int, isChecked: Boolean, myListViewModel: ItemModel) {
        myListPresenter.setSelectedItem(productPosition, isChecked, myListViewModel)
    }

    /**
     * A mutable copy is handed to the adapter, then the hint check runs against the new first
     * item.
     */
    override fun setProducts(productList: List<ItemModel>) {
        adapter.setProducts(productList.toMutableList())

        checkTickOffHint()
    }

    /**
     * The anchor row comes from the product layout when the first item is a PRODUCT and from the
     * free-text layout otherwise. The tooltips form a chain: rename leads to tick-off, tick-off
     * leads to delete, and delete ends it; an unknown type finds no view and shows nothing.
     * Gravity stays 0 except for the rename tooltip.
     */
    override fun showTooltip(type: String) {

        var view: View? = null
        val content: String
        val tooltipAction: String?
        var gravity = 0

        val root: View = if (adapter.products.size > 0 && (adapter.products[0].contentType)
                .equals("PRODUCT", ignoreCase = true)
        ) {
            binding.productListSearchView.root
        } else {
            binding.freeTextSearchView.root
        }

        when (type) {
            "MY_LIST_RENAME_FREE_TEXT" -> {
                view = root.findViewById(R.id.freeText_name)
                content = getString(R.string.tooltip_rename_product)
                gravity = 8
                tooltipAction = "MY_LIST_TICK_OFF_SHOPPED"
            }
            "MY_LIST_DELETE" -> {
                view = root.findViewById(androidx.appcompat.R.id.checkbox)
                content = getString(R.string.tooltip_delete_product)
                tooltipAction = null
            }
            "MY_LIST_TICK_OFF_SHOPPED" -> {
                view = root.findViewById(androidx.appcompat.R.id.checkbox)
                content = getString(R.string.tooltip_already_shopped_product)
                tooltipAction = "MY_LIST_DELETE"
            }
            else -> {
                content = ""
                tooltipAction = null
            }
        }

        if (view != null) {
            // The popup is stored even when tooltips are not allowed, so cancelTooltip can still
            // dismiss it; the next tooltip is requested only after a timeout dismissal while
            // tooltipAllowed holds, and the action button asks the presenter to handle the current
            // type.
            val popup = TooltipPopup.create(requireContext(), gravity, this, content)
                .setListener(object : TooltipPopup.Listener {
                    override fun onDismissed(byTimeOut: Boolean) {
                        if (tooltipAllowed && byTimeOut) {
                            if (tooltipAction != null) {
                                myListPresenter.requestAction(tooltipAction)
                            }
                        }
                    }

                    override fun onAction() {
                        myListPresenter.showTooltipFor(type)
                    }
                })
            tooltip = popup

            if (tooltipAllowed && popup != null) {
                popup.show(view)
            }
        }
    }

    override fun clearAdapter() {
        adapter.clearProducts()
    }

    /**
     * The duration argument is passed to getString as a string resource, resourceId is the
     * background and textcolor a colour resource; the suggestion field is made INVISIBLE, keeping
     * its space, while the snackbar is up, and both are restored after 3000 ms.
     */
    override fun showSnackbar(duration: Int, resourceId: Int, textcolor: Int) {
        val slideRow: Animation = AnimationUtils.loadAnimation(
            requireActivity(), R.anim.anim_slide_row_down
        )
        binding.wishlistSnackbar.startAnimation(slideRow)
        binding.wishlistSnackbar.text = getString(duration)
        binding.wishlistSnackbar.setBackgroundResource(resourceId)
        binding.wishlistSnackbar.setTextColor(
            ContextCompat.getColor(
                requireContext(), textcolor
            )
        )
        binding.wishlistSnackbar.show()

        binding.searchSuggestion.visibility = View.INVISIBLE

        val uiHandler = Handler(Looper.getMainLooper())

        uiHandler.postDelayed({
            hideWishlistSnackbar(binding.wishlistSnackbar)
        }, 3000)
    }

    /**
     * The slide-up animation runs only while the fragment is attached, but the view is hidden and
     * the suggestion field shown in every case.
     */
    fun hideWishlistSnackbar(view: View) {
        binding.searchSuggestion.show()
        if (isAdded) {
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.anim_slide_row_up
                )
            )
        }
        view.hide()
    }

    override fun showOfflineShareDialog() {
        context?.let {
            DialogFactory.createOfflineErrorDialog(it,getString(
                R.string.list_offline_title),
                getString(R.string.list_offlineshare_text),
                getString(
                    R.string.label_okbutton
                )
            ).show()
        }
    }

    override fun showOfflineTrashPopup() {
        context?.let {
            DialogFactory.createOfflineErrorDialog(it,getString(
                R.string.list_offline_title),
                getString(R.string.list_offlinetrashicon_text),
                getString(
                    R.string.label_okbutton
                )
            ).show()
        }
    }

    /**
     * Shows nothing when canAddItems is false or the fragment has no activity.
     */
    override fun showOfflineWishlistPopup(canAddItems: Boolean) {
        if (activity != null && canAddItems) {
            DialogFactory.createOkDialog(requireActivity(),
                requireContext().getString(R.string.popup_wishlist_offline_title),
                requireContext().getString(R.string.popup_wishlist_whiteoutproducts_offline_text)
            ).show()
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its own buttons; its retry action
     * goes back to the presenter.
     */
    override fun showRetryDialog() {
        if (activity != null) {
            val dialog: Dialog = DialogFactory.createSharingDialog(
                requireActivity()) { myListPresenter.onRetryClicked() }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun showExternalLinkDialog(externalPDPLink: String) {
        context?.let {
            DialogFactory.createWebPageDialog(it) {
                openProductPage(externalPDPLink)
            }.show()
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, in which case
     * no error is shown; the clear callback looks the holder up again because the row may have
     * been rebound by then.
     */
    override fun showMinOrderQuantity(itemQty: Int, position: Int) {
        val holder: ProductViewHolder? = binding.listContainer.listRecyclerView
            .findViewHolderForAdapterPosition(position) as ProductViewHolder?
        if (holder != null) {
            holder.showMinOrderError(position) {
                val viewHolder: ProductViewHolder? =
                    binding.listContainer.listRecyclerView.findViewHolderForAdapterPosition(position) as ProductViewHolder?
                viewHolder?.clearError()
            }
        }
    }

    /**
     * Only a row that is currently laid out shows the stock error.
     */
    override fun showQuantityError(position: Int) {
        val holder: ProductViewHolder? = binding.listContainer.listRecyclerView
            .findViewHolderForAdapterPosition(position) as ProductViewHolder?
        holder?.showMaxStockError()
    }

    /**
     * Info screens reset overlayShown, so returning from them restarts the hint in onResumeReload.
     */
    override fun onDropshipInfoClick() {
        cancelTooltip()
        val title: String = getString(R.string.dropship_availability_more_info_title)
        val html: String = getString(R.string.dropship_availability_more_info_text)
        pushFragmentWithDelay(InfoScreenFragment.FACTORY.create(title, html), "InfoScreenFragment_TAG")
        overlayShown = false

    }

    override fun onAvailabilityInfoClick() {
        cancelTooltip()
        val title: String = getString(R.string.availability_note_more_info_title)
        val html: String = getString(R.string.availability_note_more_info_text)
        pushFragmentWithDelay(InfoScreenFragment.FACTORY.create(title, html), "InfoScreenFragment_TAG")
        overlayShown = false

    }

    /**
     * The isOffline guard makes repeated calls do nothing. While the edit bar is visible the
     * banner is shown inside this screen and the activity's banner is hidden; otherwise the
     * activity's banner is used, and only if it is not already visible. It assumes the host
     * activity is MainActivity.
     */
    override fun showOfflineBanner() {
        if (isOffline) {
            return
        }
        isOffline = true
        getOfflineBannerRoot().hide()

        if (binding.bottomEditBar.visibility == View.VISIBLE) {

            (requireActivity() as MainActivity).offlineOnlineBanner.root.visibility = View.GONE
            binding.networkStatusLayout.root.show()
            binding.networkStatusLayout.setViewModel(
                BaseViewModel.create(getString(R.string.no_internet_label))
                    .setBackgroundColor(R.color.storeDistanceGrey)
                    .build()
            )

            ViewAnimations.slideInFromBottom(binding.networkStatusLayout.root)

        } else {

            if ((requireActivity() as MainActivity).offlineOnlineBanner.root.visibility != View.VISIBLE) {
                (requireActivity() as MainActivity).offlineOnlineBanner.root.visibility = View.VISIBLE

                val bannerView: View = binding.networkStatusLayout.getRoot()

                bannerView.hide()

                (requireActivity() as MainActivity).offlineOnlineBanner.setViewModel(
                    BaseViewModel.create(getString(R.string.no_internet_label))
                        .setBackgroundColor(R.color.storeDistanceGrey)
                        .build()
                )

                ViewAnimations.slideInFromBottom((requireActivity() as MainActivity).offlineOnlineBanner.root)
            }
        }
    }

    /**
     * Whichever banner is visible, the activity's one checked first, switches to the green online
     * message and slides out 2000 ms later; the isAdded check on the activity path is repeated
     * inside the delayed task because the fragment may detach in between.
     */
    override fun hideOfflineBanner() {

        if (!isOffline) {
            return
        }

        isOffline = false
        getOfflineBannerRoot().hide()

        if (isAdded) {
            if ((requireActivity() as MainActivity).offlineOnlineBanner.root.visibility == View.VISIBLE) {

                (requireActivity() as MainActivity).offlineOnlineBanner.setViewModel(
                    BaseViewModel.create(getString(R.string.online_banner_label))
                        .setBackgroundColor(R.color.forest_green)
                        .build()
                )

                lateinit var uiHandler: Handler
                uiHandler = Handler(Looper.getMainLooper())

                uiHandler.postDelayed({
                    if (isAdded) {
                        ViewAnimations.slideOutDown((requireActivity() as MainActivity).offlineOnlineBanner.root)
                    }
                }, 2000)


            } else if (binding.networkStatusLayout.root.visibility == View.VISIBLE) {

                binding.networkStatusLayout.setViewModel(
                    BaseViewModel.create(getString(R.string.online_banner_label))
                        .setBackgroundColor(R.color.forest_green)
                        .build()
                )

                lateinit var uiHandler: Handler
                uiHandler = Handler(Looper.getMainLooper())

                uiHandler.postDelayed({
                    ViewAnimations.slideOutDown(binding.networkStatusLayout.root)
                }, 2000)
            }
        }
    }

    /**
     * Unless the search overlay was open, the tooltip state is reset and the hint re-checked; a
     * logged-in user also gets a fresh list load.
     */
    override fun onResumeReload() {
        super.onResumeReload()
        setStatusBarColor(R.color.white, true)

        if (!overlayShown) {
            tooltipAllowed = true
            hintShown = false
            checkTickOffHint()
        }

        if (myListPresenter.isLoggedIn) {
            onContentRendered()
        }
    }

    override fun onViewVisible() {
        super.onViewVisible()
        // Back on top (the search closed): the list reloads if a refresh is pending.
        reloadIfPending()
    }

    /**
     * Unlike onResumeReload, this resets the hint without checking overlayShown.
     */
    override fun onScreenVisible() {
        super.onScreenVisible()
        setStatusBarColor(R.color.white, true)
        tooltipAllowed = true
        hintShown = false
        checkTickOffHint()
        if (myListPresenter.isLoggedIn) {
            onContentRendered()
        }
    }

    override fun onResume() {
        super.onResume()

        // Pairs with the removal in onPause so the keyboard listener is attached only while the
        // fragment is resumed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        setStatusBarColor(R.color.white, true)
    }

    override fun onPause() {
        super.onPause()

        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Leaving the screen restores the main navigation and section and switches the status bar
     * colour to midBlue; onResume and the visibility callbacks set it back to white.
     */
    override fun onStop() {
        super.onStop()
        navigateMain()
        openMainSection()
        setStatusBarColor(R.color.midBlue, true)
    }

    /**
     * Only sheets that are currently visible are dismissed; cached instances are kept for reuse.
     */
    override fun dismissSheets() {
        if (removeSheet != null && removeSheet!!.isVisible) {
            removeSheet!!.dismiss()
        }
        if (confirmRemoveSheet != null && confirmRemoveSheet!!.isVisible) {
            confirmRemoveSheet!!.dismiss()
        }
    }

    /**
     * Shared reload path for entry results, banner retry, reload(), resume and visibility: the
     * flipper shows LOADING until the presenter answers with products or a state.
     */
    override fun onContentRendered() {
        showScreenState(MyListPresenter.ListState.LOADING)
        myListPresenter.loadMyList(true)
        setStatusBarColor(R.color.white, true)
    }

    fun reload() {
        onContentRendered()
    }

    fun handlesConnectivity(): Boolean {
        return true
    }

    override fun onBannerRetry() {
        onContentRendered()
    }

    /**
     * An empty list disables share and switches the flipper to the EMPTY child.
     */
    override fun showEmptyList() {
        disableToolbarActions()
        showScreenState(MyListPresenter.ListState.EMPTY)
        hideProgress()
    }

    fun onEnergySheetClick(position: Int) {
        myListPresenter.showEnergySheet(position)
    }

    override fun onItemRemoved(position: Int) {
        myListPresenter.onEnergySheetClick(position)
    }

    override fun onCancel() {
        myListPresenter.closeOnScreen()
    }

    override fun onClearAll() {
        myListPresenter.onResume()
    }

    override fun onClearChecked() {
        myListPresenter.removeTickedItems()
    }

    fun onListModeChanged(first: Boolean, second: Boolean) {
        adapter.setNotesVisible(first, second)
    }

    override fun updateProduct(position: Int, selectedItem: ItemModel) {
        adapter.updateProduct(position, selectedItem)
    }

    override fun onFavouriteChanged(position: Int, isFavourite: Boolean, productId: Int) {
        myListPresenter.increaseQuantity(position, isFavourite, productId)
    }

    fun onDecreaseQuantity(position: Int, flag: Boolean, quantity: Int) {
        myListPresenter.decreaseQuantity(position, flag, quantity)
    }

    override fun onQuantityChanged(position: Int, increase: Boolean, quantity: Int) {
        myListPresenter.updateQuantity(position, quantity, increase)
    }

    override fun onItemDeleted(position: Int) {
        myListPresenter.deleteItem(position, adapter.getProduct(position))
    }

    override fun onHelpClicked() {
        myListPresenter.requestAction("MY_LIST_RENAME_FREE_TEXT")
    }

    fun onEmptyStateAction() {
        myListPresenter.onEmptyStateAction()
    }

    override fun onFreeTextNameClicked(position: Int, viewModel: ItemModel) {
        myListPresenter.onFreeTextSelected(position, viewModel)
    }

    override fun onItemClicked(position: Int) {
        myListPresenter.loadEnergyLabel(position)
    }

    override fun openEnergyLabel(energyPdfLink: String) {
        startActivity(
            PdfViewerActivity.createIntent(
                requireActivity(), energyPdfLink,
                getString(R.string.productdetail_energylabeldatasheet_label)
            )
        )
    }

    override fun onRefreshed() {
        if (isAdded) {
            hideOverlay()
        }
    }

    override fun onFragmentReady() {
        cancelTooltip()
        overlayShown = false
    }

    fun onLoginRequired(required: Boolean) {
        if (required) {
            showLoginRequiredAction()
        }
    }

    /**
     * The enum ordinal is used directly as the child index, so the declaration order of ListState
     * must match the order of the view flipper's children.
     */
    override fun showScreenState(screenState: MyListPresenter.ListState) {
        binding.viewFlipper.displayedChild = screenState.ordinal
    }

    override fun setScreenState(screenState: MyListPresenter.ListState) {
        showScreenState(screenState)
    }

    override fun notifyItemChangedAt(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun notifyItemRemovedAt(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    /**
     * The tooltip is cancelled before the details screen is pushed, and overlayShown is cleared so
     * the hint restarts on return.
     */
    override fun onProductSelected(productCode: String) {
        cancelTooltip()

        pushFragmentWithDelay(ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment")
        overlayShown = false
    }

    override fun openImageViewer(imageUrl: String) {
        startActivity(
            ImageViewerActivity.createIntent(
                requireActivity(), imageUrl
            )
        )
    }

    override fun openProductPage(externalPDPLink: String) {
        WebLinkUtils.openUrlInBrowser(requireContext(), externalPDPLink)
    }

    override fun trackProductView(productCode: String, screenName: String) {
        MyListAnalytics.trackRemoveFromList(productCode, screenName)
    }


    override fun trackScreen() {
        trackScreenView("My_List", "My_List", null)
    }

    override fun trackProductId(productId: String) {
        MyListAnalytics.trackProductReadded(productId)
    }

    override fun trackDismiss() {
        MyListAnalytics.trackRemoveAll()
    }

    /**
     * Builds the share text as the header followed by "\n- name\nshortUrl" per product and "\n-
     * text" per free text; for example one product and one note give header, "- name", the URL
     * line and "- note". The share intent travels inside an ACTION_PICK_ACTIVITY intent in a
     * chooser, and shareIntentLauncher starts whatever is picked.
     */
    override fun shareWishlist(productsWithUrl: List<ListEntry>, freeTexts: List<String>) {

        val stringBuilder: StringBuilder = StringBuilder()

        stringBuilder.append(getString(R.string.sharing_wishlist_label))

        Stream.of(productsWithUrl).forEach { shortUrlViewModel ->
            stringBuilder
                .append("\n")
                .append("- ")
                .append(shortUrlViewModel.name)
                .append("\n")
                .append(shortUrlViewModel.shortUrl)
        }

        Stream.of(freeTexts).forEach { item ->
            stringBuilder
                .append("\n")
                .append("- ")
                .append(item)
        }

        val shareIntent: Intent = ShareIntentHelper.createShareIntent(
            getString(R.string.sharing_wishlistemailsubject_label),
            stringBuilder.toString()
        )
        val sendIntent: Intent = Intent()
        sendIntent.action = Intent.ACTION_PICK_ACTIVITY
        sendIntent.putExtra(Intent.EXTRA_INTENT, shareIntent)

        if (::shareIntentLauncher.isInitialized) {
            val title: String = getString(R.string.sharing_wishlistchooser_label)
            shareIntentLauncher.launch(
                Intent.createChooser(sendIntent, title)
            )
        }
    }

   /**
    * Only a row that is currently laid out receives the progress value.
    */
   override fun setItemProgress(position: Int, progress: Int) {
       val holder: ProductViewHolder? = binding.listContainer.listRecyclerView
           .findViewHolderForAdapterPosition(position) as ProductViewHolder?
       if (holder != null) {

           holder.setMinimumOrder(progress)
       }
    }

    /**
     * tooltipAllowed stays false until onScreenVisible, or onResumeReload without an open overlay,
     * sets it again, so no popup is shown or chained meanwhile.
     */
    fun cancelTooltip() {
        tooltip?.dismiss(false)
        tooltipAllowed = false
    }

    fun trackChannelSelection(channelName: String) {
        MyListAnalytics.trackSocialShare(channelName)
    }

    companion object {

        private const val ARG_FOR_MORE_MENU = "ARG_FOR_MORE_MENU"
        /**
         * Shared cap for the length filter and the remaining-character counter.
         */
        private const val MAX_LENGTH = 60
    }

    /**
     * Hands the injected presenter to the base fragment as its presenter.
     */
    override val presenter: BaseMvpPresenter<*, *>
        get() = myListPresenter

    /**
     * Toolbar callbacks: the trash and share icons show the offline dialogs when isOfflineList is
     * false and otherwise remove all items or share the list.
     */
    private inner class OfflineActionCallback : ToolbarActions() {
        override fun onLeftIconClicked() {
            // The keyboard is closed before the default back handling so it does not stay open
            // over the previous screen.
            KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
            super.onLeftIconClicked()
        }

        override fun onSecondRightIconClicked() {
            if (!myListPresenter.isOfflineList) {
                showOfflineTrashPopup()
            } else {
                myListPresenter.removeAllItems()
            }
        }

        override fun onRightIconClicked() {
            if (!myListPresenter.isOfflineList) {
                showOfflineShareDialog()
            } else {
                myListPresenter.shareList()
            }
        }
    }
}
