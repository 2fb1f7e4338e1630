package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

/**
 * View model of a screen's state layouts (error, empty, no results): a title, an optional
 * description, an optional button label, an optional icon and a background colour; 0 stands for
 * "no icon" and "no colour". A model built without title, description and button text is hidden:
 * binding it hides the state layout.
 */
public class ScreenStateViewModel extends BaseObservable {

    private final String title;
    private final String description;
    private final String buttonText;
    @DrawableRes
    private final int icon;
    @ColorRes
    private final int backgroundColor;

    protected ScreenStateViewModel(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.buttonText = builder.buttonText;
        this.icon = builder.icon;
        this.backgroundColor = builder.backgroundColor;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getButtonText() {
        return buttonText;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @ColorRes
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * True when there is nothing to show: no title, no description and no button text.
     */
    public boolean isHidden() {
        return title == null && description == null && buttonText == null;
    }

    public static class Builder {
        private String title;
        private String description;
        private String buttonText;
        private int icon;
        private int backgroundColor;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Same as {@link #title(String)}. */
        public Builder setTitle(String title) {
            return title(title);
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        /** Same as {@link #description(String)}. */
        public Builder setDescription(String description) {
            return description(description);
        }

        public Builder buttonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /** Same as {@link #buttonText(String)}. */
        public Builder setButtonText(String buttonText) {
            return buttonText(buttonText);
        }

        /** Same as {@link #buttonText(String)}. */
        public Builder button(String buttonText) {
            return buttonText(buttonText);
        }

        /** Same as {@link #buttonText(String)}: the label of the retry button of an error state. */
        public Builder retryButton(String buttonText) {
            return buttonText(buttonText);
        }

        /** Same as {@link #retryButton(String)}. */
        public Builder retryButtonText(String buttonText) {
            return buttonText(buttonText);
        }

        /** Same as {@link #buttonText(String)}: the label of the action button of an empty state. */
        public Builder actionButton(String buttonText) {
            return buttonText(buttonText);
        }

        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        /** Same as {@link #icon(int)}. */
        public Builder setIcon(@DrawableRes int icon) {
            return icon(icon);
        }

        public Builder setBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ScreenStateViewModel build() {
            return new ScreenStateViewModel(this);
        }
    }
}
