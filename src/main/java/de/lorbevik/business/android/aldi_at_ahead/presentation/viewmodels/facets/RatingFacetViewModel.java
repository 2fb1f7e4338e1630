package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * The rating facet: rating values (e.g. "8" for four stars and up, "all"), at most one selected.
 */
public class RatingFacetViewModel extends Facet {

    @NonNull
    private final List<FacetValueViewModel> values;

    public RatingFacetViewModel(@NonNull String code, @NonNull String title,
                                @NonNull List<FacetValueViewModel> values) {
        super(code, title);
        this.values = new ArrayList<>(values);
    }

    protected RatingFacetViewModel(Parcel in) {
        super(in.readString(), in.readString());
        values = in.createTypedArrayList(FacetValueViewModel.CREATOR);
    }

    @NonNull
    public List<FacetValueViewModel> getValues() {
        return values;
    }

    /** Same as {@link #getValues()}. */
    @NonNull
    public List<FacetValueViewModel> getItems() {
        return values;
    }

    /** Replaces the values with the given ones, e.g. the selection made on the rating screen. */
    public void setItems(@NonNull List<FacetValueViewModel> items) {
        List<FacetValueViewModel> copy = new ArrayList<>(items);
        this.values.clear();
        this.values.addAll(copy);
    }

    /**
     * Gives the value "all" (any case) of every rating facet in the list the given label, e.g. the
     * localised "All ratings".
     */
    public void applyRating(@NonNull String allLabel, @NonNull List<? extends Facet> facets) {
        Stream.of(facets)
                .filter(facet -> facet instanceof RatingFacetViewModel)
                .flatMap(facet -> Stream.of(((RatingFacetViewModel) facet).getValues()))
                .filter(value -> "all".equalsIgnoreCase(value.getName()))
                .forEach(value -> value.setDisplayName(allLabel));
    }

    @NonNull
    @Override
    public List<String> getSelectedValues() {
        return Stream.of(values).filter(FacetValueViewModel::isSelected)
                .map(FacetValueViewModel::getDisplayName).toList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCode());
        dest.writeString(getTitle());
        dest.writeTypedList(values);
    }

    public static final Creator<RatingFacetViewModel> CREATOR = new Creator<RatingFacetViewModel>() {
        @Override
        public RatingFacetViewModel createFromParcel(Parcel in) {
            return new RatingFacetViewModel(in);
        }

        @Override
        public RatingFacetViewModel[] newArray(int size) {
            return new RatingFacetViewModel[size];
        }
    };
}
