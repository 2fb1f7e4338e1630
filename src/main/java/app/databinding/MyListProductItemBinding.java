/*
 * Exposes the views of one product row of view_my_list_product_item: basket add and remove
 * buttons, a check box, option and delete buttons, stock and error labels, energy label views, and
 * included price and tag layouts as their own bindings. Besides an untyped bindable view model, it
 * keeps five extra values for call-to-action labels and a quantity flag. Each update method stores
 * its value, then calls invalidateAll, so every binding expression is marked dirty and a rebind is
 * requested. Rows are created through the inflate overloads or bind, all tied to the same layout
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_my_list_product_item: the views the screen code takes.
 */
public abstract class MyListProductItemBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton basketButtonRemove;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView checkBoxImage;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton deleteCta;

  @NonNull
  public final android.widget.TextView discontinuedLabel;

  @NonNull
  public final android.widget.TextView energyDatasheetText;

  @NonNull
  public final android.widget.ImageView energyImage;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.ImageView help;

  /**
   * This included layout is typed only as ViewDataBinding, so callers cast it to reach its views.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding onlineOnlyConstraintLayout2;

  @NonNull
  public final android.widget.TextView productName;

  @NonNull
  public final androidx.databinding.ViewDataBinding propositionConstraintLayout;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButtonWithQuantity;

  @NonNull
  public final android.widget.TextView soldOutLabel;

  /**
   * This included price layout is exposed as its own binding, and its price views live there.
   */
  @NonNull
  public final databinding.ViewListProductPriceBinding strikeThroughPreviousPrice;

  @NonNull
  public final android.widget.TextView uvpWasPriceLegalText;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The parameter order must match the subclass's call exactly. The two BasketButton views and the
   * three SeeOptionButton views share types, so a swapped argument compiles and silently wires the
   * wrong view.
   */
  protected MyListProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton basketButtonRemove, android.widget.CheckBox checkBox, android.widget.ImageView checkBoxImage, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton deleteCta, android.widget.TextView discontinuedLabel, android.widget.TextView energyDatasheetText, android.widget.ImageView energyImage, android.widget.TextView errorText, android.widget.ImageView help, androidx.databinding.ViewDataBinding onlineOnlyConstraintLayout2, android.widget.TextView productName, androidx.databinding.ViewDataBinding propositionConstraintLayout, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButtonWithQuantity, android.widget.TextView soldOutLabel, databinding.ViewListProductPriceBinding strikeThroughPreviousPrice, android.widget.TextView uvpWasPriceLegalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.basketButtonRemove = basketButtonRemove;
    this.checkBox = checkBox;
    this.checkBoxImage = checkBoxImage;
    this.deleteCta = deleteCta;
    this.discontinuedLabel = discontinuedLabel;
    this.energyDatasheetText = energyDatasheetText;
    this.energyImage = energyImage;
    this.errorText = errorText;
    this.help = help;
    this.onlineOnlyConstraintLayout2 = onlineOnlyConstraintLayout2;
    this.productName = productName;
    this.propositionConstraintLayout = propositionConstraintLayout;
    this.seeOptionsButton = seeOptionsButton;
    this.seeOptionsButtonWithQuantity = seeOptionsButtonWithQuantity;
    this.soldOutLabel = soldOutLabel;
    this.strikeThroughPreviousPrice = strikeThroughPreviousPrice;
    this.uvpWasPriceLegalText = uvpWasPriceLegalText;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  /**
   * This is null until updateAddCta is called. Only another call, possibly with null, changes it.
   */
  @Nullable
  protected java.lang.String mUpdateAddCta;

  /** Keeps the value for the view code; the layout shows it where it is bound. */
  public void updateAddCta(@Nullable java.lang.String value) {
    this.mUpdateAddCta = value;
    // invalidateAll marks every expression dirty, so one label change costs a full rebind of the
    // row at the next scheduled rebind.
    invalidateAll();
  }

  @Nullable
  protected java.lang.String mUpdateSeeOptionsCta;

  /** Keeps the value for the view code; the layout shows it where it is bound. */
  public void updateSeeOptionsCta(@Nullable java.lang.String value) {
    this.mUpdateSeeOptionsCta = value;
    // Same order as updateAddCta: the value is stored before invalidating, so the rebind that
    // follows reads the new value.
    invalidateAll();
  }

  @Nullable
  protected java.lang.String mUpdateLieferntCta;

  /** Keeps the value for the view code; the layout shows it where it is bound. */
  public void updateLieferntCta(@Nullable java.lang.String value) {
    this.mUpdateLieferntCta = value;
    invalidateAll();
  }

  /**
   * A boxed Boolean has three states: null before any update, then true or false. Code that reads
   * it must handle null before unboxing.
   */
  @Nullable
  protected java.lang.Boolean mUpdateSeeOptionsCtaWithQuantity;

  /** Keeps the value for the view code; the layout shows it where it is bound. */
  public void updateSeeOptionsCtaWithQuantity(@Nullable java.lang.Boolean value) {
    this.mUpdateSeeOptionsCtaWithQuantity = value;
    // Calling this again with the same value still invalidates and rebinds, because no equality
    // check is made.
    invalidateAll();
  }

  @Nullable
  protected java.lang.String mUpdateSeeOptionsCtaQuantity;

  /** Keeps the value for the view code; the layout shows it where it is bound. */
  public void updateSeeOptionsCtaQuantity(@Nullable java.lang.String value) {
    // The quantity is kept as a String, not a number, so the caller does any formatting before
    // passing it.
    this.mUpdateSeeOptionsCtaQuantity = value;
    invalidateAll();
  }

  @NonNull
  public static MyListProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyListProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyListProductItemBinding>inflateInternal(inflater, R.layout.view_my_list_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyListProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so a row inflated this way has no layout params from a list parent until
    // it is attached.
    return ViewDataBinding.<MyListProductItemBinding>inflateInternal(inflater, R.layout.view_my_list_product_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyListProductItemBinding bind(@NonNull View view) {
    // Expects a view inflated from view_my_list_product_item. A view of another binding type fails
    // the cast.
    return (MyListProductItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_my_list_product_item);
  }
}
