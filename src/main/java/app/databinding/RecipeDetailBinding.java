/*
 * Binds a recipe detail screen's views to a CatalogViewModel. The view tree is mapped once into a
 * 63-slot array, and its views and four included child bindings go to the superclass constructor.
 * Setting the model or calling invalidateAll records bits in dirtyFlags and requests a rebind. The
 * framework then calls executeBindings, which takes and clears those bits, reads the model,
 * derives visibility and enabled states, and writes views only when the model bit or the
 * full-invalidate bit is set. Each pass ends by flushing the child bindings, and every access to
 * dirtyFlags synchronizes on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.adapters.ButtonBindingAdapters;
import app.databinding.adapters.ImageBindingAdapters;
import bindingadapters.ImageVisibilityBindingAdapters;
import bindingadapters.RecipeInfoBindingAdapters;
import bindingadapters.VisibilityBindingAdapters;
import app.rating.StarRatings;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel;

/**
 * Concrete binding for the recipe details layout; the superclass receives the views, and this
 * class adds change tracking and the bind logic.
 */
public class RecipeDetailBinding extends RecipeDetailsPageBinding {

    /**
     * Lists the include tags per parent slot with the slots their child bindings take in the
     * mapped array, so mapBindings can create those child bindings in place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives views located by id rather than by a binding tag their slots, 25 to 62, after the
     * tagged and included slots below 25.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 63 is the length of the whole bindings array, one past the highest slot in viewIdMap
        // (62).
        includedLayouts = new ViewDataBinding.IncludedLayouts(63);
        // Slot 1, the secondary root layout, hosts the product list item include, whose binding
        // lands in slot 24 and is passed on as productListItem.
        includedLayouts.setIncludes(1
                , new String[]{"view_product_list_item"}
                , new int[]{24}
                , new int[]{de.lorbevik.business.android.aldi_hu.R.layout.view_product_list_item});
        // Slot 6 hosts the rating stars include; its binding lands in slot 21 and becomes
        // ratingStars.
        includedLayouts.setIncludes(6
                , new String[]{"view_rating_stars_with_counter"}
                , new int[]{21}
                , new int[]{de.lorbevik.business.android.aldi_hu.R.layout.view_rating_stars_with_counter});
        // The same layout is included twice under slot 18, so two independent child bindings are
        // created in slots 22 and 23, later cast to the two SectionView sections.
        includedLayouts.setIncludes(18
                , new String[]{"view_carousel_shimmer_layout", "view_carousel_shimmer_layout"}
                , new int[]{22, 23}
                , new int[]{de.lorbevik.business.android.aldi_hu.R.layout.view_carousel_shimmer_layout,
                        de.lorbevik.business.android.aldi_hu.R.layout.view_carousel_shimmer_layout});
        // Each id must map to one slot; a repeated put for the same id would overwrite the earlier
        // slot.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.layout_scroll, 25);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.start_guideline, 26);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.end_guideline, 27);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.images_bottom_barrier, 28);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.left_badges, 29);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.right_badges, 30);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.bottom_left_badges, 31);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.bottom_right_badges, 32);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.recipe_bookmark, 33);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.buttons_separator, 34);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.badges_divider, 35);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.time_icon, 36);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.preparation_title, 37);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.cooking_title, 38);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.total_title, 39);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.difficulty_icon, 40);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.difficulty_title, 41);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.serving_icon, 42);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.serving_title, 43);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.end_first_section, 44);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.separator_first_section, 45);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.tabs, 46);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.tabs_content, 47);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.separator_second_section, 48);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.space5, 49);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.mbox_carousal_parent, 50);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.carousel_header, 51);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.mbox_carousel, 52);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.recommended_wine_start_divider, 53);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.recommended_wine_title, 54);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.recommended_wine_divider, 55);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.separator_recommended_wines_section, 56);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.recommended_wine_group, 57);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.products_in_recipe_carousel, 58);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.related_products_carousel, 59);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.related_recipes_carousel, 60);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.bottom_space, 61);
        viewIdMap.put(de.lorbevik.business.android.aldi_hu.R.id.message_container, 62);
    }

    /**
     * Slots 0 and 1 are not passed to the superclass constructor, so this class keeps both layouts
     * itself.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryRootLayout;
    /**
     * Bits 0x1 to 0x8 mark the four child bindings, 0x10 the view model and 0x20 a full
     * invalidation; higher bits are only set on a local copy inside executeBindings. The initial
     * all-ones value is replaced by invalidateAll at the end of construction.
     */
    private long dirtyFlags = -1L;

