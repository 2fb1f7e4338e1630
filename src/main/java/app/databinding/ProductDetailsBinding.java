/*
 * Declares the typed view references and bindable values for a product detail screen: plain
 * widgets, recycler lists, carousels, item containers, layout helpers and the bindings of several
 * included layouts. The constructor receives every view by position from a concrete subclass and
 * stores each one in a final field. The abstract setters let that subclass store the strings and
 * the CatalogDetail view model that its bind step uses. Callers read the public fields directly
 * and push data through the setters, and nothing here attaches adapters, listeners or text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hrskrs.instadotlib.InstaDotView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogDetail;

/**
 * Abstract because the setters and the bind step come from a concrete subclass; instances exist
 * only through that subclass, which passes in the views it mapped from the inflated layout.
 */
public abstract class ProductDetailsBinding extends ViewDataBinding {
    /**
     * Protected so the concrete subclass can read it when binding; it may be null, since
     * setViewModel accepts null.
     */
    @Bindable
    protected CatalogDetail mViewModel;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mPrice;
    @Bindable
    protected String mUnitPrice;
    @Bindable
    protected String mDescription;
    /**
     * mImageUrl is a string, not an image; nothing in this class loads it into an ImageView.
     */
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mBrand;
    @Bindable
    protected String mQuantity;
    @Bindable
    protected String mButtonText;
    /**
     * mEmptyMessage is held apart from the list views, and nothing in this class decides when it
     * is shown.
     */
    @Bindable
    protected String mEmptyMessage;
    /** The titles of the detail rows (ratings, delivery and returns, description, ingredients,
     * redeem order, warranty, store availability). */
    @Bindable
    protected String mRatingsTitle;
    /**
     * Each title has its own field and setter, so one row title can be set without passing the
     * others.
     */
    @Bindable
    protected String mDeliveryReturnsTitle;
    @Bindable
    protected String mDescriptionTitle;
    @Bindable
    protected String mIngredientsTitle;
    @Bindable
    protected String mRedeemOrderTitle;
    @Bindable
    protected String mWarrantyTitle;
    @Bindable
    protected String mStoreAvailabilityTitle;
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final TextView titleText;
    /**
     * productList, categoryList, relatedList and thumbnailList are separate RecyclerViews; this
     * class attaches no adapter to any of them, and a RecyclerView shows no items until an adapter
     * is set.
     */
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final TextView emptyText;
    /**
     * infoMessageContainer and warningContainer share the InfoMessageContainer type, so only their
     * position in the constructor tells them apart.
     */
    @NonNull
    public final InfoMessageContainer infoMessageContainer;
    @NonNull
    public final BigBasketButton bigBasketButton;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final RecyclerView relatedList;
    /**
     * detailsContainer is one of five BindableItemContainer fields, along with priceContainer,
     * specsContainer, attributesContainer and extraContainer; their constructor slots are not next
     * to each other, so the subclass's argument order alone decides which view each name gets.
     */
    @NonNull
    public final BindableItemContainer detailsContainer;
    @NonNull
    public final BindableItemContainer priceContainer;
    @NonNull
    public final View dividerView;
    /**
     * A ConstraintLayout Barrier is an invisible helper whose position follows the edge of the
     * views it references; holding it here lets code change those references at run time.
     */
    @NonNull
    public final Barrier contentBarrier;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    /**
     * SectionView has no import, so it is a type in this same package; headerSection and
     * footerSection are two instances of it.
     */
    @NonNull
    public final SectionView headerSection;
    @NonNull
    public final SectionView footerSection;
    /**
     * The shimmer library's layout draws a loading shimmer over its children while the shimmer
     * runs; this class neither starts nor stops it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView priceLabel;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final DetailsButton detailsButton;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final View loadingView;
    /**
     * A dot page indicator from the imported indicator library; nothing here links it to
     * imageCarousel or galleryPager.
     */
    @NonNull
    public final InstaDotView pageIndicator;
    /**
     * ratingSection is typed as DropshipNoteBinding, the binding of an included layout; that
     * layout's views are reached through its own fields or getRoot(), not through this class.
     */
    @NonNull
    public final DropshipNoteBinding ratingSection;
    /**
     * A Guideline is a ConstraintLayout helper placed at a fixed offset or percentage; it is never
     * drawn and only anchors constraints.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final SecondaryButton cancelButton;
    @NonNull
    public final View separatorView;
    /**
     * productImage and backgroundImage are plain ImageViews, and this class loads no image into
     * either.
     */
    @NonNull
    public final ImageView productImage;
    /**
     * progressSpinner and loadingSpinner are both AldiSpinner fields, so the constructor order
     * decides which inflated spinner each one names.
     */
    @NonNull
    public final AldiSpinner progressSpinner;
    @NonNull
    public final Barrier bottomBarrier;
    /**
     * nutritionSection, allergenSection and ingredientSection all hold a SwitchRowBinding, so the
     * same included layout appears three times; each is a separate binding and must be set up on
     * its own.
     */
    @NonNull
    public final SwitchRowBinding nutritionSection;
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final BindableItemContainer specsContainer;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * imageCarousel and relatedCarousel both use DetailsCarousel and get their content from
     * callers, not from this class.
     */
    @NonNull
    public final DetailsCarousel imageCarousel;
    @NonNull
    public final InfoMessageContainer warningContainer;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView oldPriceLabel;
    @NonNull
    public final AppCompatTextView discountLabel;
    @NonNull
    public final AppCompatTextView unitLabel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatTextView ctaLabel;
    @NonNull
    public final SwitchRowBinding allergenSection;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final PrimaryButton addToCartButton;
    @NonNull
    public final SwitchRowBinding ingredientSection;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final AppCompatTextView tagLabel;
    @NonNull
    public final AppCompatTextView countLabel;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final AppCompatTextView reviewLabel;
    @NonNull
    public final AppCompatTextView shareLabel;
    @NonNull
    public final DetailsButton reviewsButton;
    @NonNull
    public final AppCompatTextView promoLabel;
    /**
     * A ViewPager shows pages only after a PagerAdapter is attached, which this class does not do.
     */
    @NonNull
    public final ViewPager galleryPager;
    @NonNull
    public final DetailsButton videoButton;
    @NonNull
    public final LinearLayout pricingLayout;
    @NonNull
    public final AppCompatTextView availabilityLabel;
    @NonNull
    public final DetailsButton favoriteButton;
    /**
     * NutritionBadge is unimported like SectionView, so it also comes from this package.
     */
    @NonNull
    public final NutritionBadge nutritionBadge;
    @NonNull
    public final AppCompatTextView sellerLabel;
    @NonNull
    public final TextView brandText;
    /**
     * variantSection, reviewSection and bannerSection hold the bindings of further included
     * layouts (InfoCardBinding, RatingStarsBinding, SpecialBuyNoteBinding) and are reached the
     * same way as ratingSection.
     */
    @NonNull
    public final InfoCardBinding variantSection;
    @NonNull
    public final AppCompatTextView deliveryLabel;
    @NonNull
    public final RatingStarsBinding reviewSection;
    @NonNull
    public final DetailsButton shareButton;
    @NonNull
    public final DetailsCarousel relatedCarousel;
    @NonNull
    public final DetailsButton compareButton;
    /**
     * The spacer and divider fields typed as plain View carry no content of their own; holding
     * them lets code change their visibility or size.
     */
    @NonNull
    public final View spacerTop;
    @NonNull
    public final View spacerBottom;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final BindableItemContainer attributesContainer;
    @NonNull
    public final AldiNestedScrollView scrollView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final AldiSpinner loadingSpinner;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final View topSpacer;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final View startSpacer;
    @NonNull
    public final View endSpacer;
    @NonNull
    public final SpecialBuyNoteBinding bannerSection;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final SecondaryButton secondaryAction;
    @NonNull
    public final BindableItemContainer extraContainer;
    @NonNull
    public final AppCompatTextView extraLabel;
    @NonNull
    public final DetailsButton extraButton;
    @NonNull
    public final TextView captionText;
    /**
     * carouselContainer is typed as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View carouselContainer;
    @NonNull
    public final TextView legalText;
    @NonNull
    public final TextView alcoholNoteText;
    @NonNull
    public final TextView reminderCommentText;
    @NonNull
    public final DetailsButton ingredientsButton;
    @NonNull
    public final DetailsButton warrantyButton;

    /**
     * Takes every view by position and stores it in the field of the same name. Many parameters
     * share a type (TextView, View, DetailsButton, AppCompatTextView), so a subclass that passes
     * them out of order still compiles but binds the wrong views. _localFieldCount goes to
     * ViewDataBinding, which sizes its tracking of observable fields from it.
     */
    protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, SecondaryButton secondaryButton, TextView titleText, RecyclerView productList, TextView emptyText, InfoMessageContainer infoMessageContainer, BigBasketButton bigBasketButton, RecyclerView categoryList, TextView sectionTitle, RecyclerView relatedList, BindableItemContainer detailsContainer, BindableItemContainer priceContainer, View dividerView, Barrier contentBarrier, LinearLayoutCompat infoLayout, SectionView headerSection, SectionView footerSection, ShimmerFrameLayout shimmerLayout, AppCompatTextView priceLabel, TextView stockText, DetailsButton detailsButton, TextView deliveryText, View loadingView, InstaDotView pageIndicator, DropshipNoteBinding ratingSection, Guideline guideline, AppCompatImageView badgeImage, AppCompatTextView badgeText, SecondaryButton cancelButton, View separatorView, ImageView productImage, AldiSpinner progressSpinner, Barrier bottomBarrier, SwitchRowBinding nutritionSection, RecyclerView thumbnailList, TextView weightText, ImageView iconImage, BindableItemContainer specsContainer, TextView headingText, ConstraintLayout contentLayout, DetailsCarousel imageCarousel, InfoMessageContainer warningContainer, View topDivider, AppCompatTextView oldPriceLabel, AppCompatTextView discountLabel, AppCompatTextView unitLabel, View bottomDivider, AppCompatTextView ctaLabel, SwitchRowBinding allergenSection, AppCompatImageView arrowIcon, PrimaryButton addToCartButton, SwitchRowBinding ingredientSection, FrameLayout overlayLayout, ConstraintLayout detailsLayout, LinearLayout tagsLayout, AppCompatTextView tagLabel, AppCompatTextView countLabel, LinearLayout actionsLayout, TextView ratingText, AppCompatTextView reviewLabel, AppCompatTextView shareLabel, DetailsButton reviewsButton, AppCompatTextView promoLabel, ViewPager galleryPager, DetailsButton videoButton, LinearLayout pricingLayout, AppCompatTextView availabilityLabel, DetailsButton favoriteButton, NutritionBadge nutritionBadge, AppCompatTextView sellerLabel, TextView brandText, InfoCardBinding variantSection, AppCompatTextView deliveryLabel, RatingStarsBinding reviewSection, DetailsButton shareButton, DetailsCarousel relatedCarousel, DetailsButton compareButton, View spacerTop, View spacerBottom, AppCompatTextView subtitleLabel, TextView noteText, BindableItemContainer attributesContainer, AldiNestedScrollView scrollView, ImageView backgroundImage, AldiSpinner loadingSpinner, View leftDivider, View rightDivider, View topSpacer, View bottomSpacer, View startSpacer, View endSpacer, SpecialBuyNoteBinding bannerSection, Guideline middleGuideline, View footerDivider, TextView helperText, SecondaryButton secondaryAction, BindableItemContainer extraContainer, AppCompatTextView extraLabel, DetailsButton extraButton, TextView captionText, View carouselContainer, TextView legalText, TextView alcoholNoteText, TextView reminderCommentText, DetailsButton ingredientsButton, DetailsButton warrantyButton) {
        // Java requires the super call first; ViewDataBinding keeps the root view that getRoot()
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.productList = productList;
        this.emptyText = emptyText;
        this.infoMessageContainer = infoMessageContainer;
        this.bigBasketButton = bigBasketButton;
        this.categoryList = categoryList;
        this.sectionTitle = sectionTitle;
        this.relatedList = relatedList;
        this.detailsContainer = detailsContainer;
        this.priceContainer = priceContainer;
        this.dividerView = dividerView;
        this.contentBarrier = contentBarrier;
        this.infoLayout = infoLayout;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.shimmerLayout = shimmerLayout;
        this.priceLabel = priceLabel;
        this.stockText = stockText;
        this.detailsButton = detailsButton;
        this.deliveryText = deliveryText;
        this.loadingView = loadingView;
        this.pageIndicator = pageIndicator;
        this.ratingSection = ratingSection;
        this.guideline = guideline;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.cancelButton = cancelButton;
        this.separatorView = separatorView;
        this.productImage = productImage;
        this.progressSpinner = progressSpinner;
        this.bottomBarrier = bottomBarrier;
        this.nutritionSection = nutritionSection;
        this.thumbnailList = thumbnailList;
        this.weightText = weightText;
        this.iconImage = iconImage;
        this.specsContainer = specsContainer;
        this.headingText = headingText;
        this.contentLayout = contentLayout;
        this.imageCarousel = imageCarousel;
        this.warningContainer = warningContainer;
        this.topDivider = topDivider;
        this.oldPriceLabel = oldPriceLabel;
        this.discountLabel = discountLabel;
        this.unitLabel = unitLabel;
        this.bottomDivider = bottomDivider;
        this.ctaLabel = ctaLabel;
        this.allergenSection = allergenSection;
        this.arrowIcon = arrowIcon;
        this.addToCartButton = addToCartButton;
        this.ingredientSection = ingredientSection;
        this.overlayLayout = overlayLayout;
        this.detailsLayout = detailsLayout;
        this.tagsLayout = tagsLayout;
        this.tagLabel = tagLabel;
        this.countLabel = countLabel;
        this.actionsLayout = actionsLayout;
        this.ratingText = ratingText;
        this.reviewLabel = reviewLabel;
        this.shareLabel = shareLabel;
        this.reviewsButton = reviewsButton;
        this.promoLabel = promoLabel;
        this.galleryPager = galleryPager;
        this.videoButton = videoButton;
        this.pricingLayout = pricingLayout;
        this.availabilityLabel = availabilityLabel;
        this.favoriteButton = favoriteButton;
        this.nutritionBadge = nutritionBadge;
        this.sellerLabel = sellerLabel;
        this.brandText = brandText;
        this.variantSection = variantSection;
        this.deliveryLabel = deliveryLabel;
        this.reviewSection = reviewSection;
        this.shareButton = shareButton;
        this.relatedCarousel = relatedCarousel;
        this.compareButton = compareButton;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;
        this.subtitleLabel = subtitleLabel;
        this.noteText = noteText;
        this.attributesContainer = attributesContainer;
        this.scrollView = scrollView;
        this.backgroundImage = backgroundImage;
        this.loadingSpinner = loadingSpinner;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.startSpacer = startSpacer;
        this.endSpacer = endSpacer;
        this.bannerSection = bannerSection;
        this.middleGuideline = middleGuideline;
        this.footerDivider = footerDivider;
        this.helperText = helperText;
        this.secondaryAction = secondaryAction;
        this.extraContainer = extraContainer;
        this.extraLabel = extraLabel;
        this.extraButton = extraButton;
        this.captionText = captionText;
        this.carouselContainer = carouselContainer;
        this.legalText = legalText;
        this.alcoholNoteText = alcoholNoteText;
        this.reminderCommentText = reminderCommentText;
        this.ingredientsButton = ingredientsButton;
        this.warrantyButton = warrantyButton;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setPrice(@Nullable String price);
    public abstract void setUnitPrice(@Nullable String unitPrice);
    public abstract void setDescription(@Nullable String description);
    public abstract void setImageUrl(@Nullable String imageUrl);
    public abstract void setBrand(@Nullable String brand);
    public abstract void setQuantity(@Nullable String quantity);
    public abstract void setButtonText(@Nullable String buttonText);
    /**
     * setViewModel is the only setter whose value is not a String; it supplies the CatalogDetail
     * behind mViewModel.
     */
    public abstract void setViewModel(@Nullable CatalogDetail ViewModel);
    public abstract void setEmptyMessage(@Nullable String emptyMessage);
    public abstract void setRatingsTitle(@Nullable String ratingsTitle);
    public abstract void setDeliveryReturnsTitle(@Nullable String deliveryReturnsTitle);
    public abstract void setDescriptionTitle(@Nullable String descriptionTitle);
    public abstract void setIngredientsTitle(@Nullable String ingredientsTitle);
    public abstract void setRedeemOrderTitle(@Nullable String redeemOrderTitle);
    public abstract void setWarrantyTitle(@Nullable String warrantyTitle);
    public abstract void setStoreAvailabilityTitle(@Nullable String storeAvailabilityTitle);
}
