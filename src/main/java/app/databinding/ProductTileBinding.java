/*
 * Abstract binding base for a product tile. It holds thirty views, four of them nested bindings
 * for included layouts, plus bindable fields for the listing view model, texts, an image URL and
 * two flags. A concrete subclass maps the layout and passes each view to the constructor. It also
 * implements the abstract setters, which are the entry points for pushing product data into the
 * tile.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

public abstract class ProductTileBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once by the constructor; they are marked non-null, so the
   * subclass must pass a view for every parameter.
   */
  @NonNull
  public final SecondaryButtonSmall secondaryButtonSmall;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * A ConstraintLayout barrier: its position follows the outermost edge of the views it
   * references, so views constrained to it move with the largest of them.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Empty spacer views that only reserve room in the layout.
   */
  @NonNull
  public final Space startSpace;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Guidelines are fixed anchor lines for constraints; the start, end and bottom ones frame the
   * tile content.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView unitPriceText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final BasketButton secondaryBasketButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final AppCompatTextView discountText;

  /**
   * This field and the other binding-typed fields below are bindings of included layouts. Their
   * views and variables are reached through them, not directly.
   */
  @NonNull
  public final OnlineOnlyProductTagBinding stepperView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView labelIcon;

  /**
   * Like barrier, these two follow the edges of the views they reference.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ListProductPriceBinding quantityView;

  @NonNull
  public final RatingStarsBinding badgeView;

  @NonNull
  public final SecondaryTextBinding variantView;

  @NonNull
  public final SeeOptionButton leftOptionButton;

  @NonNull
  public final SeeOptionButton rightOptionButton;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Bindable fields get property ids, so each change can be announced separately. Object fields
   * start as null and the two booleans as false.
   */
  @Bindable
  protected ProductCellViewModel listingViewModel;

  @Bindable
  protected boolean isSelected;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String price;

  @Bindable
  protected String unitPrice;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected boolean available;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already mapped and are stored as given.
   */
  protected ProductTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButtonSmall secondaryButtonSmall, BasketButton basketButton,
      AppCompatImageView productImage, Barrier barrier, Space startSpace, Space endSpace,
      AppCompatTextView titleText, AppCompatTextView subtitleText, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView badgeImage, LinearLayout contentLayout,
      AppCompatTextView priceText, AppCompatTextView unitPriceText, AppCompatImageView infoIcon,
      AppCompatImageView favoriteIcon, BasketButton secondaryBasketButton,
      SecondaryButton secondaryButton, AppCompatTextView discountText,
      OnlineOnlyProductTagBinding stepperView, AppCompatTextView labelText,
      AppCompatImageView labelIcon, Barrier topBarrier, Barrier bottomBarrier,
      ListProductPriceBinding quantityView, RatingStarsBinding badgeView,
      SecondaryTextBinding variantView, SeeOptionButton leftOptionButton,
      SeeOptionButton rightOptionButton, Guideline bottomGuideline) {
    // The base constructor must run first; the assignments below only copy the references into the
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButtonSmall = secondaryButtonSmall;
    this.basketButton = basketButton;
    this.productImage = productImage;
    this.barrier = barrier;
    this.startSpace = startSpace;
    this.endSpace = endSpace;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.unitPriceText = unitPriceText;
    this.infoIcon = infoIcon;
    this.favoriteIcon = favoriteIcon;
    this.secondaryBasketButton = secondaryBasketButton;
    this.secondaryButton = secondaryButton;
    this.discountText = discountText;
    this.stepperView = stepperView;
    this.labelText = labelText;
    this.labelIcon = labelIcon;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.quantityView = quantityView;
    this.badgeView = badgeView;
    this.variantView = variantView;
    this.leftOptionButton = leftOptionButton;
    this.rightOptionButton = rightOptionButton;
    this.bottomGuideline = bottomGuideline;
  }

  /**
   * Abstract setters that a concrete subclass implements; they are how callers hand data to the
   * tile.
   */
  public abstract void setDescription(@Nullable String description);

  public abstract void setFooter(@Nullable String footer);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setImageUrl(@Nullable String url);

  /**
   * Both flags are primitives, so they cannot be cleared with null; pass false instead.
   */
  public abstract void setSelected(boolean isSelected);

  public abstract void setAvailable(boolean available);

  /**
   * Hands the listing row's view model to the tile; null is an allowed value.
   */
  public abstract void setListingViewModel(@Nullable ProductCellViewModel listingViewModel);
}
