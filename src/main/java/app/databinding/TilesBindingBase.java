/*
 * Binds layout fragment_recipes, and the only view the code exposes is a RecyclerView. The static
 * inflate overloads and bind all use that layout. The three-argument inflate adds the default
 * binding component and forwards to the four-argument one.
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
 * Binding of layout fragment_recipes: the views the screen code takes.
 */
public abstract class TilesBindingBase extends ViewDataBinding {
  /**
   * This is the only field, and nothing here sets an adapter or layout manager on it, so the
   * caller must.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected TilesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TilesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TilesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<TilesBindingBase>inflateInternal(inflater, R.layout.fragment_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static TilesBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TilesBindingBase>inflateInternal(inflater, R.layout.fragment_recipes, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TilesBindingBase bind(@NonNull View view) {
    // Works on a view already inflated from fragment_recipes; the cast assumes that layout.
    return (TilesBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recipes);
  }
}
