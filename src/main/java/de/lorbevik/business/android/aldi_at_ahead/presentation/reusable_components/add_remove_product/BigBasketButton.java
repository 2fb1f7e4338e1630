package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product;

import android.content.Context;
import android.content.res.TypedArray;
import android.transition.ChangeBounds;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.AddRemoveCounterBinding;

import timber.log.Timber;

/**
 * Quantity stepper that is either a labelled add button (collapsed) or a remove button, editable
 * count and add icon (expanded), and reports changes and commits through CounterListener.
 */
public class BigBasketButton extends ConstraintLayout {
    public enum ButtonState {
        COLLAPSED, EXPANDED
    }

    private int stockAmount;
    /**
     * Both limits stay at 1 until their setters run. A maximum of Integer.MAX_VALUE is treated as
     * having no maximum when a commit is reverted.
     */
    private int minimumOrder = 1;
    private int maximumOrder = 1;
    private boolean stockAvailable;

    private final AddRemoveCounterBinding binding;
    private int guidelineStart;
    private int guidelineEnd;
    private int connectMargin;
    /**
     * Baseline set by setCounterAmount. Commits, and steps taken after the input gained focus,
     * parse and compare it, so setCounterAmount must run first.
     */
    private String lastAmount;
    /**
     * Text captured when the input gains focus. If it is non-empty, the next +/- step starts from
     * lastAmount instead of the typed text.
     */
    private String pendingText = "";
    private CounterListener listener;

