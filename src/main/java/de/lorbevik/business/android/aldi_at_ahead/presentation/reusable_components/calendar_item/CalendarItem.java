package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import calendar.CalendarEntry;

import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.CalendarItemBinding;

import model2.ProductItem;

/**
 * List row that shows a day with title and subtitle, coloured when enabled and grey otherwise.
 */
public class CalendarItem extends ConstraintLayout {
    private CalendarItemBinding binding;
    private ColorStateList titleTextColors;
    private ColorStateList dayTextColors;
    private ColorStateList subtitleTextColors;

    public CalendarItem(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarItem(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Inflates the layout and creates the binding
     */
    private void initBinding() {
        Context ctx = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        // Inflating with AppTheme resolves theme attributes independently of the host theme.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(ctx),
                R.layout.view_calendar_item, this, true);
        titleTextColors = binding.titleText.getTextColors();
        dayTextColors = binding.dayText.getTextColors();
        subtitleTextColors = binding.subtitleText.getTextColors();
    }

    /**
     * Displays the given entry
     *
     * @param entry   the entry to display
     * @param color   the background used for the day when enabled
     * @param enabled whether the entry is shown enabled or greyed out
     */
    public void bindItem(@NonNull final CalendarEntry entry, final int color, boolean enabled) {
        binding.titleText.setText(entry.getTitle());
        binding.subtitleText.setText(entry.getSubtitle());
        binding.dayText.setText(entry.getDay());

        // color is passed to setBackgroundResource, so it must be a resource id, not a colour
        // value. The enabled branch also restores the text colours from the layout.
        if (enabled) {
            binding.dayText.setBackgroundResource(color);
            binding.titleText.setTextColor(titleTextColors);
            binding.dayText.setTextColor(dayTextColors);
            binding.subtitleText.setTextColor(subtitleTextColors);
        } else {
            binding.dayText.setBackgroundResource(R.color.midLightGrey);
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
            binding.dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
        }
    }

    /**
     * Displays the given data, greyed out when it is not available
     *
     * @param product the product, which will be used to display the entry
     * @param color   the color this view is initialized with
     */
    public void bindDay(@NonNull final ProductItem product, @ColorRes final int color) {
        binding.titleText.setText(product.getName());
        binding.subtitleText.setText(product.getPrice());
        binding.dayText.setText(product.getName());

        // Unlike bindItem, only the day background changes when the product is available,
        // and text colours from an earlier unavailable bind are kept.
        if (product.isAvailable())
            binding.dayText.setBackgroundResource(color);
        else {
            binding.dayText.setBackgroundResource(R.color.midLightGrey);
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
            binding.dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
        }
    }
}
