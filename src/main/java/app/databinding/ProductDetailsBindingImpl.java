/*
 * Turns the product details layout into typed views and keeps them in step with the screen's
 * values. The constructor lets mapBindings collect 105 views by id, casts each one to the type the
 * parent expects and wraps the included sections in their own bindings. Each setter stores one
 * value, raises the single dirty bit 0x1 and asks for a rebind. executeBindings then clears the
 * bit and rewrites the bound views from the view model and the text fields in one pass. Values
 * enter only through the typed setters, because setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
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
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_product_details_page (tag "layout/fragment_product_details_page_0"):
 * finds the views by id in the order of ProductDetailsBinding's constructor; the included sections
 * get their own binding objects. The view model's name heads the page (the headline view that
 * showHeadline also writes) and the title is the text of the add-to-basket button; the other
 * variables are kept for the screen code to read.
 */
public class ProductDetailsBindingImpl extends ProductDetailsBinding {
  /**
   * Left null below, so no include is declared to mapBindings; the constructor instead builds each
   * section's binding over the view it finds.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 105 and slot 0 is the root, so the array needs 106 entries. For example,
    // pdp_title_text goes to slot 2, is cast to TextView and becomes the second view argument.
    // Each slot must match its argument's position and type in the constructor, or the parent
    // receives the wrong view or the cast fails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdp_secondary_button, 1);
    sViewsWithIds.put(R.id.pdp_title_text, 2);
    sViewsWithIds.put(R.id.pdp_product_list, 3);
    sViewsWithIds.put(R.id.pdp_empty_text, 4);
    sViewsWithIds.put(R.id.pdp_info_message_container, 5);
    sViewsWithIds.put(R.id.pdp_big_basket_button, 6);
    sViewsWithIds.put(R.id.pdp_category_list, 7);
    sViewsWithIds.put(R.id.pdp_section_title, 8);
    sViewsWithIds.put(R.id.pdp_related_list, 9);
    sViewsWithIds.put(R.id.pdp_details_container, 10);
    sViewsWithIds.put(R.id.pdp_price_container, 11);
    sViewsWithIds.put(R.id.pdp_divider_view, 12);
    sViewsWithIds.put(R.id.pdp_content_barrier, 13);
    sViewsWithIds.put(R.id.pdp_info_layout, 14);
    sViewsWithIds.put(R.id.pdp_header_section, 15);
    sViewsWithIds.put(R.id.pdp_footer_section, 16);
    sViewsWithIds.put(R.id.pdp_shimmer_layout, 17);
    sViewsWithIds.put(R.id.pdp_price_label, 18);
    sViewsWithIds.put(R.id.pdp_stock_text, 19);
    sViewsWithIds.put(R.id.pdp_details_button, 20);
    sViewsWithIds.put(R.id.pdp_delivery_text, 21);
    sViewsWithIds.put(R.id.pdp_loading_view, 22);
    sViewsWithIds.put(R.id.pdp_page_indicator, 23);
    sViewsWithIds.put(R.id.pdp_rating_section, 24);
    sViewsWithIds.put(R.id.pdp_guideline, 25);
    sViewsWithIds.put(R.id.pdp_badge_image, 26);
    sViewsWithIds.put(R.id.pdp_badge_text, 27);
    sViewsWithIds.put(R.id.pdp_cancel_button, 28);
    sViewsWithIds.put(R.id.pdp_separator_view, 29);
    sViewsWithIds.put(R.id.pdp_product_image, 30);
    sViewsWithIds.put(R.id.pdp_progress_spinner, 31);
    sViewsWithIds.put(R.id.pdp_bottom_barrier, 32);
    sViewsWithIds.put(R.id.pdp_nutrition_section, 33);
    sViewsWithIds.put(R.id.pdp_thumbnail_list, 34);
    sViewsWithIds.put(R.id.pdp_weight_text, 35);
    sViewsWithIds.put(R.id.pdp_icon_image, 36);
    sViewsWithIds.put(R.id.pdp_specs_container, 37);
    sViewsWithIds.put(R.id.pdp_heading_text, 38);
    sViewsWithIds.put(R.id.pdp_content_layout, 39);
    sViewsWithIds.put(R.id.pdp_image_carousel, 40);
    sViewsWithIds.put(R.id.pdp_warning_container, 41);
    sViewsWithIds.put(R.id.pdp_top_divider, 42);
    sViewsWithIds.put(R.id.pdp_old_price_label, 43);
    sViewsWithIds.put(R.id.pdp_discount_label, 44);
    sViewsWithIds.put(R.id.pdp_unit_label, 45);
    sViewsWithIds.put(R.id.pdp_bottom_divider, 46);
    sViewsWithIds.put(R.id.pdp_cta_label, 47);
    sViewsWithIds.put(R.id.pdp_allergen_section, 48);
    sViewsWithIds.put(R.id.pdp_arrow_icon, 49);
    sViewsWithIds.put(R.id.pdp_add_to_cart_button, 50);
    sViewsWithIds.put(R.id.pdp_ingredient_section, 51);
    sViewsWithIds.put(R.id.pdp_overlay_layout, 52);
    sViewsWithIds.put(R.id.pdp_details_layout, 53);
    sViewsWithIds.put(R.id.pdp_tags_layout, 54);
    sViewsWithIds.put(R.id.pdp_tag_label, 55);
    sViewsWithIds.put(R.id.pdp_count_label, 56);
    sViewsWithIds.put(R.id.pdp_actions_layout, 57);
    sViewsWithIds.put(R.id.pdp_rating_text, 58);
    sViewsWithIds.put(R.id.pdp_review_label, 59);
    sViewsWithIds.put(R.id.pdp_share_label, 60);
    sViewsWithIds.put(R.id.pdp_reviews_button, 61);
    sViewsWithIds.put(R.id.pdp_promo_label, 62);
    sViewsWithIds.put(R.id.pdp_gallery_pager, 63);
    sViewsWithIds.put(R.id.pdp_video_button, 64);
    sViewsWithIds.put(R.id.pdp_pricing_layout, 65);
    sViewsWithIds.put(R.id.pdp_availability_label, 66);
    sViewsWithIds.put(R.id.pdp_favorite_button, 67);
    sViewsWithIds.put(R.id.pdp_nutrition_badge, 68);
    sViewsWithIds.put(R.id.pdp_seller_label, 69);
    sViewsWithIds.put(R.id.pdp_brand_text, 70);
    sViewsWithIds.put(R.id.pdp_variant_section, 71);
    sViewsWithIds.put(R.id.pdp_delivery_label, 72);
    sViewsWithIds.put(R.id.pdp_review_section, 73);
    sViewsWithIds.put(R.id.pdp_share_button, 74);
    sViewsWithIds.put(R.id.pdp_related_carousel, 75);
    sViewsWithIds.put(R.id.pdp_compare_button, 76);
    sViewsWithIds.put(R.id.pdp_spacer_top, 77);
    sViewsWithIds.put(R.id.pdp_spacer_bottom, 78);
    sViewsWithIds.put(R.id.pdp_subtitle_label, 79);
    sViewsWithIds.put(R.id.pdp_note_text, 80);
    sViewsWithIds.put(R.id.pdp_attributes_container, 81);
    sViewsWithIds.put(R.id.pdp_scroll_view, 82);
    sViewsWithIds.put(R.id.pdp_background_image, 83);
    sViewsWithIds.put(R.id.pdp_loading_spinner, 84);
    sViewsWithIds.put(R.id.pdp_left_divider, 85);
    sViewsWithIds.put(R.id.pdp_right_divider, 86);
    sViewsWithIds.put(R.id.pdp_top_spacer, 87);
    sViewsWithIds.put(R.id.pdp_bottom_spacer, 88);
    sViewsWithIds.put(R.id.pdp_start_spacer, 89);
    sViewsWithIds.put(R.id.pdp_end_spacer, 90);
    sViewsWithIds.put(R.id.pdp_banner_section, 91);
    sViewsWithIds.put(R.id.pdp_middle_guideline, 92);
    sViewsWithIds.put(R.id.pdp_footer_divider, 93);
    sViewsWithIds.put(R.id.pdp_helper_text, 94);
    sViewsWithIds.put(R.id.pdp_secondary_action, 95);
    sViewsWithIds.put(R.id.pdp_extra_container, 96);
    sViewsWithIds.put(R.id.pdp_extra_label, 97);
    sViewsWithIds.put(R.id.pdp_extra_button, 98);
    sViewsWithIds.put(R.id.pdp_caption_text, 99);
    sViewsWithIds.put(R.id.pdp_carousel_container, 100);
    sViewsWithIds.put(R.id.pdp_legal_text, 101);
    sViewsWithIds.put(R.id.pdp_alcohol_note_text, 102);
    sViewsWithIds.put(R.id.pdp_reminder_comment_text, 103);
    sViewsWithIds.put(R.id.pdp_ingredients_button, 104);
    sViewsWithIds.put(R.id.pdp_warranty_button, 105);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from creation; invalidateAll in the
   * constructor narrows it to 0x1, the only bit the setters use, and each pass clears it to 0.
   */
  private long mDirtyFlags = -1;

