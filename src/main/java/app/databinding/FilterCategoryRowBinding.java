/*
 * Binds the view_filter_category_row layout, which exposes no views, only one untyped bindable
 * model. A subclass implements setModel and stores into mModel, which getModel reads. inflate and
 * bind go through ViewDataBinding with that layout id, and the shorter inflate forms add the
 * default component or a detached root.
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
 * Binding of layout view_filter_category_row: the views the screen code takes.
 */
public abstract class FilterCategoryRowBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Object mModel;

  /**
   * No views are passed; the row shows the model purely through expressions in the layout.
   */
  protected FilterCategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Typed as Object, so nothing checks the argument; the layout's expressions decide which values
   * work.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    // Null before the first setModel, and after a setModel(null).
    return mModel;
  }

  @NonNull
  public static FilterCategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterCategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterCategoryRowBinding>inflateInternal(inflater, R.layout.view_filter_category_row, root, attachToRoot, component);
  }

  @NonNull
  public static FilterCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no model yet; call setModel before the row is drawn.
    return ViewDataBinding.<FilterCategoryRowBinding>inflateInternal(inflater, R.layout.view_filter_category_row, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterCategoryRowBinding bind(@NonNull View view) {
    return (FilterCategoryRowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_filter_category_row);
  }
}
