package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.List;

/**
 * A slider facet: the full range [min, max] of the values and the selected sub-range. The facet
 * counts as selected only when the selected range is narrower than the full one.
 */
public class RangeFacetViewModel extends Facet {

    private int min;
    private int max;
    private int selectedMin;
    private int selectedMax;

    public RangeFacetViewModel(@NonNull String code, @NonNull String title, int min, int max,
                               int selectedMin, int selectedMax) {
        super(code, title);
        this.min = min;
        this.max = max;
        this.selectedMin = selectedMin;
        this.selectedMax = selectedMax;
    }

    protected RangeFacetViewModel(Parcel in) {
        super(in.readString(), in.readString());
        min = in.readInt();
        max = in.readInt();
        selectedMin = in.readInt();
        selectedMax = in.readInt();
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getSelectedMin() {
        return selectedMin;
    }

    public int getSelectedMax() {
        return selectedMax;
    }

    /** Same as {@link #getMin()}. */
    public int getMinValue() {
        return min;
    }

    /** Same as {@link #getMax()}. */
    public int getMaxValue() {
        return max;
    }

    /** Same as {@link #getMin()}. */
    public int getRangeMin() {
        return min;
    }

    /** Same as {@link #getMax()}. */
    public int getRangeMax() {
        return max;
    }

    /** Same as {@link #getSelectedMin()}. */
    public int getSelectedMinValue() {
        return selectedMin;
    }

    /** Same as {@link #getSelectedMax()}. */
    public int getSelectedMaxValue() {
        return selectedMax;
    }

    /** Same as {@link #getSelectedMin()}. */
    public int getSelectedMinimum() {
        return selectedMin;
    }

    /** Same as {@link #getSelectedMax()}. */
    public int getSelectedMaximum() {
        return selectedMax;
    }

    /** Moves the lower bound of the full range (e.g. to a saved one). */
    public void setMinValue(int min) {
        this.min = min;
    }

    /** Moves the upper bound of the full range (e.g. to a saved one). */
    public void setMaxValue(int max) {
        this.max = max;
    }

    public void setSelectedMinValue(int selectedMin) {
        this.selectedMin = selectedMin;
    }

    public void setSelectedMaxValue(int selectedMax) {
        this.selectedMax = selectedMax;
    }

    /** Same as {@link #setSelectedMinValue(int)}. */
    public void setSelectedMin(int selectedMin) {
        setSelectedMinValue(selectedMin);
    }

    /** Same as {@link #setSelectedMaxValue(int)}. */
    public void setSelectedMax(int selectedMax) {
        setSelectedMaxValue(selectedMax);
    }

    /** The full range as [min, max]. */
    @NonNull
    public List<Integer> getValues() {
        return Arrays.asList(min, max);
    }

    /** Selects the range [values[0], values[1]]; e.g. setValues(getValues()) selects the full range. */
    public void setValues(@NonNull List<Integer> values) {
        selectedMin = values.get(0);
        selectedMax = values.get(1);
    }

    /** The selected range as [selectedMin, selectedMax]. */
    @NonNull
    public List<Integer> getRange() {
        return Arrays.asList(selectedMin, selectedMax);
    }

    /** Same as {@link #setValues(List)}. */
    public void setRange(@NonNull List<Integer> range) {
        setValues(range);
    }

    /**
     * The label of the selected range: the format filled with the selected minimum and maximum,
     * e.g. "%d - %d Ft" gives "20 - 50 Ft"; without a format "20-50".
     */
    @NonNull
    public String valueFor(@Nullable String format) {
        return format != null
                ? String.format(Locale.getDefault(), format, selectedMin, selectedMax)
                : selectedMin + "-" + selectedMax;
    }

    /** True when the selected range is narrower than the full range. */
    public boolean isNarrowed() {
        return selectedMin > min || selectedMax < max;
    }

    /** The selected range as "min-max", e.g. "20-50", when narrowed; otherwise nothing. */
    @NonNull
    @Override
    public List<String> getSelectedValues() {
        return isNarrowed()
                ? Collections.singletonList(selectedMin + "-" + selectedMax)
                : Collections.emptyList();
    }

    /** "code:min-max" for a narrowed slider, e.g. "price:20-50"; "" otherwise. */
    @NonNull
    @Override
    public String getSelectedSlideFacetsQuery() {
        return isNarrowed() ? getCode() + ":" + selectedMin + "-" + selectedMax : "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCode());
        dest.writeString(getTitle());
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(selectedMin);
        dest.writeInt(selectedMax);
    }

    public static final Creator<RangeFacetViewModel> CREATOR = new Creator<RangeFacetViewModel>() {
        @Override
        public RangeFacetViewModel createFromParcel(Parcel in) {
            return new RangeFacetViewModel(in);
        }

        @Override
        public RangeFacetViewModel[] newArray(int size) {
            return new RangeFacetViewModel[size];
        }
    };
}