  public ProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root's view tree and puts each view whose id appears in sViewsWithIds
    // into its slot of a 106-entry array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
  }

  private ProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, so no field listener is ever registered. Slots 15, 16, 24, 33,
    // 48, 51, 68, 71, 73 and 91 are passed as new section bindings built on the view found in that
    // slot; every other slot is a plain cast.
    super(bindingComponent, root, 0,
        (SecondaryButton) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3],
        (TextView) bindings[4],
        (InfoMessageContainer) bindings[5],
        (BigBasketButton) bindings[6],
        (RecyclerView) bindings[7],
        (TextView) bindings[8],
        (RecyclerView) bindings[9],
        (BindableItemContainer) bindings[10],
        (BindableItemContainer) bindings[11],
        (View) bindings[12],
        (Barrier) bindings[13],
        (LinearLayoutCompat) bindings[14],
        new SectionViewImpl(bindingComponent, (View) bindings[15]),
        new SectionViewImpl(bindingComponent, (View) bindings[16]),
        (ShimmerFrameLayout) bindings[17],
        (AppCompatTextView) bindings[18],
        (TextView) bindings[19],
        (DetailsButton) bindings[20],
        (TextView) bindings[21],
        (View) bindings[22],
        (InstaDotView) bindings[23],
        new DropshipNoteBindingImpl(bindingComponent, (View) bindings[24]),
        (Guideline) bindings[25],
        (AppCompatImageView) bindings[26],
        (AppCompatTextView) bindings[27],
        (SecondaryButton) bindings[28],
        (View) bindings[29],
        (ImageView) bindings[30],
        (AldiSpinner) bindings[31],
        (Barrier) bindings[32],
        new SwitchRowBindingImpl(bindingComponent, (View) bindings[33]),
        (RecyclerView) bindings[34],
        (TextView) bindings[35],
        (ImageView) bindings[36],
        (BindableItemContainer) bindings[37],
        (TextView) bindings[38],
        (ConstraintLayout) bindings[39],
        (DetailsCarousel) bindings[40],
        (InfoMessageContainer) bindings[41],
        (View) bindings[42],
        (AppCompatTextView) bindings[43],
        (AppCompatTextView) bindings[44],
        (AppCompatTextView) bindings[45],
        (View) bindings[46],
        (AppCompatTextView) bindings[47],
        new SwitchRowBindingImpl(bindingComponent, (View) bindings[48]),
        (AppCompatImageView) bindings[49],
        (PrimaryButton) bindings[50],
        new SwitchRowBindingImpl(bindingComponent, (View) bindings[51]),
        (FrameLayout) bindings[52],
        (ConstraintLayout) bindings[53],
        (LinearLayout) bindings[54],
        (AppCompatTextView) bindings[55],
        (AppCompatTextView) bindings[56],
        (LinearLayout) bindings[57],
        (TextView) bindings[58],
        (AppCompatTextView) bindings[59],
        (AppCompatTextView) bindings[60],
        (DetailsButton) bindings[61],
        (AppCompatTextView) bindings[62],
        (ViewPager) bindings[63],
        (DetailsButton) bindings[64],
        (LinearLayout) bindings[65],
        (AppCompatTextView) bindings[66],
        (DetailsButton) bindings[67],
        new NutritionBadgeImpl(bindingComponent, (View) bindings[68]),
        (AppCompatTextView) bindings[69],
        (TextView) bindings[70],
        new InfoCardBindingImpl(bindingComponent, (View) bindings[71]),
        (AppCompatTextView) bindings[72],
        new RatingStarsBindingImpl(bindingComponent, (View) bindings[73]),
        (DetailsButton) bindings[74],
        (DetailsCarousel) bindings[75],
        (DetailsButton) bindings[76],
        (View) bindings[77],
        (View) bindings[78],
        (AppCompatTextView) bindings[79],
        (TextView) bindings[80],
        (BindableItemContainer) bindings[81],
        (AldiNestedScrollView) bindings[82],
        (ImageView) bindings[83],
        (AldiSpinner) bindings[84],
        (View) bindings[85],
        (View) bindings[86],
        (View) bindings[87],
        (View) bindings[88],
        (View) bindings[89],
        (View) bindings[90],
        new SpecialBuyNoteBindingImpl(bindingComponent, (View) bindings[91]),
        (Guideline) bindings[92],
        (View) bindings[93],
        (TextView) bindings[94],
        (SecondaryButton) bindings[95],
        (BindableItemContainer) bindings[96],
        (AppCompatTextView) bindings[97],
        (DetailsButton) bindings[98],
        (TextView) bindings[99],
        (View) bindings[100],
        (TextView) bindings[101],
        (TextView) bindings[102],
        (TextView) bindings[103],
        (DetailsButton) bindings[104],
        (DetailsButton) bindings[105]);
    ((View) bindings[0]).setTag(null);
    // The root's layout tag was just cleared after mapping read it; setRootTag now records this
    // binding on the root so that later lookups of that view return it.
    setRootTag(root);
    // Forces a first pass, so the views receive their values even if no setter is ever called.
    invalidateAll();
  }

  /**
   * Every setter follows this pattern: it writes the field, raises bit 0x1 under the same lock
   * that executeBindings takes, and calls requestRebind to schedule a pass. Several setters called
   * in a row therefore share one executeBindings.
   */
  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * Written to priceLabel on the next pass; a null price leaves the label's old text.
   */
  @Override
  public void setPrice(@Nullable String price) {
    this.mPrice = price;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setUnitPrice(@Nullable String unitPrice) {
    this.mUnitPrice = unitPrice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * On the next pass this text is written onto cancelButton.
   */
  @Override
  public void setDescription(@Nullable String description) {
    this.mDescription = description;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * On the next pass this text is written onto favoriteButton.
   */
  @Override
  public void setBrand(@Nullable String brand) {
    this.mBrand = brand;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setQuantity(@Nullable String quantity) {
    this.mQuantity = quantity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * A null model makes the next pass skip every view-model step, so those views keep their last
   * state instead of being cleared.
   */
  @Override
  public void setViewModel(@Nullable CatalogDetail ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setEmptyMessage(@Nullable String emptyMessage) {
    this.mEmptyMessage = emptyMessage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * On the next pass this text is written onto shareButton.
   */
  @Override
  public void setRatingsTitle(@Nullable String ratingsTitle) {
    this.mRatingsTitle = ratingsTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * On the next pass this text is written onto detailsButton.
   */
  @Override
  public void setDeliveryReturnsTitle(@Nullable String deliveryReturnsTitle) {
    this.mDeliveryReturnsTitle = deliveryReturnsTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setDescriptionTitle(@Nullable String descriptionTitle) {
    this.mDescriptionTitle = descriptionTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setIngredientsTitle(@Nullable String ingredientsTitle) {
    this.mIngredientsTitle = ingredientsTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setRedeemOrderTitle(@Nullable String redeemOrderTitle) {
    this.mRedeemOrderTitle = redeemOrderTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setWarrantyTitle(@Nullable String warrantyTitle) {
    this.mWarrantyTitle = warrantyTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  /**
   * On the next pass this text is written onto secondaryButton.
   */
  @Override
  public void setStoreAvailabilityTitle(@Nullable String storeAvailabilityTitle) {
    this.mStoreAvailabilityTitle = storeAvailabilityTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  /**
   * Assigns 0x1 instead of OR-ing it in; with only one bit in use, the effect matches a setter's.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True between any setter or invalidateAll and the next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for every id, so a value sent by variable id is neither stored nor bound; only
   * the typed setters set values.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Never reports a change, which matches the zero field count passed to the parent.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Runs when the scheduled rebind fires. It applies every value each time, because one bit covers
   * all setters.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the fields are read: a setter that runs during this pass raises the bit
      // again and schedules another pass, so its change is not wiped out afterwards.
      mDirtyFlags = 0;
    }
    if (mViewModel != null) {
      sectionTitle.setText(mViewModel.getName());
      subtitleLabel.setText(mViewModel.getShortDescription());
      // Expects a non-null short description: "" hides the subtitle, and any other text shows it.
      subtitleLabel.setVisibility(mViewModel.getShortDescription().isEmpty() ? View.GONE : View.VISIBLE);
      // The sub-page rows and media buttons show when the product has their content.
      reviewsButton.setVisibility(mViewModel.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
      // isEmpty is called on the description above and on the ingredients here, so neither may be
      // null; each hides its button when empty.
      ingredientsButton.setVisibility(mViewModel.getIngredients().isEmpty() ? View.GONE : View.VISIBLE);
      // Here only a null value hides the button; warranty details of any content, even empty, show
      // it.
      warrantyButton.setVisibility(mViewModel.getWarrantyDetails() == null ? View.GONE : View.VISIBLE);
      // The details button is shown whenever a model is set, whatever the model holds.
      detailsButton.setVisibility(View.VISIBLE);
      // countLabel follows hasThreeSixty and deliveryLabel follows hasVideo; each is shown only
      // when its flag is true.
      countLabel.setVisibility(mViewModel.hasThreeSixty() ? View.VISIBLE : View.GONE);
      deliveryLabel.setVisibility(mViewModel.hasVideo() ? View.VISIBLE : View.GONE);
      // The availability notifications: one switch for both channels, else one per channel.
      boolean notify = !mViewModel.hasCheckout();
      // notify is false whenever the product has checkout, and that hides all four notification
      // views. With notify true, a combined notification shows only this section. Otherwise store
      // and online each show their own section: store true and online false give ingredientSection
      // VISIBLE and allergenSection GONE. reminderCommentText shows if any one of the three flags
      // is true.
      nutritionSection.getRoot().setVisibility(notify && mViewModel.hasCombinedNotification() ? View.VISIBLE : View.GONE);
      ingredientSection.getRoot().setVisibility(notify && !mViewModel.hasCombinedNotification()
          && mViewModel.hasStoreNotification() ? View.VISIBLE : View.GONE);
      allergenSection.getRoot().setVisibility(notify && !mViewModel.hasCombinedNotification()
          && mViewModel.hasOnlineNotification() ? View.VISIBLE : View.GONE);
      reminderCommentText.setVisibility(notify && (mViewModel.hasCombinedNotification()
          || mViewModel.hasStoreNotification() || mViewModel.hasOnlineNotification()) ? View.VISIBLE : View.GONE);
      // Deposit, extra availability and variants each toggle one view, which is shown only when
      // its flag is true.
      tagLabel.setVisibility(mViewModel.hasDeposit() ? View.VISIBLE : View.GONE);
      extraButton.setVisibility(mViewModel.isExtraAvailable() ? View.VISIBLE : View.GONE);
      variantSection.getRoot().setVisibility(mViewModel.isHasVariants() ? View.VISIBLE : View.GONE);
      // The rating row: the product's stars and its number of reviews.
      reviewSection.setAverageRating(mViewModel.getRating());
      // Both values go to the rating binding; the pass run on it at the end of this method applies
      // them at once.
      reviewSection.setTotalStarRating(mViewModel.getReviewCount());
      // The basket counter's limits: the maximum order quantity and the stock.
      bigBasketButton.setMaximumOrder(mViewModel.getMaxOrderQuantity());
      // Stock amount and the in-stock flag are passed separately, and both are rewritten on every
      // pass.
      bigBasketButton.setStockAmount(mViewModel.getStockQuantity());
      bigBasketButton.setStockAvailable(mViewModel.isHasStock());
      // With no price info, the from label's visibility stays as it was; otherwise the label shows
      // only when the price info reports the item in stock.
      if (mViewModel.getPriceInfo() != null) {
        nutritionBadge.fromLabel.setVisibility(mViewModel.getPriceInfo().isInStock() ? View.VISIBLE : View.GONE);
      }
    }
    // Each text below is written only when non-null, so a null value leaves the view's previous
    // text in place. The title is written to both basket buttons.
    if (mTitle != null) {
      addToCartButton.setText(mTitle);
      bigBasketButton.setText(mTitle);
    }
    if (mPrice != null) {
      priceLabel.setText(mPrice);
    }
    // Three cases: "2.50 / kg" sets the text and shows badgeText, "" hides badgeText, and null
    // leaves both its text and its visibility untouched.
    if (mUnitPrice != null && !mUnitPrice.isEmpty()) {
      badgeText.setText(mUnitPrice);
      badgeText.setVisibility(View.VISIBLE);
    } else if (mUnitPrice != null) {
      // Reached only for an empty unit price; it hides the badge without changing its text.
      badgeText.setVisibility(View.GONE);
    }
    if (mBrand != null) {
      favoriteButton.setText(mBrand);
    }
    if (mDescription != null) {
      cancelButton.setText(mDescription);
    }
    // Only the text is set here; reviewsButton's visibility was already set from the model's
    // description above.
    if (mDescriptionTitle != null) {
      reviewsButton.setText(mDescriptionTitle);
    }
    if (mDeliveryReturnsTitle != null) {
      detailsButton.setText(mDeliveryReturnsTitle);
    }
    if (mIngredientsTitle != null) {
      ingredientsButton.setText(mIngredientsTitle);
    }
    if (mWarrantyTitle != null) {
      warrantyButton.setText(mWarrantyTitle);
    }
    if (mRatingsTitle != null) {
      shareButton.setText(mRatingsTitle);
    }
    if (mStoreAvailabilityTitle != null) {
      secondaryButton.setText(mStoreAvailabilityTitle);
    }
    // Runs the rating binding's pending work now, so the rating values set above appear in this
    // pass instead of a later one.
    executeBindingsOn(reviewSection);
  }
}
