/*
 * Holds five optional texts that the constructor sets once. Every field is final, so the getters
 * only return what was passed in.
 */
package app.availability;

import androidx.annotation.Nullable;

/**
 * The texts of the availability note on price-deal lists and of its "more info" dialog. Any text
 * missing from the content service is null.
 */
public class AvailabilityNote {

    @Nullable private final String note;
    @Nullable private final String moreInfoButton;
    @Nullable private final String informationTitle;
    @Nullable private final String moreInfoText;
    @Nullable private final String moreInfoTitle;

    /**
     * All five parameters are Strings taken in field order, note first and more-info title last.
     * Swapping two still compiles but puts a text in the wrong place.
     */
    public AvailabilityNote(@Nullable String note, @Nullable String moreInfoButton,
            @Nullable String informationTitle, @Nullable String moreInfoText,
            @Nullable String moreInfoTitle) {
        this.note = note;
        this.moreInfoButton = moreInfoButton;
        this.informationTitle = informationTitle;
        this.moreInfoText = moreInfoText;
        this.moreInfoTitle = moreInfoTitle;
    }

    /**
     * Callers must handle null, since any getter here can return it.
     */
    @Nullable
    public String getNote() {
        return note;
    }

    @Nullable
    public String getMoreInfoButton() {
        return moreInfoButton;
    }

    @Nullable
    public String getInformationTitle() {
        return informationTitle;
    }

    @Nullable
    public String getMoreInfoText() {
        return moreInfoText;
    }

    @Nullable
    public String getMoreInfoTitle() {
        return moreInfoTitle;
    }
}
