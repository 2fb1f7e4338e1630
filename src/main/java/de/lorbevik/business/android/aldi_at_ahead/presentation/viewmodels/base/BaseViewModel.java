package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

/**
 * View model of the message views: the offline/online banner, the empty and error states. A title,
 * an optional description, an optional button label, an optional icon and a background colour;
 * 0 stands for "no icon" and "no colour".
 */
public class BaseViewModel extends BaseObservable {

    private final String title;
    private final String description;
    private final String buttonText;
    @DrawableRes
    private final int icon;
    @ColorRes
    private final int backgroundColor;

    private BaseViewModel(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.buttonText = builder.buttonText;
        this.icon = builder.icon;
        this.backgroundColor = builder.backgroundColor;
    }

    /**
     * A builder that already holds the title, as the banners use it.
     */
    public static Builder create(String title) {
        return new Builder().title(title);
    }

    public static Builder builder(String title) {
        return create(title);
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

    public static final class Builder {
        private String title;
        private String description;
        private String buttonText;
        private int icon;
        private int backgroundColor;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder buttonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * Same as {@link #buttonText(String)}.
         */
        public Builder button(String buttonText) {
            return buttonText(buttonText);
        }

        /**
         * Same as {@link #buttonText(String)}: the label of the retry button of an error state.
         */
        public Builder retryButtonText(String buttonText) {
            return buttonText(buttonText);
        }

        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Same as {@link #setBackgroundColor(int)}.
         */
        public Builder color(@ColorRes int backgroundColor) {
            return setBackgroundColor(backgroundColor);
        }

        public BaseViewModel build() {
            return new BaseViewModel(this);
        }
    }
}
