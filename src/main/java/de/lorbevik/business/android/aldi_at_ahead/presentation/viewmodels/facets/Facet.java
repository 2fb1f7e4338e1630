package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A filter facet of a listing: its code (sent with the filtered request) and its display title.
 * The subclasses hold the values: checkbox and radio options, rating values or a numeric range.
 */
public abstract class Facet implements Parcelable {

    @NonNull
    private final String code;
    @NonNull
    private final String title;

    protected Facet(@NonNull String code, @NonNull String title) {
        this.code = code;
        this.title = title;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /** Same as {@link #getCode()}. */
    @NonNull
    public String getId() {
        return code;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    /** Same as {@link #getTitle()}. */
    @NonNull
    public String getName() {
        return title;
    }

    /** The display names of the selected values, in list order; empty when nothing is selected. */
    @NonNull
    public abstract List<String> getSelectedValues();

    /** Same as {@link #getSelectedValues()}. */
    @NonNull
    public List<String> getSelectedFacets() {
        return getSelectedValues();
    }

    public int getSelectedCount() {
        return getSelectedValues().size();
    }

    /** The query part of a narrowed slider; "" for every other facet. */
    @NonNull
    public String getSelectedSlideFacetsQuery() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
