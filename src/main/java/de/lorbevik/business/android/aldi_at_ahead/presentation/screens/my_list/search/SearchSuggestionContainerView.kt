/*
 * A search field with a character counter, a done button and a suggestion list, built as one
 * LinearLayout. Each edit goes through afterTextChanged into fetchSuggestions, which shows the
 * typed text itself as a free-text row and then asks the host listener for suggestions. The
 * request is sent at once from the editor action, or after a one-second delay while typing, and
 * only for terms of more than two non-blank characters. The host's results come back through
 * setSuggestionListItems, and item clicks flow back out through onItemCheckedChanged.
 * setSuggestionViewListener must be called before any interaction, because it creates the adapter,
 * the input listeners and the delayed runnable that later calls dereference.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.SearchSuggestionBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SuggestionListAdapter.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SuggestionListAdapter.SuggestionItemClickListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SuggestionListAdapter.SuggestionViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_hu.R
import app.listeners.TextWatcherAdapter
import suggestions.MyListSuggestionViewModel

/**
 * Implements both adapter callback interfaces, so it can pass itself as the item click target and
 * as the keyboard visibility target.
 */
class SearchSuggestionContainerView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    SuggestionItemClickListener, KeyboardVisibilityListener {
    private lateinit var binding: SearchSuggestionBinding
    private lateinit var myListSuggestionAdapter: SuggestionListAdapter
    private lateinit var searchSuggestionViewListener: SearchSuggestionViewListener
    /**
     * Holds the list last submitted to the adapter; setItemChecked and updateItem index into it,
     * so positions refer to that list.
     */
    private var suggestionList: List<MyListSuggestionViewModel> = ArrayList()
    /**
     * Assigned in setSuggestionViewListener and reused for every delayed request; it reads
     * searchTerm when it runs, so it always sends the latest text.
     */
    private lateinit var postToSearchDelayRunnable: Runnable
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Length of the text last passed to fetchSuggestions; the counter shows SEARCH_CHARACTER_LIMIT
     * minus this value.
     */
    private var searchLength: Int = 0

    /**
     * Typed text
     */
    private var searchTerm: String = ""
    /**
     * Only set by setKeyboardVisibilityListener, which also attaches globalLayoutListener, so the
     * layout callback never runs before it is assigned.
     */
    private lateinit var onKeyboardVisibilityListener: KeyboardVisibilityListener
    /**
     * Overwritten by each onItemClick and readable by the host afterwards.
     */
    var suggestionItemClickedPosition: Int = 0
        private set
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private val r = Rect()

        // The last state that was reported. It survives removing and re-adding the listener, so a
        // re-registration while the keyboard is still up reports nothing new.
        private var keyboardVisible = false
        override fun onGlobalLayout() {
            // A threshold of 148 dp converted to pixels; at a display density of 2.0 this is 296
            // px.
            val keyboardHeightThreshold =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    148f,
                    binding.textSearchView.getResources().displayMetrics
                ).toInt()
            binding.textSearchView.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.textSearchView.getRootView().height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - (r.bottom - r.top)

            // For example, with a 2400 px root and a visible frame from 0 to 1500, the gap is 900
            // px, which is at least 296, so the keyboard counts as shown; a frame ending at 2300
            // leaves 100 px, so it counts as hidden.
            val isVisible = keypadHeight >= keyboardHeightThreshold
            // Layout passes fire often, so only changes of state reach the listener.
            if (isVisible == keyboardVisible) {
                return
            }
            keyboardVisible = isVisible

