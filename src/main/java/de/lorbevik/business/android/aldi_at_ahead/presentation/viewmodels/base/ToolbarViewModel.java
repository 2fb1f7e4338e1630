/*
 * Holds the toolbar's display settings as immutable values that a screen builds once and binds. A
 * ToolbarViewModelBuilder collects the settings through chained calls, and build() copies every
 * builder field into a new model. The model exposes them only through getters, so a changed
 * toolbar needs a new model. Unset int fields stay 0 and unset strings stay null, except the right
 * icon's enabled flag, which starts true. Although the class extends BaseObservable, no method
 * here notifies observers, because nothing changes after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

/**
 * View model of the screen toolbar: a title, a left (navigation) icon, a right icon, a second
 * right icon, and the colours. An icon or colour of 0 stands for "none"; the toolbar hides an icon of 0.
 */
public class ToolbarViewModel extends BaseObservable {

    /**
     * Null when the builder's title was never set; the getter is marked nullable for that case.
     */
    private final String title;
    @ColorRes
    private final int titleColor;
    @ColorRes
    private final int backgroundColor;
    @ColorRes
    private final int tintColor;
    @DrawableRes
    private final int leftIcon;
    /**
     * Content description of the left icon, set together with it by leftIcon, navigationIcon or
     * icon; null when none of them was called.
     */
    private final String leftIconDescription;
    @DrawableRes
    private final int rightIcon;
    private final String rightIconDescription;
    /**
     * Governs the right icon only; secondRightIcon takes no such flag.
     */
    private final boolean rightIconEnabled;
    @DrawableRes
    private final int secondRightIcon;
    private final String secondRightIconDescription;

    /**
     * Reads each builder field once, so later builder calls do not reach this model; every field
     * is a primitive or an immutable String.
     */
    private ToolbarViewModel(ToolbarViewModelBuilder builder) {
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.backgroundColor = builder.backgroundColor;
        this.tintColor = builder.tintColor;
        this.leftIcon = builder.leftIcon;
        this.leftIconDescription = builder.leftIconDescription;
        this.rightIcon = builder.rightIcon;
        this.rightIconDescription = builder.rightIconDescription;
        this.rightIconEnabled = builder.rightIconEnabled;
        this.secondRightIcon = builder.secondRightIcon;
        this.secondRightIconDescription = builder.secondRightIconDescription;
    }

    /**
     * Each call returns a fresh builder holding the defaults, so settings from an earlier build
     * never carry over.
     */
    public static ToolbarViewModelBuilder builder() {
        return new ToolbarViewModelBuilder();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @ColorRes
    public int getTitleColor() {
        return titleColor;
    }

    @ColorRes
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @ColorRes
    public int getTintColor() {
        return tintColor;
    }

    @DrawableRes
    public int getLeftIcon() {
        return leftIcon;
    }

    @Nullable
    public String getLeftIconDescription() {
        return leftIconDescription;
    }

    @DrawableRes
    public int getRightIcon() {
        return rightIcon;
    }

    @Nullable
    public String getRightIconDescription() {
        return rightIconDescription;
    }

    public boolean isRightIconEnabled() {
        return rightIconEnabled;
    }

    /** The icon left of the right icon (0: none). */
    @DrawableRes
    public int getSecondRightIcon() {
        return secondRightIcon;
    }

    @Nullable
    public String getSecondRightIconDescription() {
        return secondRightIconDescription;
    }

    public static final class ToolbarViewModelBuilder {
        private String title;
        private int titleColor;
        private int backgroundColor;
        private int tintColor;
        private int leftIcon;
        private String leftIconDescription;
        private int rightIcon;
        private String rightIconDescription;
        /**
         * Starts true, so a model built without any rightIcon call, or with the two-argument one,
         * reports the right icon as enabled.
         */
        private boolean rightIconEnabled = true;
        private int secondRightIcon;
        private String secondRightIconDescription;

        public ToolbarViewModelBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ToolbarViewModelBuilder titleColor(@ColorRes int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public ToolbarViewModelBuilder backgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ToolbarViewModelBuilder tintColor(@ColorRes int tintColor) {
            this.tintColor = tintColor;
            return this;
        }

        /**
         * The left (navigation) icon and its content description.
         */
        public ToolbarViewModelBuilder leftIcon(@DrawableRes int icon, String description) {
            this.leftIcon = icon;
            this.leftIconDescription = description;
            return this;
        }

        /**
         * Same as {@link #leftIcon(int, String)}.
         */
        public ToolbarViewModelBuilder navigationIcon(@DrawableRes int icon, String description) {
            return leftIcon(icon, description);
        }

        /**
         * Same as {@link #leftIcon(int, String)}.
         */
        public ToolbarViewModelBuilder icon(@DrawableRes int icon, String description) {
            return leftIcon(icon, description);
        }

        /**
         * Resets the enabled flag to true: calling this after rightIcon(icon, description, false)
         * turns the icon back on.
         */
        public ToolbarViewModelBuilder rightIcon(@DrawableRes int icon, String description) {
            return rightIcon(icon, description, true);
        }

        /**
         * Sets icon, description and flag together; whichever rightIcon call comes last decides
         * all three.
         */
        public ToolbarViewModelBuilder rightIcon(@DrawableRes int icon, String description, boolean enabled) {
            this.rightIcon = icon;
            this.rightIconDescription = description;
            this.rightIconEnabled = enabled;
            return this;
        }

        public ToolbarViewModelBuilder secondRightIcon(@DrawableRes int icon, String description) {
            this.secondRightIcon = icon;
            this.secondRightIconDescription = description;
            return this;
        }

        /**
         * Can run more than once: building, calling title with a new text, then building again
         * gives two models with different titles and leaves the first unchanged.
         */
        public ToolbarViewModel build() {
            return new ToolbarViewModel(this);
        }
    }
}
