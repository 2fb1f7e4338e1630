/*
 * Runs a quantity stepper for one basket entry: an editable counter between a remove button and an
 * add button, checked against minimum and maximum order, stock, and an optional limit shared with
 * sibling variants. The host supplies the limits through the setters, supplies the committed
 * amount through setCounterAmount, and registers a QuantityListener. Add and remove taps step the
 * counter and report through onCounterUpdate. The Done key, or an add tap that would cross a
 * limit, runs commitQuantity, which clamps the typed value and reports through onBasketUpdate.
 * counterAmountText holds the last committed amount and is the baseline for every check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BasketFixedBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_hu.R
import timber.log.Timber

class FixedBasketButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    index: Int = 0,
) : ConstraintLayout(context, attrs, index) {
    /**
     * Flag to toggle availability of the product for add to basket
     */
    private var stockAvailable = false

    /**
     * Flag to toggle to remove the product from the basket.
     */
    private var isRemoveActive = false
    /**
     * A negative value means no shared limit. hasAncestorLimit accepts 0 and up, so a limit of 0
     * rejects any positive amount.
     */
    private var ancestorMaximumOrderQuantity = -1
    /**
     * Counts units across all variants under the same ancestor, this one included. Subtracting
     * counterAmountText gives the units held by the other variants.
     */
    private var totalUnitCount = 0
    private var stockAmount = 0
    private var minimumOrder = 1
    private var maximumOrder = 1
    /**
     * Last committed amount, written only by setCounterAmount. Rejected entries are restored from
     * it, and the limit checks parse it with toInt, so it has to hold an integer before they run.
     */
    private var counterAmountText: String = ""
    /**
     * Snapshot of the counter text taken when the counter gains focus. While it is non-empty, the
     * next add or remove tap steps from the committed amount rather than the typed text, then
     * clears it.
     */
    private var pendingInput: String = ""

    private lateinit var binding: BasketFixedBinding
    private lateinit var listener: QuantityListener

    init {
        // Inflating through an AppTheme wrapper resolves the layout's theme attributes from that
        // theme, whatever the host context carries. The layout attaches to this view.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(context)
        val styledLayoutInflater = layoutInflater.cloneInContext(contextThemeWrapper)
        binding =
            DataBindingUtil.inflate(
                styledLayoutInflater,
                R.layout.button_basket_fixed,
                this,
                true,
            )

        setListeners()
        // Typing into the counter starts enabled only if DeepLinkResolver reports ready at
        // construction.
        setEditTextEnabled(DeepLinkResolver.getInstance().isReady())
    }

    private fun hasAncestorLimit(): Boolean = ancestorMaximumOrderQuantity >= 0

    /**
     * Steps down by one but never below minimumOrder. With minimum 1, a counter of 3 becomes 2,
     * while a counter at 1 is rewritten as 1 and reported again. A counter already below the
     * minimum is left as is, and nothing is reported.
     */
    private fun decrementQuantity() {
        // With a pending snapshot the step starts from the committed amount. For example,
        // committed 5 and typed 2 gives 4, although the branches below still test the typed 2.
        val quantity =
            if (pendingInput.isNotEmpty()) {
                counterAmountText.toInt().minus(1).also { pendingInput = "" }
            } else {
                getQuantity().minus(1)
            }

        when {
            getQuantity() > minimumOrder -> {
                binding.counter.setText(quantity.toString())
                isRemoveActive = false
                if (::listener.isInitialized) {
                    // getQuantity is read after setText, so the listener receives the decremented
                    // value.
                    listener.onCounterUpdate(false, isRemoveActive, getQuantity())
                }
            }

            getQuantity() == minimumOrder -> {
                binding.counter.setText(minimumOrder.toString())
                if (::listener.isInitialized) {
                    listener.onCounterUpdate(false, isRemoveActive, minimumOrder)
                }
            }
        }
    }

    /**
     * Invalid means one of these holds for the typed amount: it exceeds maximumOrder, it exceeds
     * stockAmount, it crosses the shared ancestor limit, or, while out of stock, it is not below
     * the committed amount.
     */
    private fun isOrderInvalid(): Boolean {
        return getQuantity() > maximumOrder ||
            (!stockAvailable && counterAmountText.toInt() <= getQuantity()) ||
            getQuantity() > stockAmount ||
            wouldExceedAncestorLimit(getQuantity())
    }

    /**
     * Empty or non-numeric text yields 0 and is only logged, so callers read 0 as no usable entry.
     */
    private fun getQuantity(): Int {
        var quantity = 0
        try {
            quantity = binding.counter.text.toString().toInt()
        } catch (e: NumberFormatException) {
            Timber.d(e)
        }
        return quantity
    }

    // The other variants already in the basket share the ancestor's maximum order quantity.
    private fun wouldExceedAncestorLimit(quantity: Int): Boolean {
        // With a limit of 10, a total of 7 and this variant committed at 3, the others hold 4, so
        // a quantity of 7 gives 11 and exceeds the limit. With no limit set, the result is false.
        val currentOtherVariantsQty = totalUnitCount - counterAmountText.toInt()
        return hasAncestorLimit() && currentOtherVariantsQty + quantity > ancestorMaximumOrderQuantity
    }

    /**
     * Acts only when the counter holds a positive number that differs from the committed one;
     * otherwise the committed text is restored. Invalid entries are cut to stock, to the ancestor
     * room or to maximumOrder, and reported with hasErrorMessage true. Valid entries are reported
     * as typed, or raised to minimumOrder when at or below it. listener is used without an
     * initialization check here, so setListener has to come first.
     */
    private fun commitQuantity() {
        if (getQuantity() > 0 && counterAmountText != binding.counter.text.toString()) {
            val isInvalidOrder = isOrderInvalid()
            if (isInvalidOrder) {
                // This case is tested first. An amount within maximumOrder but over stock is cut
                // to stock: max 10, stock 6 and typed 8 gives 6.
                if (isQuantityInStockRange()) {
                    listener.onBasketUpdate(true, stockAmount, true, false)
                    binding.counter.setText(stockAmount.toString())
                } else if (wouldExceedAncestorLimit(getQuantity())) {
                    val currentOtherVariantsQty = totalUnitCount - counterAmountText.toInt()
                    // Room left under the ancestor limit for this variant, e.g. a limit of 10 with
                    // 4 units elsewhere leaves 6. The listener and the counter both get this
                    // capped at maximumOrder.
                    val allowedForThis = ancestorMaximumOrderQuantity - currentOtherVariantsQty
                    val maxAllowedForThis = minOf(allowedForThis, maximumOrder)
                    val wasClamped =
                        (currentOtherVariantsQty + getQuantity()) > ancestorMaximumOrderQuantity
                    listener.onBasketUpdate(true, maxAllowedForThis, true, wasClamped)
                    binding.counter.setText(maxAllowedForThis.toString())
                } else {
                    listener.onBasketUpdate(true, maximumOrder, true, false)
                    // When maximumOrder is Integer.MAX_VALUE, the counter goes back to the
                    // committed amount instead of showing that value, though the listener still
                    // receives it.
                    if (maximumOrder != Integer.MAX_VALUE) {
                        binding.counter.setText(maximumOrder.toString())
                    } else {
                        binding.counter.setText(counterAmountText)
                    }
                }
            } else if (wouldExceedAncestorLimit(getQuantity())) {
                val currentOtherVariantsQty = totalUnitCount - counterAmountText.toInt()
                val allowedForThis = ancestorMaximumOrderQuantity - currentOtherVariantsQty
                val wasClamped =
                    (currentOtherVariantsQty + getQuantity()) > ancestorMaximumOrderQuantity
                listener.onBasketUpdate(true, allowedForThis, true, wasClamped)
                binding.counter.setText(allowedForThis.toString())
            } else if (isAtMinimum()) {
                listener.onBasketUpdate(true, minimumOrder, false, false)
                binding.counter.setText(minimumOrder.toString())
            } else {
                listener.onBasketUpdate(true, getQuantity(), false, false)
                binding.counter.setText(getQuantity().toString())
            }
        } else {
            // Zero, empty and unchanged entries fall back to the committed amount.
            binding.counter.setText(counterAmountText)
        }
    }

    private fun setListeners() {
        setOnClickListener()
        // Done commits and hides the keyboard. Returning false leaves the action unconsumed, so
        // the default editor handling still runs.
        binding.counter.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitQuantity()
                InputUtils.hideKeyboard(binding.counter)
            }
            false
        }
        binding.counter.setOnFocusChangeListener { _, hasFocus ->
            binding.counter.setBackgroundResource(R.drawable.bg_counter_text_pressed)
            // Losing focus does not commit. It only normalizes the text: empty or zero input gets
            // the committed amount back, and other numbers are rewritten plainly, so 007 becomes
            // 7.
            if (!hasFocus) {
                binding.counter.setBackgroundResource(R.drawable.bg_counter_text_primary)
                try {
                    if (getQuantity() == 0) {
                        binding.counter.setText(counterAmountText)
                    } else {
                        binding.counter.setText(getQuantity().toString())
                    }
                } catch (e: Exception) {
                    binding.counter.setText(counterAmountText)
                }
            } else {
                pendingInput = binding.counter.text.toString()
            }
        }
    }

    private fun setOnClickListener() {
        binding.addButton.setOnClickListener {
            // Same snapshot rule as decrementQuantity: with typed text pending, a committed 5
            // steps to 6.
            val quantity =
                if (pendingInput.isNotEmpty()) {
                    counterAmountText.toInt().plus(1).also { pendingInput = "" }
                } else {
                    getQuantity().plus(1)
                }

            // A step that would cross a limit, or any step while out of stock, is not applied.
            // Instead the current counter text is committed, which clamps it if over a limit or
            // restores the committed amount if unchanged.
            if (wouldExceedAncestorLimit(quantity) || isOverLimit(quantity)) {
                commitQuantity()
                InputUtils.hideKeyboard(binding.counter)
            } else {
                binding.counter.setText(quantity.toString())
                if (quantity == maximumOrder) {
                    // Goes through the overridden setEnabled, so only the add button is disabled
                    // once maximumOrder is reached.
                    isEnabled = false
                }
                if (::listener.isInitialized) {
                    listener.onCounterUpdate(true, false, quantity)
                }
            }
        }
        binding.removeButton.setOnClickListener {
            decrementQuantity()
        }
    }

    fun setCounterAmount(quantity: Int) {
        binding.counter.setText(quantity.toString())
        counterAmountText = quantity.toString()
        // At the minimum the remove button shows one icon and above it another. Below the minimum
        // the icon is left unchanged.
        if (quantity == minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.remove)
        } else if (quantity > minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.icon_16x16_minus)
        }
    }

    /**
     * Changes only the text color; whether the counter can be edited stays as setEditTextEnabled
     * left it.
     */
    fun setCounterEnabled(enabled: Boolean) {
        binding.counter.setTextColor(
            ContextCompat.getColor(
                context,
                if (enabled) R.color.darkGrey else R.color.silver,
            ),
        )
    }

    fun setEditTextEnabled(isEnabled: Boolean) {
        binding.counter.setEnabledState(isEnabled)
        binding.counter.isFocusable = isEnabled
    }

    fun setListener(listener: QuantityListener) {
        this.listener = listener
    }

    /**
     * A negative value turns the shared-limit checks off.
     */
    fun setAncestorMaximumOrderQuantity(ancestorMaximumOrderQuantity: Int) {
        this.ancestorMaximumOrderQuantity = ancestorMaximumOrderQuantity
    }

    /**
     * Applies only to the add button and does not call super, so the layout's own enabled flag and
     * the remove button are untouched.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.addButton.setEnabledState(enabled)
    }

    fun setMaximumOrder(maximumOrder: Int) {
        this.maximumOrder = maximumOrder
    }

    fun setMinimumOrder(minimumOrder: Int) {
        this.minimumOrder = minimumOrder
    }

    fun setStockAmount(stockAmount: Int) {
        this.stockAmount = stockAmount
    }

    fun setStockAvailable(stockAvailable: Boolean) {
        this.stockAvailable = stockAvailable
    }

    fun setTotalUnitCount(totalUnitCount: Int) {
        this.totalUnitCount = totalUnitCount
    }

    interface QuantityListener {
        fun onCounterUpdate(
            added: Boolean,
            isRemoveActive: Boolean,
            quantity: Int,
        )

        /**
         * hasErrorMessage is true when a commit was clamped to stock, to the ancestor room or to
         * maximumOrder. wasAncestorLimitTriggered marks clamping by the shared limit.
         */
        fun onBasketUpdate(
            added: Boolean,
            quantity: Int,
            hasErrorMessage: Boolean,
            wasAncestorLimitTriggered: Boolean,
        )
    }

    // region queries

    private fun isOverLimit(quantity: Int) =
        quantity > maximumOrder || quantity > stockAmount || !stockAvailable

    /**
     * True when the amount fits maximumOrder but exceeds stockAmount, which commitQuantity
     * resolves by cutting to stock.
     */
    private fun isQuantityInStockRange() = getQuantity() <= maximumOrder && getQuantity() > stockAmount

    private fun isAtMinimum() = getQuantity() <= minimumOrder

    // endregion
}