    public BigBasketButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigBasketButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with AppTheme lets the layout resolve its theme attributes even when the host
        // screen uses another theme.
        Context ctx = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(ctx),
                R.layout.button_basket_big, this, true);
        // Must run after inflation, because initViews and setListeners use the binding.
        initialize(attrs);
    }

    /**
     * collapse the button and remove the icon
     */
    private void collapseButton() {
        binding.counterInput.setText(null);
        binding.addButton.setIcon(0);
        binding.addButton.setTextVisible(true);
        final ConstraintSet set = new ConstraintSet();
        // Restores the constraints from the layout resource, which undoes the changes made by
        // expandButton.
        set.clone(getContext(), R.layout.button_basket_big);
        set.applyTo(binding.layout);
        // Set after applyTo, because the cloned set resets the guideline to its value in the
        // layout resource.
        binding.guideline.setGuidelineBegin(guidelineStart);
    }

    /**
     * Expand the button and show the "+" icon to increase the quantity
     */
    private void expandButton() {
        binding.counterInput.setBackgroundResource(R.drawable.bg_product_counter);
        binding.counterInput.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        binding.addButton.setIcon(R.drawable.basket_button_add_states);
        binding.addButton.setTextVisible(false);
        final ConstraintSet set = new ConstraintSet();
        set.clone(binding.layout);
        // Old constraints are cleared first so the new connections below do not combine with the
        // collapsed ones.
        set.clear(binding.removeButton.getId(), ConstraintSet.END);
        set.clear(binding.counterInput.getId(), ConstraintSet.START);
        set.clear(binding.counterInput.getId(), ConstraintSet.END);
        set.setGuidelineEnd(binding.guideline.getId(), guidelineEnd);
        set.connect(binding.counterInput.getId(), ConstraintSet.START, binding.removeButton.getId(), ConstraintSet.END,
                connectMargin);
        set.connect(binding.counterInput.getId(), ConstraintSet.END, binding.guideline.getId(), ConstraintSet.START,
                connectMargin);
        set.connect(binding.removeButton.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                ConstraintSet.START);
        final ChangeBounds transition = new ChangeBounds();
        transition.setResizeClip(true);
        set.applyTo(binding.layout);
    }

    /**
     * Gets the currently displayed quantity
     *
     * @return the displayed quantity
     */
    private int getQuantity() {
        // Empty or non-numeric text, such as after collapseButton clears it, is logged and read as
        // 0.
        try {
            return Integer.parseInt(String.valueOf(binding.counterInput.getText()));
        } catch (final NumberFormatException e) {
            Timber.d(e);
        }

        return 0;
    }

    /**
     * adds an item to the quantity
     *
     * @param v item view
     */
    private void onIncrementClicked(final View v) {
        // If text is pending, the step is based on lastAmount and the typed digits are discarded.
        // For example, with last 2 and typed 9, the result is 3.
        final int newQuantity;

        // if a quantity is being committed
        if (!pendingText.isEmpty()) {
            // increases the submitted quantity
            newQuantity = Integer.parseInt(lastAmount) + 1;
            // Cleared so that only the first step after focus uses lastAmount.
            pendingText = "";
        } else {
            // increases the currently displayed quantity
            newQuantity = getQuantity() + 1;
        }

        // if quantity does not exceed the limits
        if (!exceedsLimits(newQuantity)) {
            binding.counterInput.setText(String.valueOf(newQuantity));

            // process submitted quantities
            if (listener != null) {
                listener.onQuantityChanged(true, newQuantity);
            }
        } else {
            // if quantity does exceed the limits
            commitQuantity();
            // Over the limit, the display is not stepped. Whatever is displayed is committed, or
            // reverted to lastAmount, and onQuantityChanged is not called.
            InputUtils.INSTANCE.hideKeyboard(binding.counterInput);
        }
    }

    /**
     * removes an item from the quantity
     *
     * @param v item view
     */
    private void onDecrementClicked(final View v) {
        final int newQuantity;

        // if a quantity is being committed
        if (!pendingText.isEmpty()) {
            // decreases the submitted quantity
            newQuantity = Integer.parseInt(lastAmount) - 1;
            pendingText = "";
        } else {
            // decreases the currently displayed quantity
            newQuantity = getQuantity() - 1;
        }

        // only display the decreased quantity while above the minimum order
        if (newQuantity >= minimumOrder) {
            binding.counterInput.setText(String.valueOf(newQuantity));
        }
        if (listener != null) {
            // Always called, with the displayed value after the guard. At the minimum, it
            // therefore reports the unchanged amount.
            listener.onQuantityChanged(false, getQuantity());
        }
    }

    /**
     * Initializes various views
     */
    private void initViews() {
        binding.guideline.setGuidelineBegin(guidelineStart);
        // The count can only be typed once DeepLinkResolver reports ready.
        setEditTextEnabled(DeepLinkResolver.getInstance().isReady());
    }

    /**
     * Initializes this view
     *
     * @param attrs the attributes for this view
     */
    private void initialize(@Nullable final AttributeSet attrs) {
        final TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, AttributeIdTable.attrSet26);
        connectMargin = typedArray.getDimensionPixelSize(2, 0);
        guidelineEnd = typedArray.getDimensionPixelSize(4, 0);
        guidelineStart = typedArray.getDimensionPixelSize(0, 0);
        // The TypedArray is recycled after all three reads and must not be read after this. Any
        // missing attribute gives 0 px.
        typedArray.recycle();
        initViews();
        setListeners();
    }

    /**
     * on editor action changed
     *
     * @param v        view
     * @param actionId action
     * @param event    event
     * @return returns true when the event was consumed
     */
    private boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            commitQuantity();
            InputUtils.INSTANCE.hideKeyboard(binding.counterInput);
        }
        // Not consumed, so TextView's default handling still runs after a commit.
        return false;
    }

    /**
     * on editor action focus is changed
     *
     * @param v        view
     * @param hasFocus boolean
     */
    private void onEditFocusChanged(final View v, final boolean hasFocus) {
        if (hasFocus) {
            // Text captured here marks an edit in progress for the +/- handlers.
            pendingText = binding.counterInput.getText().toString();
            binding.counterInput.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_counter_text_pressed));
        } else {
            binding.counterInput.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_counter_text_primary));
        }
    }

    /**
     * commits the currently displayed quantity
     */
    private void commitQuantity() {
        // if quantity is greater than 0 and differs from the last quantity
        if (getQuantity() > 0 && !lastAmount.equals(String.valueOf(binding.counterInput.getText()))) {

            // if displayed quantity exceeds limits
            if (isQuantityInvalid()) {
                // if displayed quantity is within the maximum but exceeds the stock
                if (isBetweenStockLimits()) {
                    // A value within the maximum but above stock is clamped to the stock. For
                    // example, with maximum 10, stock 4 and typed 7, 4 is confirmed with
                    // limitReached set.
                    listener.onQuantityConfirmed(true, stockAmount, true);
                    binding.counterInput.setText(String.valueOf(stockAmount));
                } else {
                    // else quantity exceeds the maximum
                    listener.onQuantityConfirmed(true, maximumOrder, true);

                    // if maximum is defined, processes maximum instead
                    if (maximumOrder != Integer.MAX_VALUE)
                        binding.counterInput.setText(String.valueOf(maximumOrder));

                        // otherwise use the last quantity
                    else
                        binding.counterInput.setText(lastAmount);
                }
            } else {
                // if quantity does not exceed minimum requirements
                if (isMinimumOrder()) {
                    // use the minimum order
                    listener.onQuantityConfirmed(true, minimumOrder, false);
                    // A positive value at or below the minimum is raised to it. With minimum 3 and
                    // typed 1, 3 is confirmed and shown. A value of 0 or an empty input reverts to
                    // lastAmount instead.
                    binding.counterInput.setText(String.valueOf(minimumOrder));
                } else {
                    // if the quantity is valid
                    listener.onQuantityConfirmed(true, getQuantity(), false);
                }
            }
        }
        // revert to last quantity
        else binding.counterInput.setText(lastAmount);
    }

    /**
     * Checks if quantity exceeds limits
     *
     * @return true id quantity exceeds limits
     */
    private boolean isQuantityInvalid() {
        // With no stock, only a decrease from lastAmount is valid. With last 5, a typed 6 is
        // invalid and a typed 4 is accepted.
        return getQuantity() > maximumOrder
                || (!stockAvailable && Integer.parseInt(lastAmount) <= getQuantity())
                || getQuantity() > stockAmount;
    }

    /**
     * Checks if quantity exceeds limits
     *
     * @return true if quantity exceeds maximum or exceeds stock limit or stock is unavailable
     */
    private boolean exceedsLimits(final int newQuantity) {
        // When stock is unavailable, every increment is blocked whatever the amounts.
        return newQuantity > maximumOrder || newQuantity > stockAmount || !stockAvailable;
    }

    /**
     * Checks if quantity is within the maximum but exceeds the stock
     *
     * @return true if quantity is not above the maximum but above the stock amount
     */
    private boolean isBetweenStockLimits() {
        return getQuantity() <= maximumOrder && getQuantity() > stockAmount;
    }

    /**
     * Checks if quantity does not exceed the minimum requirements
     *
     * @return true if quantity is at or below the minimum
     */
    private boolean isMinimumOrder() {
        return getQuantity() <= minimumOrder;
    }

    public void setButtonState(@NonNull final ButtonState state) {
        if (state == ButtonState.EXPANDED) {
            expandButton();
        } else if (state == ButtonState.COLLAPSED) {
            collapseButton();
        }
    }

    // only the add button takes the enabled state
    @Override
    public void setEnabled(final boolean enabled) {
        // super is not called, so this layout's own enabled state and the remove button and input
        // keep their current state.
        binding.addButton.setEnabled(enabled);
    }

    public void setCounterAmount(final int amount) {
        binding.counterInput.setText(String.valueOf(amount));
        // Becomes the baseline for later commits and reverts.
        lastAmount = String.valueOf(amount);

        // Below the minimum the icon is left unchanged. Call setMinimumOrder first so the icon
        // reflects the right limit.
        if (amount == minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.remove);
        } else if (amount > minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.icon_16x16_minus);
        }
    }

    public void setEditTextEnabled(final boolean enabled) {
        binding.counterInput.setEnabled(enabled);
        // Not focusable either, so no pendingText is captured while disabled.
        binding.counterInput.setFocusable(enabled);
    }

    public void setListener(@NonNull final CounterListener listener) {
        this.listener = listener;
    }

    public void setMaximumOrder(final int maximumOrder) {
        this.maximumOrder = maximumOrder;
    }

    public void setMinimumOrder(final int minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public void setText(final String text) {
        binding.addButton.setText(text);
    }

    public void setStockAmount(final int stockAmount) {
        // Stays 0 until set, which blocks every increment.
        this.stockAmount = stockAmount;
    }

    public void setStockAvailable(final boolean stockAvailable) {
        // Stays false until set, which blocks every increment.
        this.stockAvailable = stockAvailable;
    }

    /**
     * Sets up the OnClickListeners
     */
    private void setListeners() {
        binding.addButton.setOnClickListener(this::onIncrementClicked);
        binding.removeButton.setOnClickListener(this::onDecrementClicked);
        binding.counterInput.setOnEditorActionListener(this::onEditorAction);
        binding.counterInput.setOnFocusChangeListener(this::onEditFocusChanged);
    }

    public interface CounterListener {
        /**
         * Called when the quantity is increased or decreased
         */
        void onQuantityChanged(boolean increment, int amount);

        /**
         * Called when a quantity is committed
         */
        void onQuantityConfirmed(boolean committed, int amount, boolean limitReached);
    }
}
