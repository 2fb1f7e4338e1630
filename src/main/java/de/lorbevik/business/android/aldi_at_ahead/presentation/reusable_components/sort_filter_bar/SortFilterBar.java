/*
 * Builds a bar with a filter button, a sort button and a filter-count badge. initialize inflates
 * view_sort_filter_bar under AppTheme and reads texts and visibility from XML attributes. It then
 * applies them through updateButtons, copies the button texts into content descriptions and
 * attaches the click actions. Clicks go to one SortFilterListener, which can be set at any time
 * after construction. The other public methods change the text, count, colors and enabled state
 * later.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.InfoBlockBinding;

/**
 * Filter and Sort buttons logical unit
 */

public class SortFilterBar extends ConstraintLayout {

    private InfoBlockBinding binding;


    private SortFilterListener listener;

    @Nullable
    private String filterText;
    @Nullable
    private String sortText;

    /**
     * Both flags start as false and default to true only when XML attributes are present, so a bar
     * built from code alone starts with both buttons hidden.
     */
    private boolean sortVisible;
    private boolean filterVisible;

    public SortFilterBar(Context context) {
        this(context, null, 0);
    }

    public SortFilterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(attrs);
    }

    /**
     * This is called only from initialize, so the descriptions keep the texts present at
     * construction and are not refreshed by updateButtons or setFilterButtonText.
     */
    private void refreshContentDescriptions() {
        binding.secondDivider.setContentDescription(binding.subtitleText.getText());
        binding.fourthDivider.setContentDescription(binding.captionText.getText());
    }

    /**
     * Clicks that arrive before a listener is set, or after it is set to null, are ignored.
     */
    private void onFilterClick() {
        if (listener != null) {
            listener.onFilterClicked();
        }
    }

    private void onSortClick() {
        if (listener != null) {
            listener.onSortClicked();
        }
    }

    private void initialize(AttributeSet attrs) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper);
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_sort_filter_bar, this, true);

        if (attrs != null) {
            // These are indices into the AttributeIdTable.SortFilterBar array: 0 is the filter
            // text, 1 the filter visibility, 2 the sort visibility and 3 the sort text. Both
            // visibilities default to true when they are not set.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttributeIdTable.SortFilterBar);

            sortVisible = typedArray.getBoolean(2, true);
            filterVisible = typedArray.getBoolean(1, true);

            filterText = typedArray.getString(0);
            sortText = typedArray.getString(3);

            // recycle hands the TypedArray back to the system, so it must not be read after this
            // line.
            typedArray.recycle();
        }

        // If attrs is present and a button is visible by default but has no text attribute,
        // updateButtons throws and construction fails.
        updateButtons(filterText, sortText, filterVisible, sortVisible);

        refreshContentDescriptions();
        setListeners();
    }

    private void setListeners() {
        WindowUtils.setOnClickAction(binding.secondDivider, this::onFilterClick);
        WindowUtils.setOnClickAction(binding.fourthDivider, this::onSortClick);
    }

    /**
     * Updates visibility of buttons and their text
     *
     * @param filterButtonText    - text of filter button (required if filterButtonVisible is true)
     * @param sortButtonText      - text of sort button (required if sortButtonVisible is true)
     * @param filterButtonVisible - whether the filter button is shown
     * @param sortButtonVisible   - whether the sort button is shown
     */
    public void updateButtons(String filterButtonText, String sortButtonText, boolean filterButtonVisible, boolean sortButtonVisible) {
        // Validation runs before any view is touched, so a rejected call leaves the bar unchanged.
        // A hidden button may have null text.
        if (filterButtonVisible && filterButtonText == null) {
            throw new IllegalArgumentException("If Filter button is visible attribute filterButtonText must be set");
        }
        if (sortButtonVisible && sortButtonText == null) {
            throw new IllegalArgumentException("If Sort button is visible attribute sortButtonText must be set");
        }

        binding.subtitleText.setText(filterButtonText);
        binding.captionText.setText(sortButtonText);

        binding.detailsGroup.setVisibility(filterButtonVisible ? VISIBLE : GONE);
        binding.actionGroup.setVisibility(sortButtonVisible ? VISIBLE : GONE);
    }

    public void setFilterCount(int filterCount) {
        binding.titleText.setText(String.valueOf(filterCount));
        // Zero hides the badge. Any other value is shown, negatives included; for example, 3 shows
        // "3".
        binding.titleText.setVisibility(filterCount == 0 ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling sets a white background and grey filter text. Enabling only sets the filter
        // text back to blue.
        if (!enabled) {
            binding.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.subtitleText.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.midLightGrey)
            );
        } else {
            binding.subtitleText.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.midBlue)
            );
        }
    }

    /**
     * Applies the disabled grey to the filter text without changing the enabled state.
     */
    public void resetFilterTextColor() {
        binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
    }

    public void setFilterButtonText(String text) {
        binding.subtitleText.setText(text);
    }

    public interface SortFilterListener {
        void onSortClicked();

        void onFilterClicked();
    }

    public void setSortFilterListener(SortFilterListener listener) {
        this.listener = listener;
    }
}
