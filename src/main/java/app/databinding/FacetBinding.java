/*
 * Binds the view_subfilter_checkbox_item layout: one title view plus two untyped bindable
 * variables, the facets view model and the item. The setters are abstract; a subclass stores each
 * value in its protected field, and the getters read it back. The inflate and bind entry points go
 * through ViewDataBinding with the layout id, and the shorter inflate forms add the default
 * component or a detached root.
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
 * Binding of layout view_subfilter_checkbox_item: the views the screen code takes.
 */
public abstract class FacetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Declared as Object, so the compiler checks nothing; what the value must be depends on the
   * expressions in the layout.
   */
  @Bindable
  protected java.lang.Object mFacetsViewModel;

  @Bindable
  protected java.lang.Object mItem;

  protected FacetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setFacetsViewModel(@Nullable java.lang.Object facetsViewModel);

  /**
   * Returns the last value stored by the subclass setter; before any call it is null.
   */
  @Nullable
  public java.lang.Object getFacetsViewModel() {
    return mFacetsViewModel;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  /**
   * Also null until setItem is called; for a row in a list, the item is the value set per
   * position.
   */
  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  @NonNull
  public static FacetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FacetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root built here has no item or view model yet; both are set through the setters
    // afterwards.
    return ViewDataBinding.<FacetBinding>inflateInternal(inflater, R.layout.view_subfilter_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static FacetBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FacetBinding>inflateInternal(inflater, R.layout.view_subfilter_checkbox_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FacetBinding bind(@NonNull View view) {
    return (FacetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_subfilter_checkbox_item);
  }
}
