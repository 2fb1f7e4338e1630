/*
 * Holds the values one listing cell binds to. They are fixed at construction and read back
 * unchanged by the getters, apart from the saved flag, which setSaved changes later. It extends
 * BaseObservable so data binding can bind to it, and it fulfils ItemListingViewModel through
 * getCode, getName and getImageUrl. Every entry starts unsaved, because the constructor takes no
 * saved value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import app.rating.StarRatings;

/**
 * Common part of the listing entries (product cells, headers, placeholders): code, content type
 * ("product" or "recipe"), display name, image, rating, position, the external PDP link, the
 * energy rating and spectrum, the labels and badges, the analytics mbox id, and the saved (wish
 * list) flag, the only part that changes after creation.
 */
public class ProductItemViewModel extends BaseObservable implements ItemListingViewModel {

    private final boolean visible;
    @NonNull private final String code;
    @NonNull private final String contentType;
    @NonNull private final String name;
    @Nullable private final String imageUrl;
    /**
     * May be null even when showRating is true, because the constructor stores both as given and
     * never checks one against the other.
     */
    @Nullable private final StarRatings starRatings;
    private final int position;
    private final boolean showRating;
    /**
     * These three fields are protected and not final, unlike the private ones, so a subclass can
     * read them and change them after construction.
     */
    protected String externalPDPLink;
    protected String energyRating;
    protected String spectrum;
    private final boolean showInformationLabel;
    private final String secondaryLabel;
    private final String tertiaryLabel;
    private final boolean showSpecialBadge;
    private final boolean showsSpecialLabel;
    private final boolean showFlag;
    private final String mboxId;
    /**
     * This is not a constructor argument, so it is false until setSaved is called.
     */
    private boolean saved;

    public ProductItemViewModel(boolean visible, @NonNull String code, @NonNull String contentType,
                                @NonNull String name, @Nullable String imageUrl,
                                @Nullable StarRatings starRatings, int position, boolean showRating,
                                String externalPDPLink, String energyRating, String spectrum,
                                boolean showInformationLabel, String secondaryLabel,
                                String tertiaryLabel, boolean showSpecialBadge,
                                boolean showsSpecialLabel, boolean showFlag, String mboxId) {
        this.visible = visible;
        this.code = code;
        this.contentType = contentType;
        this.name = name;
        this.imageUrl = imageUrl;
        this.starRatings = starRatings;
        this.position = position;
        this.showRating = showRating;
        this.externalPDPLink = externalPDPLink;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.showInformationLabel = showInformationLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.showSpecialBadge = showSpecialBadge;
        this.showsSpecialLabel = showsSpecialLabel;
        this.showFlag = showFlag;
        this.mboxId = mboxId;
    }

    public boolean isVisible() {
        return visible;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /**
     * "product" or "recipe"; callers compare ignoring case.
     */
    @NonNull
    public String getContentType() {
        return contentType;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public StarRatings getStarRatings() {
        return starRatings;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public String getExternalPDPLink() {
        return externalPDPLink;
    }

    /**
     * The energy rating and spectrum as one label; a plain entry has none.
     */
    public String getEnergyRatingAndSpectrum() {
        // In this class the label is always empty, whatever energyRating and spectrum hold.
        // Together with showEnergyRatingAndSpectrum returning false, a plain entry shows no energy
        // label.
        return "";
    }

    public boolean showEnergyRatingAndSpectrum() {
        return false;
    }

    public boolean isShowInformationLabel() {
        return showInformationLabel;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getTertiaryLabel() {
        return tertiaryLabel;
    }

    public boolean isShowSpecialBadge() {
        return showSpecialBadge;
    }

    public boolean isShowsSpecialLabel() {
        return showsSpecialLabel;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public String getMboxId() {
        return mboxId;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * Only stores the value; no other field of this class is derived from it.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