    public RecipeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the view tree once; the resulting array is indexed by the slot numbers from
        // includedLayouts, viewIdMap and the layout's binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 63, includedLayouts, viewIdMap));
    }

    private RecipeDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of local field ids that can be observed, matching cases 0 to 4 in
        // onFieldChange; every cast below must match the view type at that slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, view, 5
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[35]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[31]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[32]
                , (android.view.View) bindings[61]
                , (android.view.View) bindings[34]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[51]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[16]
                , (android.widget.Space) bindings[44]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.constraintlayout.widget.Barrier) bindings[28]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView) bindings[25]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[52]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[62]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[13]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (SectionView) bindings[22]
                , (SectionView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (RatingStarsBinding) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (ProductListItemBinding) bindings[24]
                , (android.view.View) bindings[55]
                , (androidx.constraintlayout.widget.Group) bindings[57]
                , (android.view.View) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[59]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[60]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[30]
                , (android.view.View) bindings[45]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[56]
                , (android.view.View) bindings[48]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[49]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (com.google.android.material.tabs.TabLayout) bindings[46]
                , (android.widget.FrameLayout) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
        );
        // These views were found through binding tags in the layout; clearing the tags leaves them
        // free for other use once mapping is done.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.badgeContainer.setTag(null);
        this.timeView.setTag(null);
        this.difficultyView.setTag(null);
        // The root must be read from the array before its tag is cleared, because the superclass
        // does not keep it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryRootLayout.setTag(null);
        this.separatorView.setTag(null);
        this.cookingTimeView.setTag(null);
        this.cookingTitleView.setTag(null);
        this.ratingsButton.setTag(null);
        // Registers each included binding as a child of this one, so the children follow this
        // binding's lifecycle owner and rebinds.
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        this.servingsTitleView.setTag(null);
        this.starsContainer.setTag(null);
        this.recipeNameView.setTag(null);
        setContainedBinding(this.ratingStars);
        this.writeReviewButton.setTag(null);
        setContainedBinding(this.productListItem);
        this.ratingsView.setTag(null);
        this.ratingsTextView.setTag(null);
        this.servingsView.setTag(null);
        this.writeReviewText.setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(view);
        // Forces a first full bind, so every view is populated on the first frame even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so pending child bits are dropped; 0x20 lies inside the
            // 0x30 mask, so the next pass rewrites every view anyway.
            dirtyFlags = 0x20L;
        }
        ratingStars.invalidateAll();
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        productListItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (ratingStars.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (productListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (140 == variableId) {
            setCatalogViewModel((CatalogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCatalogViewModel(@Nullable CatalogViewModel catalogViewModel) {
        // Observes the new model under local field id 4 and stops observing the previous one, so
        // model notifications reach onFieldChange case 4.
        updateRegistration(4, catalogViewModel);
        this.catalogViewModel = catalogViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingStars.setLifecycleOwner(lifecycleOwner);
        firstSection.setLifecycleOwner(lifecycleOwner);
        secondSection.setLifecycleOwner(lifecycleOwner);
        productListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstItem((SectionView) object, fieldId);
            case 1:
                return onChangeSecondItem((SectionView) object, fieldId);
            case 2:
                return onChangeRatingsItem((RatingStarsBinding) object, fieldId);
            case 3:
                return onChangeCounterItem((ProductListItemBinding) object, fieldId);
            case 4:
                return onChangeCatalogViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel) object, fieldId);
        }
        // Unknown local field ids cause no rebind.
        return false;
    }

    private boolean onChangeFirstItem(SectionView firstItem, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks this child dirty; changes to single
        // properties return false and trigger nothing here.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(SectionView secondItem, int fieldId) {
        // Same rule as the first section, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingsItem(RatingStarsBinding ratingsItem, int fieldId) {
        // Same rule for the rating stars child, using bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounterItem(ProductListItemBinding counterItem, int fieldId) {
        // Same rule for the product list item child, using bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCatalogViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel catalogViewModel, int fieldId) {
        // A whole-object change to the model sets the same bit as setCatalogViewModel, so every
        // model-driven view is rewritten on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means any change that arrives during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogViewModel catalogViewModel = this.catalogViewModel;
        // 0x30 combines the model bit and the full-invalidate bit; either one means every
        // model-derived value must be recomputed.
        long viewModelFlags = dirtyFlags & 0x30L;
        boolean recipe;
        int recipeTime;
        StarRatings averageRating;
        String category;
        int totalStarRating;
        String firstImageUrl;
        String secondImageUrl;
        String thirdImageUrl;
        String fourthImageUrl;
        int cookingMinutes;
        String name;
        boolean shouldDisplayRating;
        String totalMinutes;
        boolean discountToDisplay;
        int serving;
        String difficultyLevel;
        String imageUrl;
        boolean imageUrlMissing;
        boolean hasCookingTime;
        if (viewModelFlags != 0L) {
            String cookingTime;
            // A null model leaves every text null, every number 0 and every boolean false, so
            // views are cleared rather than left with old content.
            if (catalogViewModel != null) {
                recipe = catalogViewModel.isRecipe();
                recipeTime = catalogViewModel.getRecipeTime();
                averageRating = catalogViewModel.getAverageRating();
                category = catalogViewModel.getCategory();
                totalStarRating = catalogViewModel.getTotalStarRating();
                firstImageUrl = catalogViewModel.getFirstImageUrl();
                cookingMinutes = catalogViewModel.getCookingMinutes();
                secondImageUrl = catalogViewModel.getSecondImageUrl();
                name = catalogViewModel.getName();
                shouldDisplayRating = catalogViewModel.isShouldDisplayRating();
                thirdImageUrl = catalogViewModel.getThirdImageUrl();
                totalMinutes = catalogViewModel.getTotalMinutes();
                discountToDisplay = catalogViewModel.isDiscountToDisplay();
                serving = catalogViewModel.getServing();
                difficultyLevel = catalogViewModel.getDifficultyLevel();
                fourthImageUrl = catalogViewModel.getFourthImageUrl();
                imageUrl = catalogViewModel.getImageUrl();
                cookingTime = catalogViewModel.getCookingTime();
            } else {
                averageRating = null;
                category = null;
                firstImageUrl = null;
                secondImageUrl = null;
                name = null;
                thirdImageUrl = null;
                totalMinutes = null;
                difficultyLevel = null;
                fourthImageUrl = null;
                imageUrl = null;
                cookingTime = null;
                recipe = false;
                recipeTime = 0;
                totalStarRating = 0;
                cookingMinutes = 0;
                shouldDisplayRating = false;
                discountToDisplay = false;
                serving = 0;
            }
            if (viewModelFlags != 0L) {
                // Branch bits on the local copy: 0x800 when ratings are shown, which later permits
                // reading the average rating, and 0x400 otherwise.
                if (shouldDisplayRating) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // A missing URL counts as empty, so a null or blank URL leads to the same visibility
            // result.
            imageUrlMissing = imageUrl == null;
            // The cooking time text decides the write-review state: 0x8000 when it has a value,
            // 0x4000 when the secondary cooking time must be checked instead.
            hasCookingTime = TextFormatUtils.hasValue(cookingTime);
            if ((dirtyFlags & 0x30L) != 0L) {
                // 0x100 is set only for a non-null URL and allows the isEmpty check below; 0x200
                // records the null case.
                if (imageUrlMissing) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (hasCookingTime) {
                    // Example: cookingTime null and getSecondaryCookingTime returning a value set
                    // 0x4000, so the check below enables the button through the secondary value.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            // When only child bits are set, these defaults are never written to views, because the
            // view block below uses the same 0x30 mask.
            averageRating = null;
            category = null;
            imageUrl = null;
            firstImageUrl = null;
            secondImageUrl = null;
            name = null;
            thirdImageUrl = null;
            totalMinutes = null;
            difficultyLevel = null;
            fourthImageUrl = null;
            imageUrlMissing = false;
            recipeTime = 0;
            recipe = false;
            totalStarRating = 0;
            shouldDisplayRating = false;
            hasCookingTime = false;
            cookingMinutes = 0;
            discountToDisplay = false;
            serving = 0;
        }
        // Example: with ratings shown and an average of 4.2, 0x800 is set and 4.2 > 0.0 gives
        // true; a null rating object counts as 0.0 and gives false.
        boolean showAverageRating = (0x800L & dirtyFlags) != 0L
                && (averageRating != null ? averageRating.getAverage() : 0.0) > 0.0;
        // the write-review button is enabled when either of the two values passes the check
        boolean writeReviewEnabled = (0x4000L & dirtyFlags) != 0L
                && TextFormatUtils.hasValue(catalogViewModel != null ? catalogViewModel.getSecondaryCookingTime() : null);
        boolean imageUrlEmpty;
        // isEmpty is reached only under 0x100, which implies a non-null URL; example: "" gives
        // true, so the placeholder shows and the image container hides.
        if ((0x100L & dirtyFlags) != 0L && imageUrl != null) {
            imageUrlEmpty = imageUrl.isEmpty();
        } else {
            imageUrlEmpty = false;
        }
        // Same mask as viewModelFlags; the derived bits set above never overlap 0x30, so this
        // value is unchanged by them.
        long bindFlags = dirtyFlags & 0x30L;
        int placeholderVisibility;
        int imageVisibility;
        if (bindFlags != 0L) {
            // Folds the null case into imageUrlEmpty, so a null URL and "" both choose the
            // placeholder.
            if (imageUrlMissing) {
                imageUrlEmpty = true;
            }
            // Rating visibility may be off even when an average exists; this makes sure the stars
            // never show while the rating is hidden.
            if (!shouldDisplayRating) {
                showAverageRating = false;
            }
            // Cooking time with a value enables the button directly, without the secondary check.
            if (hasCookingTime) {
                writeReviewEnabled = true;
            }
            if (bindFlags != 0L) {
                if (imageUrlEmpty) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // The two visibilities are always opposites: exactly one of the separator and the
            // stars container is VISIBLE, the other GONE.
            placeholderVisibility = imageUrlEmpty ? View.VISIBLE : View.GONE;
            imageVisibility = imageUrlEmpty ? View.GONE : View.VISIBLE;
        } else {
            imageVisibility = 0;
            // Only a placeholder; these values are not written, since the same 0x30 condition
            // guards the view block.
            writeReviewEnabled = false;
            placeholderVisibility = 0;
        }
        // Runs on a model change or full invalidation; child-only changes skip all writes and
        // reach only the flush below.
        if ((0x30L & dirtyFlags) != 0L) {
            ImageBindingAdapters.loadImage(this.firstImage, firstImageUrl);
            // Image visibility depends on both the URL and the discount flag, so it is reapplied
            // together with each image load.
            ImageVisibilityBindingAdapters.setImageVisibility(this.firstImage, firstImageUrl, discountToDisplay);
            ImageBindingAdapters.loadImage(this.secondImage, secondImageUrl);
            ImageVisibilityBindingAdapters.setImageVisibility(this.secondImage, secondImageUrl, discountToDisplay);
            ImageBindingAdapters.loadImage(this.thirdImage, thirdImageUrl);
            ImageVisibilityBindingAdapters.setImageVisibility(this.thirdImage, thirdImageUrl, discountToDisplay);
            ImageBindingAdapters.loadImage(this.fourthImage, fourthImageUrl);
            ImageVisibilityBindingAdapters.setImageVisibility(this.fourthImage, fourthImageUrl, discountToDisplay);
            // Numeric values go through the adapter so formatting stays in one place; a null model
            // shows the adapter's result for 0.
            RecipeInfoBindingAdapters.setNumberText(this.timeView, recipeTime);
            RecipeInfoBindingAdapters.setDisplayText(this.difficultyView, difficultyLevel);
            // The separator view shows the image placeholder state computed above.
            this.separatorView.setVisibility(placeholderVisibility);
            RecipeInfoBindingAdapters.setNumberText(this.cookingTimeView, cookingMinutes);
            // Shown only when ratings are to be displayed; the same flag also limits
            // showAverageRating.
            VisibilityBindingAdapters.setVisibleOrGone(this.ratingsButton, shouldDisplayRating);
            // This text view receives the total minutes string.
            TextViewBindingAdapter.setText(this.servingsTitleView, totalMinutes);
            this.starsContainer.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.recipeNameView, name);
            // The total and the average are pushed before setShowRating, and the child binding
            // applies all three in the executeBindingsOn call at the end.
            this.ratingStars.setTotalStarRating(totalStarRating);
            this.ratingStars.setStarRatings(averageRating);
            this.ratingStars.setShowRating(showAverageRating);
            this.writeReviewButton.setEnabled(writeReviewEnabled);
            // Visibility of this view follows isRecipe, not a rating value.
            VisibilityBindingAdapters.setVisibleOrGone(this.ratingsView, recipe);
            // This text view receives the category.
            TextViewBindingAdapter.setText(this.ratingsTextView, category);
            RecipeInfoBindingAdapters.setNumberText(this.servingsView, serving);
        }
        // Bit 0x20 comes only from invalidateAll, so these fixed resource strings are set on the
        // first bind and after full invalidations, not on each model change.
        if ((dirtyFlags & 0x20L) != 0L) {
            DetailsButton button = this.ratingsButton;
            ButtonBindingAdapters.setDetailsButtonText(button,
                    button.getResources()
                            .getString(de.lorbevik.business.android.aldi_hu.R.string.recipedetail_ratingsreviews_label));
            TextView writeReviewText = this.writeReviewText;
            TextViewBindingAdapter.setText(writeReviewText,
                    writeReviewText.getResources()
                            .getString(de.lorbevik.business.android.aldi_hu.R.string.label_writeratingreview_button));
            // Content descriptions need API level 4 or higher, so the call is made only on such
            // builds.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                writeReviewText.setContentDescription(writeReviewText.getResources()
                        .getString(de.lorbevik.business.android.aldi_hu.R.string.label_writeratingreview_button));
            }
        }
        // The children are flushed on every pass, whatever the bits, so their own pending changes
        // are applied together with this binding.
        ViewDataBinding.executeBindingsOn(ratingStars);
        ViewDataBinding.executeBindingsOn(firstSection);
        ViewDataBinding.executeBindingsOn(secondSection);
        ViewDataBinding.executeBindingsOn(productListItem);
    }
}
