/*
 * Binds one rating row of a filter list. It exposes the row's rating text view and holds the item
 * the adapter attaches. Static helpers inflate the view_subfilter_rating_item layout or bind to a
 * view already inflated from it.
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
 * Binding of layout view_subfilter_rating_item: the views the screen code takes.
 */
public abstract class RatingItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ratingText;

  protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingText = ratingText;
  }

  /** The row's rating value (a FacetValueViewModel), as the adapter binds it. */
  @Nullable
  protected Object mItem;

  /**
   * Only stores the value; nothing here marks the binding dirty or requests a rebind.
   */
  public void setItem(@Nullable Object item) {
    mItem = item;
  }

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and leaves the work to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingItemBinding>inflateInternal(inflater, R.layout.view_subfilter_rating_item, root, attachToRoot, component);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<RatingItemBinding>inflateInternal(inflater, R.layout.view_subfilter_rating_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View view) {
    // Expects a view inflated from view_subfilter_rating_item; the library's result is cast to
    // this type.
    return (RatingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_subfilter_rating_item);
  }
}
