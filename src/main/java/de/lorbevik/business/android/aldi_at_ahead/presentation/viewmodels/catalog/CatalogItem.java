package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resources.StringProvider;

/**
 * The warranty of a product as the warranty screen shows it: the texts found in the product's
 * attributes, grouped into the warranty sections, and the portal link with its description.
 * It travels to the warranty screen inside a Bundle, so it is Parcelable; the StringProvider is
 * not parcelled.
 */
public class CatalogItem implements Parcelable {

    @NonNull
    private final String description;
    @NonNull
    private final String duration;
    @Nullable
    private final String freelanceCode;
    @NonNull
    private final String link;
    private final boolean hasInformation;
    @NonNull
    private final String information;
    @NonNull
    private final String currencySymbol;
    @Nullable
    private final transient StringProvider stringProvider;

    public CatalogItem(@NonNull String description, @NonNull String duration, @Nullable String freelanceCode,
                       @NonNull String link, boolean hasInformation, @NonNull String information,
                       @NonNull String currencySymbol, @Nullable StringProvider stringProvider) {
        this.description = description;
        this.duration = duration;
        this.freelanceCode = freelanceCode;
        this.link = link;
        this.hasInformation = hasInformation;
        this.information = information;
        this.currencySymbol = currencySymbol;
        this.stringProvider = stringProvider;
    }

    protected CatalogItem(@NonNull Parcel in) {
        description = nonNull(in.readString());
        duration = nonNull(in.readString());
        freelanceCode = in.readString();
        link = nonNull(in.readString());
        hasInformation = in.readByte() != 0;
        information = nonNull(in.readString());
        currencySymbol = nonNull(in.readString());
        stringProvider = null;
    }

    private static String nonNull(@Nullable String value) {
        return value == null ? "" : value;
    }

    /** A list with the value, or an empty list when the value is null or empty. */
    private static List<String> listOf(@Nullable String value) {
        return value == null || value.isEmpty() ? Collections.emptyList() : Collections.singletonList(value);
    }

    /**
     * The warranty sections: what is covered (the description), the conditions (the extra
     * information, only when present), the durations and the on-sale (provider) code.
     */
    @NonNull
    public WarrantyInfo getWarrantyInfo() {
        return new WarrantyInfo(listOf(description), hasInformation ? listOf(information) : Collections.emptyList(),
                listOf(duration), listOf(freelanceCode));
    }

    /** The warranty portal links; empty when the product has none. */
    @NonNull
    public List<String> getPortalLinks() {
        return new ArrayList<>(listOf(link));
    }

    /** The HTML text shown next to the portal link: the extra information, else the description. */
    @NonNull
    public String getPortalImageUrl() {
        return hasInformation ? information : description;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getDuration() {
        return duration;
    }

    @Nullable
    public String getFreelanceCode() {
        return freelanceCode;
    }

    @NonNull
    public String getLink() {
        return link;
    }

    public boolean isHasInformation() {
        return hasInformation;
    }

    @NonNull
    public String getInformation() {
        return information;
    }

    @NonNull
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeString(freelanceCode);
        dest.writeString(link);
        dest.writeByte((byte) (hasInformation ? 1 : 0));
        dest.writeString(information);
        dest.writeString(currencySymbol);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CatalogItem> CREATOR = new Creator<CatalogItem>() {
        @Override
        public CatalogItem createFromParcel(Parcel in) {
            return new CatalogItem(in);
        }

        @Override
        public CatalogItem[] newArray(int size) {
            return new CatalogItem[size];
        }
    };

    /** The four warranty sections shown in the details container. */
    public static class WarrantyInfo {
        @NonNull
        private final List<String> coverages;
        @NonNull
        private final List<String> conditions;
        @NonNull
        private final List<String> durations;
        @NonNull
        private final List<String> onSale;

        public WarrantyInfo(@NonNull List<String> coverages, @NonNull List<String> conditions,
                            @NonNull List<String> durations, @NonNull List<String> onSale) {
            this.coverages = coverages;
            this.conditions = conditions;
            this.durations = durations;
            this.onSale = onSale;
        }

        @NonNull
        public List<String> getCoverages() {
            return coverages;
        }

        @NonNull
        public List<String> getConditions() {
            return conditions;
        }

        @NonNull
        public List<String> getDurations() {
            return durations;
        }

        @NonNull
        public List<String> getOnSale() {
            return onSale;
        }
    }
}
