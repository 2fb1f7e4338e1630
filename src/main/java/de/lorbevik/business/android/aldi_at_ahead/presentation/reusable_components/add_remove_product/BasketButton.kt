/*
 * Renders a basket quantity control that switches between a collapsed add button and an expanded
 * remove–counter–add row, and reports changes to a Listener. collapseButton reloads the
 * constraints from the layout resource, and expandButton rewrites the current ones into a chain.
 * The target state lives in a BasketButtonViewModel, and setViewModel and a 3-second
 * CountDownTimer both replay it through executeViewModelAnimations. Counts typed into the counter
 * are clamped to minimumOrder and maximumOrder on Done, and the +/- buttons step the count and
 * notify the Listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding.BasketButtonBinding

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver

import timber.log.Timber

import viewmodels.BasketButtonViewModel

class BasketButton : ConstraintLayout {

    /**
     * setViewModel must run before executeViewModelAnimations is reached, including by a timer
     * that setCounterAmount or a focus loss started; otherwise access throws.
     */
    private lateinit var viewModel: BasketButtonViewModel
    /**
     * With the defaults (maximum 0, hasStock false), isMaximumOrder is false and the add button
     * never writes a new count until both the limit and the stock are set.
     */
    private var maximumOrder = 0
    private var minimumOrder = 1
    private var listener: Listener? = null
    /**
     * Last committed count as text; the Done handler compares the counter with it to detect a real
     * edit and restores it when an entry is rejected.
     */
    private var quantity = ""
    /**
     * Non-empty only after the counter gained focus; the next +/- press takes the other branch and
     * clears it.
     */
    private var quantityManualEntry = ""
    private var counterCollapsedMargins = 0
    private var addStartMargin = 0
    private var hasStock = false
    /**
     * Only one timer runs at a time, because startCounter cancels the previous one first.
     */
    private var actionTimer: CountDownTimer? = null

    private val binding: BasketButtonBinding

    /**
     * fromState holds the layout last applied and toState the pending one; START_TIMER as a target
     * only expands again without changing fromState.
     */
    enum class ButtonState {
        COLLAPSED, EXPANDED, COUNTEREXPANDED, START_TIMER
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the layout becomes this view's child; initialize must come
        // after because it uses the binding's views.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context)
                .cloneInContext(ContextThemeWrapper(context, de.lorbevik.business.android.aldi_hu.R.style.AppTheme)),
            de.lorbevik.business.android.aldi_hu.R.layout.button_basket,
            this,
            true
        )
        initialize(attrs)
    }

    /**
     * Empties the counter, so quantityInt then reads 0, and restores the resource's constraints
     * instead of undoing the expand edits one by one, then applies addStartMargin to the guideline
     * again.
     */
    private fun collapseButton() {
        binding.counter.text = null
        binding.addButton.setIcon(0)
        binding.addButton.setTextVisible(true)

        val layoutsetCollapsed = ConstraintSet()
        layoutsetCollapsed.clone(context, de.lorbevik.business.android.aldi_hu.R.layout.button_basket)
        layoutsetCollapsed.applyTo(binding.constraintLayout)
        binding.guideline.setGuidelineBegin(addStartMargin)
    }

    /**
     * Trace from EXPANDED: fromState becomes EXPANDED, toState becomes null, the row expands and a
     * timer starts; 3 s later onFinish sets COUNTEREXPANDED, which stores that as fromState,
     * leaves START_TIMER pending and expands again.
     */
    private fun executeViewModelAnimations() {
        if (viewModel.toState != null) {
            when {
                ButtonState.EXPANDED == viewModel.toState -> {
                    viewModel.fromState = ButtonState.EXPANDED
                    viewModel.toState = null
                    expandButton()
                    startCounter()
                }
                ButtonState.COLLAPSED == viewModel.toState -> {
                    viewModel.fromState = ButtonState.COLLAPSED
                    viewModel.toState = null
                    collapseButton()
                }
                ButtonState.COUNTEREXPANDED == viewModel.toState -> {
                    viewModel.fromState = ButtonState.COUNTEREXPANDED
                    viewModel.toState = ButtonState.START_TIMER
                    expandButton()
                }

                ButtonState.START_TIMER == viewModel.toState -> {
                    expandButton()
                }

            }
        } else {
            // With no pending target, the last applied state is replayed, and anything other than
            // COLLAPSED counts as expanded.
            if (ButtonState.COLLAPSED == viewModel.fromState) {
                collapseButton()
            } else {
                expandButton()
                viewModel.fromState = ButtonState.COUNTEREXPANDED
            }
        }
    }

    private fun expandButton() {

        binding.counter.visibility = View.VISIBLE
        binding.counter.setBackgroundResource(de.lorbevik.business.android.aldi_hu.R.drawable.bg_product_counter)
        binding.counter.setTextColor(ContextCompat.getColor(context, de.lorbevik.business.android.aldi_hu.R.color.darkGrey))
        binding.addButton.setIcon(de.lorbevik.business.android.aldi_hu.R.drawable.basket_button_add_states)
        binding.addButton.setTextVisible(false)
        // Set before the clone below so the cloned set keeps this size and applyTo does not
        // restore the old one; the fresh params carry no constraints.
        binding.addButton.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        val layoutsetExpand = ConstraintSet()
        layoutsetExpand.clone(binding.constraintLayout)
        layoutsetExpand.setVisibility(binding.addButton.id, View.VISIBLE)
        layoutsetExpand.setVisibility(binding.removeButton.id, View.VISIBLE)

        // Old links are cleared first so each view keeps only the connections made below: remove
        // at the parent start, counter between remove and add, add at the parent end.
        layoutsetExpand.clear(binding.removeButton.id, ConstraintSet.END)
        layoutsetExpand.clear(binding.counter.id, ConstraintSet.START)
        layoutsetExpand.clear(binding.counter.id, ConstraintSet.END)
        layoutsetExpand.clear(binding.addButton.id, ConstraintSet.END)

        layoutsetExpand.connect(
            binding.counter.id, ConstraintSet.START, binding.removeButton.id,
            ConstraintSet.END, counterCollapsedMargins
        )
        layoutsetExpand.connect(
            binding.counter.id, ConstraintSet.END, binding.addButton.id,
            ConstraintSet.START, counterCollapsedMargins
        )
        layoutsetExpand.connect(
            binding.removeButton.id,
            ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START
        )
        layoutsetExpand.connect(
            binding.addButton.id,
            ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END
        )
        layoutsetExpand.applyTo(binding.constraintLayout)
    }

    /**
     * Empty, non-numeric or out-of-Int-range text reads as 0, for example "" gives 0 and "12"
     * gives 12.
     */
    private val quantityInt: Int
        get() = try {
            Integer.parseInt(binding.counter.text.toString())
        } catch (e: NumberFormatException) {
            Timber.d(e)
            0
        }

    private fun initViews() {
        binding.guideline.setGuidelineBegin(addStartMargin)
        // Typing into the counter is allowed only if DeepLinkResolver reports ready at
        // construction; it is not checked again later.
        setEditTextEnabled(DeepLinkResolver.getInstance().isReady)
    }

    /**
     * Sets the values from the attribute set file and then calls the method to initViews.
     *
     * @param attrs attrSet from the layout file.
     */
    private fun initialize(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, AttributeIdTable.attrSet26)
        // Indices are positions in AttributeIdTable.attrSet26 (the same set BigBasketButton reads); missing attributes give 0
        // px.
        counterCollapsedMargins = typedArray.getDimensionPixelSize(2, 0)
        addStartMargin = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()

        initViews()
        setListeners()
    }

    /**
     * Example: maximum 5, counter 7 and stock give true; without stock the result is always false.
     */
    private fun isMaximumOrder(): Boolean {
        return quantityInt >= maximumOrder && hasStock
    }

    /**
     * Inclusive: with minimum 1, a counter of 1 or 0 counts as at the minimum.
     */
    private fun isMinimumOrder() = quantityInt <= minimumOrder

    /**
     * Does not call super, so only the add button changes; the isEnabled assignments in the click
     * handlers arrive here.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.addButton.setEnabledState(enabled)
    }

    /**
     * With limits 1..10 and stock: 15 reports (true, 10, true) and shows 10, 1 reports (true, 1,
     * false), and 4 reports 4 and keeps the text. Without stock the maximum branch is skipped.
     */
    private fun onEditorActionDone() {
        if (isMaximumOrder()) {
            listener?.onOrderConfirmed(true, maximumOrder, true)
            // With Int.MAX_VALUE as the maximum, quantity keeps the typed text instead of taking
            // the limit.
            if (maximumOrder != Int.MAX_VALUE) quantity = maximumOrder.toString()
            binding.counter.setText(quantity)
        } else if (isMinimumOrder()) {
            quantity = minimumOrder.toString()
            listener?.onOrderConfirmed(true, minimumOrder, false)
            binding.counter.setText(quantity)
        } else {
            listener?.onOrderConfirmed(true, quantityInt, false)
        }
    }

    private fun setEditTextEnabled(enabled: Boolean) {
        binding.counter.setEnabledState(enabled)
        binding.counter.isFocusable = enabled
    }

    private fun setListeners() {
        setOnClickListener()
        binding.counter.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only a positive count that differs from the committed one is processed; 0, blank
                // or unchanged text brings back the previous value.
                if (quantityInt > 0 && quantity != binding.counter.text.toString()) {
                    quantity = binding.counter.text.toString()
                    onEditorActionDone()
                } else {
                    binding.counter.setText(quantity)
                }
                val inputMethodManager = binding.counter.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding the keyboard and clearing focus fire the focus listener, which starts the
                // timer again.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                binding.counter.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the default handling still runs.
            false
        }

        binding.counter.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) quantityManualEntry = binding.counter.text.toString()

            listener?.onFocusChanged(hasFocus)

            // The timer is paused while the user edits and restarted on focus loss, so onFinish
            // cannot change the state mid-edit.
            if (hasFocus) {
                stopCounter()
                binding.counter.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, de.lorbevik.business.android.aldi_hu.R.drawable.bg_counter_text_pressed)
                )
            } else {
                startCounter()
                binding.counter.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, de.lorbevik.business.android.aldi_hu.R.drawable.bg_counter_text_primary)
                )
            }
        }
    }

    private fun setOnClickListener() {
        binding.addButton.setOnClickListener {
            stopCounter()
            // A non-empty marker selects the first branch, which parses quantity and clears the
            // marker in the also block while still adding 1.
            val quantity = if (quantityManualEntry.isNotEmpty()) {
                Integer.parseInt(quantity) + 1.also { quantityManualEntry = "" }
            } else {
                quantityInt + 1
            }

            // With maximum 5 and stock, counter 4 shows 5 and disables add; counter 5 shows
            // nothing new but still reports 6.
            if (quantity <= maximumOrder && hasStock) {
                binding.counter.setText(quantity.toString())
                if (quantity == maximumOrder) {
                    isEnabled = false
                }
            }
            listener?.onQuantityChanged(true, quantity)
            InputUtils.hideKeyboard(binding.counter)
        }
        binding.removeButton.setOnClickListener {
            stopCounter()
            val quantity = if (quantityManualEntry.isNotEmpty()) {
                Integer.parseInt(quantity) - 1.also { quantityManualEntry = "" }
            } else {
                quantityInt - 1
            }
            // The guard reads the counter before the update, and the listener reads it after. With
            // minimum 1: counter 3 shows 2, re-enables add and reports 2; counter 1 stays and
            // reports 1.
            if (quantityInt > minimumOrder) {
                binding.counter.setText(quantity.toString())
                isEnabled = true
            }
            listener?.onQuantityChanged(false, quantityInt)
        }
        binding.counter.setOnClickListener {
            binding.counter.requestFocus()
        }
    }

    private fun startCounter() {
        actionTimer?.cancel()
        // Counts down 3000 ms; the 300 ms ticks do nothing, and only onFinish advances the state.
        object : CountDownTimer(TIMER_DURATION.toLong(), TIMER_CHECK.toLong()) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                viewModel.toState = ButtonState.COUNTEREXPANDED
                executeViewModelAnimations()
            }
        }.also { actionTimer = it }.start()
    }

    private fun stopCounter() {
        actionTimer?.cancel()
    }

    /**
     * Example: 0 collapses with an empty counter and, with minimum 1, keeps the current icon. 4
     * collapses first, so expandButton edits the resource constraints, then expands, starts the
     * timer, shows 4 and uses the minus icon.
     */
    fun setCounterAmount(amounts: Int) {
        quantity = amounts.toString()
        if (amounts == 0) {
            collapseButton()
        } else {
            collapseButton()
            expandButton()
            startCounter()
            binding.counter.setText(amounts.toString())
        }
        if (amounts == minimumOrder) {
            binding.removeButton.setImageResource(de.lorbevik.business.android.aldi_hu.R.drawable.remove)
        } else if (amounts > minimumOrder) {
            binding.removeButton.setImageResource(de.lorbevik.business.android.aldi_hu.R.drawable.icon_16x16_minus)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setText(buttonText: String) {
        binding.addButton.setText(buttonText)
    }

    /**
     * Cancels any running timer before replaying, so an earlier countdown cannot advance the new
     * view model's state.
     */
    fun setViewModel(viewModel: BasketButtonViewModel) {
        this.viewModel = viewModel
        stopCounter()
        executeViewModelAnimations()
    }

    fun setMaximumOrder(maximumOrder: Int) {
        this.maximumOrder = maximumOrder
    }

    fun setMinimumOrder(minimumOrder: Int) {
        this.minimumOrder = minimumOrder
    }

    fun setStockAvailable(available: Boolean) {
        hasStock = available
    }

    /**
     * Every onOrderConfirmed call made here passes true as isIncrease; onQuantityChanged gets true
     * from add and false from remove.
     */
    interface Listener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onQuantityChanged(isIncrease: Boolean, newQuantity: Int)
        fun onOrderConfirmed(isIncrease: Boolean, newQuantity: Int, isLimitReached: Boolean)
    }

    companion object {
        private const val TIMER_DURATION = 3000
        private const val TIMER_CHECK = 300
    }
}
