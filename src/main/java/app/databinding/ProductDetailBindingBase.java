/*
 * Holds the thirteen views of the product detail text section, which a subclass finds and passes
 * to the constructor. No variables, inflate methods or bind methods are declared, so instances
 * come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the product detail text section: badges, dividers, guidelines, texts, the reference group and the scrolling root.
 */
public abstract class ProductDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView badges;

  @NonNull
  public final android.view.View badgesDivider;

  @NonNull
  public final android.view.View bottomDivider;

  /**
   * Guidelines are invisible anchors that other views in the constraint layout align to; there is
   * a start and an end pair, and a second such pair.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline1;

  @NonNull
  public final android.widget.TextView legalText;

  @NonNull
  public final android.widget.TextView productDescription;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so hiding it
   * hides all of its referenced views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group reference;

  @NonNull
  public final android.widget.TextView referenceText;

  @NonNull
  public final android.widget.TextView referenceTitle;

  /**
   * The app's own nested scroll view, serving as the section's root layout.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline1;

  /**
   * Each view parameter goes into the field of the same name; the subclass must pass the views in
   * exactly this order.
   */
  protected ProductDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView badges, android.view.View badgesDivider, android.view.View bottomDivider, androidx.constraintlayout.widget.Guideline endGuideline, androidx.constraintlayout.widget.Guideline endGuideline1, android.widget.TextView legalText, android.widget.TextView productDescription, androidx.constraintlayout.widget.Group reference, android.widget.TextView referenceText, android.widget.TextView referenceTitle, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView rootLayout, androidx.constraintlayout.widget.Guideline startGuideline, androidx.constraintlayout.widget.Guideline startGuideline1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badges = badges;
    this.badgesDivider = badgesDivider;
    this.bottomDivider = bottomDivider;
    this.endGuideline = endGuideline;
    this.endGuideline1 = endGuideline1;
    this.legalText = legalText;
    this.productDescription = productDescription;
    this.reference = reference;
    this.referenceText = referenceText;
    this.referenceTitle = referenceTitle;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.startGuideline1 = startGuideline1;
  }
}
