/*
 * Describes one page link entry with two labels, an image URL, a target URL and four boolean
 * flags. All values come from the constructor, and only the target URL can change later, through
 * setLinkUrl.
 */
package settings.model;

import androidx.annotation.NonNull;

public class PageLink {

    /**
     * Labels and URLs are marked non-null, but nothing here checks that.
     */
    @NonNull
    private String primaryLabel;

    @NonNull
    private String secondaryLabel;

    @NonNull
    private String imageUrl;

    @NonNull
    private String linkUrl;

    private boolean clickable;

    private boolean visible;

    private boolean highlighted;

    private boolean pinned;

    /**
     * The four boolean parameters are stored in order into clickable, visible, highlighted and
     * pinned, whatever their badge and label names.
     */
    public PageLink(@NonNull final String primaryLabel,
                    @NonNull final String secondaryLabel,
                    @NonNull final String imageUrl,
                    @NonNull final String url,
                    final boolean isPrimaryBadge,
                    final boolean isSecondaryBadge,
                    final boolean isHighlightLabel,
                    final boolean isImageBadge) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.imageUrl = imageUrl;
        this.linkUrl = url;
        this.clickable = isPrimaryBadge;
        this.visible = isSecondaryBadge;
        this.highlighted = isHighlightLabel;
        this.pinned = isImageBadge;
    }

    @NonNull
    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    @NonNull
    public String getPrimaryLabel() {
        return primaryLabel;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isClickable() {
        return visible;
    }

    public boolean isVisible() {
        return clickable;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Replaces the target URL in place, so every holder of this instance sees the new value.
     */
    public void setLinkUrl(@NonNull final String url) {
        this.linkUrl = url;
    }
}
