/*
 * Exposes the list and header text of its layout through final fields, but offers only two
 * factories: a three-argument inflate and bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_delivery_returns_no_dropship: the header text above the delivery
 * and returns list, and the list itself. DeliveryReturnsBinding finds them by id.
 */
public abstract class DeliveryReturnsBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Takes the list first and the header second; the two have different types, so swapping them
   * would not compile.
   */
  protected DeliveryReturnsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  @NonNull
  public static DeliveryReturnsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls inflateInternal directly with the default component; there is no overload that takes a
    // component or omits the parent.
    return ViewDataBinding.<DeliveryReturnsBindingBase>inflateInternal(inflater, R.layout.fragment_delivery_returns_no_dropship, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryReturnsBindingBase bind(@NonNull View view) {
    // The cast requires a view that was inflated from fragment_delivery_returns_no_dropship.
    return (DeliveryReturnsBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_delivery_returns_no_dropship);
  }
}
