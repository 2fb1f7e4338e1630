/*
 * Shows a themed label with an optional counter badge. The constructor inflates
 * view_see_option_button under AppTheme into this layout. setEnabled switches the label's color
 * between blue and grey. setText splits its input on "/" into the label and a count, and the count
 * decides whether the badge appears and which background it gets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ConstraintTextBinding;

public class SeeOptionButton extends ConstraintLayout {

    private ConstraintTextBinding binding;

    public SeeOptionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeOptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper);
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_see_option_button, this, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The two getters return color resource ids, not colors; ContextCompat turns the chosen id
        // into a color state list on the next line.
        int buttonColor = enabled ? getEnabledTextColorStates() : getDisabledTextColorStates();
        binding.secondaryText.setTextColor(ContextCompat.getColorStateList(getContext(), buttonColor));
    }

    int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }

    int getEnabledTextColorStates() {
        return R.color.midBlue;
    }

    /**
     * Null input changes nothing. Text without a slash only replaces the label and leaves the
     * badge as it was.
     */
    public void setText(@Nullable String text) {
        if (text != null) {
            String[] texts = text.split("/");
            String mainText = texts[0];
            if (texts.length > 1) {
                String optionCount = texts[1];
                // Integer.parseInt throws NumberFormatException when the part after the slash is
                // not a whole number. For example, "Options/12" has two digits and gets
                // bg_see_options_counter, "Options/3" gets the rounded background, and "Options/0"
                // hides the badge.
                if (optionCount != null && Integer.parseInt(optionCount) >= 1) {
                    if (optionCount.length() >= 2)
                        binding.primaryText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_see_options_counter));
                    else
                        binding.primaryText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_see_options_counter_rounded));
                    binding.primaryText.setVisibility(VISIBLE);
                    binding.primaryText.setText(optionCount);
                } else {
                    binding.primaryText.setVisibility(GONE);
                }
            }
            binding.secondaryText.setText(mainText);
        }
    }

}
