/*
 * Immutable value holder: each field is set once by the constructor and returned as-is by its
 * getter, and any of them may be null, so callers must check before use.
 */
package pagecontent;

import androidx.annotation.Nullable;

/**
 * The header of the price-kick page: title, subtitle, the campaign's validity (from, until) and
 * its campaign id.
 */
public class PreiskickPageData {

    @Nullable private final String title;
    @Nullable private final String subtitle;
    /**
     * The validity bounds stay the strings passed in; nothing here parses them or checks that one
     * comes before the other.
     */
    @Nullable private final String validFrom;
    @Nullable private final String validUntil;
    @Nullable private final String campaignId;

    public PreiskickPageData(@Nullable String title, @Nullable String subtitle,
                             @Nullable String validFrom, @Nullable String validUntil,
                             @Nullable String campaignId) {
        this.title = title;
        this.subtitle = subtitle;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.campaignId = campaignId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getValidFrom() {
        return validFrom;
    }

    @Nullable
    public String getValidUntil() {
        return validUntil;
    }

    @Nullable
    public String getCampaignId() {
        return campaignId;
    }
}
