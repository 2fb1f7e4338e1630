/*
 * Exposes the two views of the fragment_preiskick_products layout, with no bindable variables: a
 * RecyclerView for the products and an info-message container for the screen state. Both are final
 * and set once by the constructor. Instances come from the inflate overloads or from bind, all
 * tied to this layout id.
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
 * Binding of layout fragment_preiskick_products: the views the screen code takes.
 */
public abstract class PreiskickBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer stateView;

  /**
   * The fields are final, so the screen keeps these exact view objects for the binding's whole
   * life.
   */
  protected PreiskickBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @NonNull
  public static PreiskickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreiskickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case no layout params come from a parent, and attachToRoot has
    // nothing to attach to.
    return ViewDataBinding.<PreiskickBinding>inflateInternal(inflater, R.layout.fragment_preiskick_products, root, attachToRoot, component);
  }

  @NonNull
  public static PreiskickBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PreiskickBinding>inflateInternal(inflater, R.layout.fragment_preiskick_products, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreiskickBinding bind(@NonNull View view) {
    // Casts the binding for an already inflated view, so another layout's binding fails the cast.
    return (PreiskickBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_preiskick_products);
  }
}