            onKeyboardVisibilityListener.onKeyboardVisibilityChanged(isVisible)
        }
    }

    private fun setupViews(context: Context) {
        val singleThemeContext =
            ContextThemeWrapper(context, R.style.AppTheme)
        // Inflating through a clone wrapped in AppTheme styles the layout with that theme,
        // whatever the host's theme is.
        val inflater = LayoutInflater.from(context).cloneInContext(singleThemeContext)
            binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_search_suggestion,
            this,
            true
        )

        binding.apply {
            // The length filter caps typed and pasted input at SEARCH_CHARACTER_LIMIT characters.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(SEARCH_CHARACTER_LIMIT)

                textSearchView.hint = context.getString(R.string.mylist_additem_placeholder)
            // Shows "/60" next to a remaining count of "60", because searchLength is still 0 at
            // inflation.
            counterLayout.limitTextView.text =
                String.format("/%s", SEARCH_CHARACTER_LIMIT)

                counterLayout.countText.text = String.format(
                    "%s",
                    SEARCH_CHARACTER_LIMIT - searchLength
                )
            textSearchView.filters = filterArray

            val doneText = btnDone as TextView
            doneText.text = context.getString(R.string.mylist_freetext_done_button)
            doneText.paintFlags = doneText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        setupButtons()
        binding.apply {
                // An empty field hides the list and drops focus. Otherwise suggestions are
                // requested without the delay and the keyboard is hidden. Returning false leaves
                // the editor's default action handling in place.
                textSearchView.setOnEditorActionListener { textView, actionId, keyEvent ->
                    if (currentSearchText().isEmpty()) {
                        suggestionsLayout.root.visibility = View.GONE

                        resetSearchField()
                    } else {
                        fetchSuggestions(
                            currentSearchText(),
                            false
                        )
                        KeyboardUtils.hideKeyboard(context, textSearchView, 2)
                    }

                    false
                }

                textSearchView.addTextChangedListener(object : TextWatcherAdapter() {
                    // Runs on every edit. It toggles the clear button and the header; the counter
                    // is only shown here and is hidden elsewhere. It then starts a delayed
                    // request.
                    override fun afterTextChanged(newText: Editable) {
                        if (newText.toString().isEmpty()) {
                            clearSearchButton()?.visibility = GONE
                            suggestionsHeader()?.visibility = GONE
                        } else {
                            clearSearchButton()?.visibility = VISIBLE
                            counterLayout.root.visibility = VISIBLE
                            suggestionsHeader()?.visibility =
                                VISIBLE
                        }

                        fetchSuggestions(newText.toString(), true)
                    }
                })

                // Touching the list hides the keyboard; returning false lets the touch still reach
                // the recycler for scrolling and clicks.
                suggestionsLayout.suggestionRecycler.setOnTouchListener { view, motionEvent ->
                    KeyboardUtils.hideKeyboard(context, textSearchView)
                    false
                }

                (textSearchView as ListTextInputEditText).setOnKeyPreIme { _, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_BACK
                        && currentSearchText().isEmpty()
                    ) {
                            // Back pressed on an empty field closes the list before the input
                            // method handles the key.
                            suggestionsLayout.root.visibility = GONE
                            resetSearchField()
                    }
                }

                textSearchView.setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        // Showing the keyboard is delayed by 100 ms, so it is requested after the
                        // focus change has settled.
                        registerKeyboardListener()
                        suggestionsLayout.root.visibility = VISIBLE
                        showDoneButton()
                            counterLayout.root.visibility = VISIBLE
                            textSearchView.postDelayed({
                                KeyboardUtils.showKeyboard(context, textSearchView, 0)
                            }, 100)
                    } else if (currentSearchText().isEmpty()) {
                        // closeSearch removes this focus listener, so after one close, focus
                        // changes are ignored until setSuggestionViewListener attaches it again.
                        if (!textSearchView.hasFocus()) {
                                counterLayout.root.visibility = GONE
                            closeSearch(false)
                        }
                    }
                }
        }
    }

    private fun registerKeyboardListener() {
        // When this check fails, keyboard visibility is never tracked and
        // onKeyboardVisibilityChanged is not called.
        if (PermissionUtils.isAndroid13OrLater()) {
            setKeyboardVisibilityListener(this)
        }
    }

    private fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener) {
        onKeyboardVisibilityListener = listener
            // Removing before adding keeps repeated focus gains from registering the same listener
            // twice.
            binding.textSearchView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            binding.textSearchView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun currentSearchText() = binding.textSearchView.text?.toString() ?: ""

    private fun setupAdapter(listener: SuggestionItemClickListener) {
        myListSuggestionAdapter = SuggestionListAdapter(listener)
            binding.suggestionsLayout.suggestionRecycler.apply {
            adapter = myListSuggestionAdapter
            // Turning off change animations stops rows updated with notifyItemChanged from
            // cross-fading. The cast assumes the animator is a SimpleItemAnimator.
            if (itemAnimator != null)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Puts the typed text as free text entry on top of the suggestions and updates the counter.
     *
     * @param search
     * @param postToSearch whether the suggestion request is sent after a delay
     */
    private fun fetchSuggestions(search: String, postToSearch: Boolean) {
        // Examples: "milk" submits a free-text row, starts the delayed request and shows 56. "ab"
        // submits the row but sends no request. "   " submits an empty list and shows 57. ""
        // submits an empty list and shows 60.
        searchLength = search.length
        searchTerm = search
        // A fresh list replaces the earlier suggestions, so only the free-text row remains until
        // the host submits results.
        suggestionList = arrayListOf()
        if (searchTerm.trim().length > 0 && search.isNotEmpty()) {
            if (searchLength <= SEARCH_CHARACTER_LIMIT) {
                (suggestionList as ArrayList<MyListSuggestionViewModel>).add(
                    0,
                        MyListSuggestionViewModel(
                            String.format("%s", 0),
                            searchTerm,
                            "", "FREETEXT", false, -1
                        )
                )
                myListSuggestionAdapter.submitList(suggestionList)

                // The trim drops every character up to and including the space, which includes
                // control characters, before counting.
                if (searchTerm.trim { it <= ' ' }.length > 2) {
                    if (postToSearch) {
                        handler.apply {
                            // Cancelling the pending runnable before posting means only the last
                            // edit within SEARCH_DELAY_MILLIS sends a request.
                            removeCallbacks(postToSearchDelayRunnable)
                        }.postDelayed(postToSearchDelayRunnable, SEARCH_DELAY_MILLIS)
                    } else {
                        searchSuggestionViewListener.onSearchTextChanged(searchTerm)
                    }
                }

                binding.counterLayout.countText.text = String.format(
                    "%s",
                    SEARCH_CHARACTER_LIMIT - searchLength
                )
            } else {
                // A term over the limit leaves the list and the counter as they were, but
                // searchTerm and searchLength are already updated.
                return
            }
        } else if (searchLength > 0) {
            myListSuggestionAdapter.submitList(suggestionList)
            binding.counterLayout.countText.text = String.format(
                "%s",
                SEARCH_CHARACTER_LIMIT - searchLength
            )
        } else {
            myListSuggestionAdapter.submitList(suggestionList)
            binding.counterLayout.countText.text = String.format(
                "%s",
                SEARCH_CHARACTER_LIMIT
            )
        }
    }

    /**
     * Callbacks the host implements: a toggled suggestion, a term to search for, and the search
     * being closed.
     */
    interface SearchSuggestionViewListener {
        fun onItemCheckedChanged(
            suggestionItemClickedPosition: Int, isChecked: Boolean,
            suggestionViewModel: MyListSuggestionViewModel
        )

        fun onSearchTextChanged(searchTerm: String)

        fun onSearchDismissed(showOffers: Boolean)
    }

    /**
     * Only the views exist after construction; adapter and listener members stay uninitialized
     * lateinit properties until setSuggestionViewListener runs.
     */
    init {
        setupViews(context)
    }

    /**
     * clearFocus fires the focus listener with hasFocus false; since callers reach this only with
     * an empty field, that listener then calls closeSearch if it is still attached.
     */
    private fun resetSearchField() {
        hideDoneButton()
        binding.counterLayout.root.visibility = GONE
        binding.textSearchView.clearFocus()
    }

    private fun showSuggestionList() {
        binding.suggestionsLayout.root.visibility = View.VISIBLE
    }

    fun refreshItem(position: Int, viewModel: MyListSuggestionViewModel) {
        // Passing the view model as payload lets the adapter rebind the row partially.
        myListSuggestionAdapter.notifyItemChanged(position, viewModel)
    }

    fun showKeyboardIfFocused() {
        if (binding.textSearchView.isFocused) {
            // Each call posts on a new main-thread Handler after 500 ms; the focus check is made
            // before the delay, not when it ends.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    KeyboardUtils.showKeyboard(context, binding.textSearchView)
                },
                500L
            )
        }
    }

    override fun onItemClick(position: Int, viewModel: MyListSuggestionViewModel) {
        suggestionItemClickedPosition = position
        // The state is flipped before the host is told, so onItemCheckedChanged receives the new
        // checked value.
        viewModel.setFavourite(!viewModel.isChecked)
        searchSuggestionViewListener.onItemCheckedChanged(
            position,
            viewModel.isChecked,
            viewModel
        )
    }

    fun closeSearch(showOffers: Boolean) {
        binding.suggestionsLayout.root.visibility = GONE
        // Clearing the text triggers afterTextChanged, which submits an empty list and resets the
        // counter to the limit.
        binding.textSearchView.setText("")
        // Detaching the focus listener keeps later focus loss from calling back into closeSearch.
        binding.textSearchView.onFocusChangeListener = null
        KeyboardUtils.hideKeyboard(context, binding.textSearchView)
        searchSuggestionViewListener.onSearchDismissed(showOffers)
    }

    private fun setupButtons() {
        binding.apply {
            btnDone.setOnClickAction {
                KeyboardUtils.hideKeyboard(context, binding.textSearchView)

                closeSearch(false)
            }

            // Both buttons are found by id name and may be absent, hence the safe call. Clearing
            // the text also resets the list through the text watcher.
            clearSearchButton()?.setOnClickAction {
                binding.textSearchView.setText("")
                binding.textSearchView.requestFocus()

                KeyboardUtils.showKeyboard(context, binding.textSearchView, 0)
            }
        }
    }

    private fun showDoneButton() {
        binding.btnDone.visibility = VISIBLE
    }

    private fun hideDoneButton() {
        binding.btnDone.visibility = GONE
    }

    fun getSearchTerm(): String {
        // Returns the text last passed to fetchSuggestions, including text that was over the
        // limit.
        return searchTerm
    }

    fun setSuggestionListItems(suggestionList: List<MyListSuggestionViewModel>) {
        // The host's list replaces the free-text row and becomes the list that later
        // position-based calls index into.
        this.suggestionList = suggestionList
        myListSuggestionAdapter.submitList(suggestionList)
        showSuggestionList()
    }

    fun setSuggestionViewListener(listener: SearchSuggestionViewListener) {
        this.searchSuggestionViewListener = listener
        // The order matters: the adapter must exist before the listeners can trigger
        // fetchSuggestions. The runnable is created last, before any edit can post it.
        setupAdapter(this)
        setupClickListeners()
        postToSearchDelayRunnable = Runnable {
            if (searchTerm.trim { it <= ' ' }.length > 2) {
                searchSuggestionViewListener.onSearchTextChanged(searchTerm)
            }
        }
        // Posting delays the focus request until after the current message, and gaining focus then
        // shows the list, the counter and the keyboard.
        Handler(Looper.getMainLooper()).post {
            binding.textSearchView.requestFocus()
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (!visible) {
            // With an empty field, a hidden keyboard closes the list and stops tracking; the next
            // focus gain registers the tracking again.
            if (currentSearchText().isEmpty()) {
                    binding.apply {
                        suggestionsLayout.root.visibility = GONE
                        resetSearchField()
                        textSearchView.viewTreeObserver.removeOnGlobalLayoutListener(
                            globalLayoutListener
                        )
                    }
            }
        }
    }

    fun setItemChecked(position: Int, checked: Boolean) {
        KeyboardUtils.hideKeyboard(context, binding.textSearchView)
        // Unlike updateItem, this does no bounds check, so the position must be inside
        // suggestionList.
        suggestionList[position].setFavourite(checked)
        refreshItem(position, suggestionList[position])
    }

    fun showItemQuantity(position: Int, checked: Boolean, lowerQuantity: Int, higherQuantity: Int) {
        // Only a row that is currently bound gets the message; an off-screen position shows
        // nothing.
        val suggestionItem: SuggestionViewHolder? =
            binding.suggestionsLayout.suggestionRecycler.findViewHolderForAdapterPosition(position)
                    as SuggestionViewHolder?
            if (suggestionItem != null) {
                // The bar's action hides the message again on the holder found at that time.
                suggestionItem.showAddedMessage({
                    (binding.suggestionsLayout.suggestionRecycler.findViewHolderForAdapterPosition(position) as SuggestionViewHolder?)?.hideAddedMessage()
                },
                        checked,
                        lowerQuantity.toString(),
                        higherQuantity.toString()
                    )
            }
    }

    fun updateItem(position: Int, viewModel: MyListSuggestionViewModel) {
        // Positions at or beyond the list size are ignored.
        if (suggestionList.size > position) {
            suggestionList[position].setFavourite(viewModel.isChecked)
            refreshItem(position, viewModel)
        }
    }

    /** Empties the suggestion list. */
    fun clearSuggestions() {
        // Leaves the counter, the search term and the free-text state untouched.
        suggestionList = ArrayList()
        myListSuggestionAdapter.submitList(suggestionList)
    }

    /**
     * The clear button and the suggestions header are looked up by id name in the inflated layout;
     * a layout without them leaves them null.
     */
    private fun clearSearchButton(): View? = findViewByName(binding.root, "clear_search_button")

    private fun suggestionsHeader(): View? = findViewByName(binding.suggestionsLayout.root, "suggestions_header")

    private fun findViewByName(root: View, idName: String): View? {
        // getIdentifier returns 0 when the package has no id with that name, and the lookup is
        // repeated on every call.
        val id = resources.getIdentifier(idName, "id", context.packageName)
        return if (id != 0) root.findViewById(id) else null
    }

    fun focusSearchField() {
        binding.textSearchView.apply {
            enable()
            requestFocus()

            // Places the cursor after the last character; gaining focus here runs the focus
            // listener if it is still attached.
            setSelection(currentSearchText().length)
        }
    }

    companion object {
        /** Maximum number of characters of a search term. */
        private const val SEARCH_CHARACTER_LIMIT = 60

        /** Delay before typed text is sent as suggestion request. */
        private const val SEARCH_DELAY_MILLIS = 1000L
    }
}
