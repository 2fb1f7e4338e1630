/*
 * Exposes the views of a sorting list screen (a background view, a header view, a container layout
 * and a list), along with static factories that inflate the layout or bind an inflated view. It
 * declares no variables, so screen code fills the list and styles the views directly.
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
 * Binding of layout activity_sorting_item: the views the screen code takes.
 */
public abstract class SortingItemBinding extends ViewDataBinding {
  /**
   * The background and header are both plain View types, so only generic view calls work on them
   * without a cast.
   */
  @NonNull
  public final android.view.View background;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.view.View header;

  /**
   * Screen code must set the adapter and layout manager on this list, since this binding sets
   * neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected SortingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View background, androidx.constraintlayout.widget.ConstraintLayout container, android.view.View header, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SortingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortingItemBinding>inflateInternal(inflater, R.layout.activity_sorting_item, root, attachToRoot, component);
  }

  @NonNull
  public static SortingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, so the caller attaches the root.
    return ViewDataBinding.<SortingItemBinding>inflateInternal(inflater, R.layout.activity_sorting_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortingItemBinding bind(@NonNull View view) {
    // Valid only for a view inflated from activity_sorting_item.
    return (SortingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sorting_item);
  }
}
