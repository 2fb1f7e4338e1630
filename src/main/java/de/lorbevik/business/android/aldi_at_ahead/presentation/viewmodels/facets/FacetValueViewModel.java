package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rating.StarRatings;

import java.util.ArrayList;
import java.util.List;

/**
 * One value of the rating facet: its code (the rating value, e.g. "8" or "all"), the option codes
 * it stands for, its display label and whether it is selected. The star rating shown for it is
 * set by the rating screen and is not parcelled.
 */
public class FacetValueViewModel implements Parcelable {

    @NonNull
    private final String code;
    @NonNull
    private final List<String> options;
    @NonNull
    private String displayName;
    private boolean selected;
    @Nullable
    private StarRatings rating;

    public FacetValueViewModel(@NonNull String value, @NonNull List<String> options, @NonNull String label) {
        this(value, options, label, false);
    }

    /** A rating value as the backend serves it, chosen or not in the request that gave it. */
    public FacetValueViewModel(@NonNull String value, @NonNull List<String> options, @NonNull String label,
                               boolean selected) {
        this.code = value;
        this.options = new ArrayList<>(options);
        this.displayName = label;
        this.selected = selected;
    }

    protected FacetValueViewModel(Parcel in) {
        code = in.readString();
        options = in.createStringArrayList();
        displayName = in.readString();
        selected = in.readByte() != 0;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /** The rating value, e.g. "8" (four stars) or "all". */
    @NonNull
    public String getName() {
        return code;
    }

    @NonNull
    public List<String> getOptions() {
        return options;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    /** Same as {@link #setDisplayName(String)}: the label shown for the value. */
    public void setRating(@NonNull String displayName) {
        setDisplayName(displayName);
    }

    @Nullable
    public StarRatings getRating() {
        return rating;
    }

    public void setRating(@Nullable StarRatings rating) {
        this.rating = rating;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeStringList(options);
        dest.writeString(displayName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacetValueViewModel> CREATOR = new Creator<FacetValueViewModel>() {
        @Override
        public FacetValueViewModel createFromParcel(Parcel in) {
            return new FacetValueViewModel(in);
        }

        @Override
        public FacetValueViewModel[] newArray(int size) {
            return new FacetValueViewModel[size];
        }
    };
}
