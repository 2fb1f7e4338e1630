/*
 * Holds a radio facet's options in a list of its own and reports the names of the selected ones.
 * The public constructor, the Parcel constructor and setItems are the only places that fill that
 * list. getItems and getValues return the list itself, so changes made through them show in
 * getSelectedValues. Parcels carry code, title and then the typed item list, and the Parcel
 * constructor reads them back in that order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio facet: a group of options of which at most one is selected.
 */
public class FacetGroupViewModel extends Facet {

    @NonNull
    private final List<FacetItem> items;

    public FacetGroupViewModel(@NonNull String code, @NonNull String title, @NonNull List<FacetItem> items) {
        super(code, title);
        // Copies the list so later changes to the caller's list leave this facet alone; the
        // FacetItem objects themselves are shared.
        this.items = new ArrayList<>(items);
    }

    protected FacetGroupViewModel(Parcel in) {
        super(in.readString(), in.readString());
        // Reads the items after the code and title that the superclass call has already consumed,
        // matching the write order of writeToParcel.
        items = in.createTypedArrayList(FacetItem.CREATOR);
    }

    @NonNull
    public List<FacetItem> getItems() {
        return items;
    }

    /** Same as {@link #getItems()}. */
    @NonNull
    public List<FacetItem> getValues() {
        return items;
    }

    /** Replaces the options with the given ones, e.g. the selection made on the radio screen. */
    public void setItems(@NonNull List<FacetItem> items) {
        // Copies first so that passing this facet's own list, e.g. from getItems, still works
        // after the clear below empties it.
        List<FacetItem> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
    }

    @NonNull
    @Override
    public List<String> getSelectedValues() {
        // Names in item order; an empty list when no item is selected.
        return Stream.of(items).filter(FacetItem::isSelected).map(FacetItem::getName).toList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCode());
        dest.writeString(getTitle());
        dest.writeTypedList(items);
    }

    public static final Creator<FacetGroupViewModel> CREATOR = new Creator<FacetGroupViewModel>() {
        @Override
        public FacetGroupViewModel createFromParcel(Parcel in) {
            return new FacetGroupViewModel(in);
        }

        @Override
        public FacetGroupViewModel[] newArray(int size) {
            return new FacetGroupViewModel[size];
        }
    };
}
