package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.AldiToolbarBinding;

/**
 * Toolbar inflated from toolbar_aldi. Its content is driven by the bound ToolbarViewModel, and its
 * click targets are exposed through setters.
 */
public class AldiToolbar extends ConstraintLayout {

    private AldiToolbarBinding binding;

    public AldiToolbar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AldiToolbar(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with AppTheme lets the layout resolve its theme attributes regardless of the
        // host screen's theme.
        Context ctx = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(ctx),
                R.layout.toolbar_aldi, this, true);
    }

    /**
     * Sends a focus accessibility event for the left icon.
     */
    private void sendFocusEvent() {
        binding.leftIcon.sendAccessibilityEvent(8);
    }

    /**
     * Posts the focus accessibility event on the left icon with a delay of one second.
     */
    public void sendFocusEventDelayed() {
        // Each call posts its own runnable, so several calls within a second each send an event.
        // The one-second delay gives the toolbar time to be shown before focus is announced.
        binding.leftIcon.postDelayed(this::sendFocusEvent, 1000);
    }

    /**
     * Allows to set a click listener to the text button
     *
     * @param listener the on click listener
     */
    public void setOnClickListenerButton(@NonNull final View.OnClickListener listener) {
        // Each setter replaces any listener set earlier on the same view.
        binding.button.setOnClickListener(listener);
    }

    /**
     * Allows to set a click listener to the left icon
     *
     * @param listener the on click listener
     */
    public void setOnClickListenerLeftIcon(@NonNull final View.OnClickListener listener) {
        binding.leftIcon.setOnClickListener(listener);
    }

    /**
     * Allows to set a click listener to the first right icon
     *
     * @param listener the on click listener
     */
    public void setOnClickListenerRightIcon(@NonNull final View.OnClickListener listener) {
        binding.rightIcon.setOnClickListener(listener);
    }

    /**
     * Allows to set a click listener to the second right icon
     *
     * @param listener the on click listener
     */
    public void setOnClickListenerSecondRightIcon(@NonNull final View.OnClickListener listener) {
        binding.secondRightIcon.setOnClickListener(listener);
    }

    public void setViewModel(final ToolbarViewModel viewModel) {
        // Data binding fills the toolbar from this model; passing null clears the bound values.
        binding.setViewModel(viewModel);
    }
}
