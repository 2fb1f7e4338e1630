/*
 * Declares a data-binding base class that exposes the views of a layout as public fields, all
 * filled in through one protected constructor, plus two bindable values: a title string and a
 * StoreDetailsViewModel item. The class keeps no dirty state and runs no bindings itself. setTitle
 * and setItem are abstract, so storing the values and requesting a rebind is left to a subclass.
 * One field, includedRow, is a ViewProductStockBinding for an included layout rather than a view,
 * so its views are reached through that object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import databinding.ViewProductStockBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

/**
 * Abstract holder for the store details sheet's views. Every field is final and non-null and is
 * assigned exactly once, in the constructor. The concrete binding for this layout supplies the
 * views and the two bindable variables.
 */
public abstract class ContentScreenBinding extends ViewDataBinding {
  @NonNull
  public final AccessibleViewGroup headerGroup;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final PrimaryButton addToCartButton;

  /**
   * Nine plain View dividers, numbered 1 to 9, each kept in its own field and assigned one by one
   * in the constructor.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Guideline and Barrier fields are ConstraintLayout helpers that position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView zoomIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * primaryContainer and secondaryContainer share the BindableItemContainer type and are told
   * apart only by their position in the constructor.
   */
  @NonNull
  public final BindableItemContainer primaryContainer;

  @NonNull
  public final AccessibleViewGroup footerGroup;

  /**
   * A child binding, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final ViewProductStockBinding includedRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final BindableItemContainer secondaryContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final TextView note1Text;

  @NonNull
  public final TextView note2Text;

  @NonNull
  public final TextView note3Text;

  @NonNull
  public final TextView note4Text;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView subheadline;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected String mTitle;

  /**
   * Written with its package, storelocator, because the type is not imported here.
   */
  @Bindable
  protected storelocator.StoreDetailsViewModel mItem;

  /**
   * The parameter order must match the order in which the caller passes the mapped views. Many
   * neighbouring parameters share a type, such as the nine View dividers and the many TextViews,
   * so a swap would still compile and bind the wrong view.
   */
  protected ContentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccessibleViewGroup headerGroup, AppCompatImageView productImage, TextView productName,
      ConstraintLayout detailsLayout, TextView priceText, PrimaryButton addToCartButton,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      View divider7, View divider8, View divider9, Guideline startGuideline,
      SecondaryButton secondaryButton, TextView descriptionText, AppCompatImageView infoIcon,
      AppCompatImageView closeIcon, AppCompatImageView zoomIcon, AppCompatImageView shareIcon,
      BindableItemContainer primaryContainer, AccessibleViewGroup footerGroup,
      ViewProductStockBinding includedRow, ConstraintLayout contentLayout, TextView labelText,
      BindableItemContainer secondaryContainer, TextView valueText, AppCompatTextView unitText,
      TextView note1Text, TextView note2Text, TextView note3Text, TextView note4Text,
      Guideline endGuideline, TextView footerText, NestedScrollView scrollView,
      TextView headlineText, TextView subheadline, AppCompatTextView actionText,
      Barrier bottomBarrier, View bottomDivider, ConstraintLayout rootLayout) {
    // Super must come first; _localFieldCount sets how many observed fields ViewDataBinding tracks
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerGroup = headerGroup;
    this.productImage = productImage;
    this.productName = productName;
    this.detailsLayout = detailsLayout;
    this.priceText = priceText;
    this.addToCartButton = addToCartButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.startGuideline = startGuideline;
    this.secondaryButton = secondaryButton;
    this.descriptionText = descriptionText;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.zoomIcon = zoomIcon;
    this.shareIcon = shareIcon;
    this.primaryContainer = primaryContainer;
    this.footerGroup = footerGroup;
    this.includedRow = includedRow;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.secondaryContainer = secondaryContainer;
    this.valueText = valueText;
    this.unitText = unitText;
    this.note1Text = note1Text;
    this.note2Text = note2Text;
    this.note3Text = note3Text;
    this.note4Text = note4Text;
    this.endGuideline = endGuideline;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.headlineText = headlineText;
    this.subheadline = subheadline;
    this.actionText = actionText;
    this.bottomBarrier = bottomBarrier;
    this.bottomDivider = bottomDivider;
    this.rootLayout = rootLayout;
  }

  /**
   * Both setters accept null. Whether a value triggers a rebind is decided by the subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setItem(@Nullable storelocator.StoreDetailsViewModel item);
}
