package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One option of a checkbox or radio facet: its display name, the value sent with the filtered
 * request, the option codes it stands for and whether the user selected it.
 */
public class FacetItem implements Parcelable {

    @NonNull
    private final String name;
    @NonNull
    private final String value;
    @NonNull
    private final List<String> options;
    private boolean selected;

    /** An option as the backend serves it: value, option codes and label; not selected. */
    public FacetItem(@NonNull String value, @NonNull List<String> options, @NonNull String label) {
        this(value, options, label, false);
    }

    /** An option as the backend serves it, chosen or not in the request that gave it. */
    public FacetItem(@NonNull String value, @NonNull List<String> options, @NonNull String label, boolean selected) {
        this.name = label;
        this.value = value;
        this.options = new ArrayList<>(options);
        this.selected = selected;
    }

    /** An option built by the app, e.g. a selected filter shown in the filter bar. */
    public FacetItem(@NonNull String name, @NonNull String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.options = Collections.emptyList();
        this.selected = selected;
    }

    protected FacetItem(Parcel in) {
        name = in.readString();
        value = in.readString();
        options = in.createStringArrayList();
        selected = in.readByte() != 0;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @NonNull
    public List<String> getOptions() {
        return options;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeStringList(options);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacetItem> CREATOR = new Creator<FacetItem>() {
        @Override
        public FacetItem createFromParcel(Parcel in) {
            return new FacetItem(in);
        }

        @Override
        public FacetItem[] newArray(int size) {
            return new FacetItem[size];
        }
    };
}
