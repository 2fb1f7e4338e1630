/*
 * Exposes the views of the fragment_my_list layout to the list screen: a view flipper, an edit
 * bar, a delivery-time text field, search controls, a snackbar text view and several included
 * layouts given as their own bindings. The constructor fills the public final fields once from the
 * concrete subclass, and screen code reaches the views through them. The one bindable value is a
 * tooltip string. The subclass implements its setter, and the getter returns the stored field.
 * Creation goes through the three inflate overloads, which all end in inflateInternal with
 * fragment_my_list, or through bind for a view already inflated.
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
 * Binding of layout fragment_my_list: the views the screen code takes.
 */
public abstract class MyListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomEditBar;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText deliveryTimeText;

  /**
   * This field is typed only as ViewDataBinding, so callers see just the generic binding API of
   * this included layout and must cast to reach its views.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding freeTextSearchView;

  /**
   * This included layout is exposed as its own binding, so its views are reached through this
   * object and not through fields here.
   */
  @NonNull
  public final databinding.ViewMyListRecyclerviewBinding listContainer;

  @NonNull
  public final app.databinding.ToolbarBinding networkStatusLayout;

  @NonNull
  public final androidx.databinding.ViewDataBinding productListSearchView;

  @NonNull
  public final android.view.View searchButton;

  @NonNull
  public final android.widget.ImageView searchMagIcon;

  @NonNull
  public final android.view.View searchSuggestion;

  @NonNull
  public final databinding.ViewTextLimitLayoutBinding streetInfo;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.TextView wishlistSnackbar;

  @Bindable
  protected java.lang.String mTooltipText;

  /**
   * The subclass passes every view in one call, and each is kept in a final field. A view swapped
   * into the hierarchy later is not reflected here.
   */
  protected MyListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomEditBar, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText deliveryTimeText, androidx.databinding.ViewDataBinding freeTextSearchView, databinding.ViewMyListRecyclerviewBinding listContainer, app.databinding.ToolbarBinding networkStatusLayout, androidx.databinding.ViewDataBinding productListSearchView, android.view.View searchButton, android.widget.ImageView searchMagIcon, android.view.View searchSuggestion, databinding.ViewTextLimitLayoutBinding streetInfo, android.widget.ViewFlipper viewFlipper, android.widget.TextView wishlistSnackbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomEditBar = bottomEditBar;
    this.deliveryTimeText = deliveryTimeText;
    this.freeTextSearchView = freeTextSearchView;
    this.listContainer = listContainer;
    this.networkStatusLayout = networkStatusLayout;
    this.productListSearchView = productListSearchView;
    this.searchButton = searchButton;
    this.searchMagIcon = searchMagIcon;
    this.searchSuggestion = searchSuggestion;
    this.streetInfo = streetInfo;
    this.viewFlipper = viewFlipper;
    this.wishlistSnackbar = wishlistSnackbar;
  }

  public abstract void setTooltipText(@Nullable java.lang.String tooltipText);

  @Nullable
  public java.lang.String getTooltipText() {
    return mTooltipText;
  }

  @NonNull
  public static MyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false it stays detached and
    // root only supplies layout params.
    return ViewDataBinding.<MyListBinding>inflateInternal(inflater, R.layout.fragment_my_list, root, attachToRoot, component);
  }

  @NonNull
  public static MyListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MyListBinding>inflateInternal(inflater, R.layout.fragment_my_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyListBinding bind(@NonNull View view) {
    return (MyListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_list);
  }
}
