/*
 * Gives screen code typed access to the views of layout fragment_category: a TextView named
 * priceUpdate and a RecyclerView named subcategoryList. An instance comes from one of the inflate
 * overloads, which build the view tree from the layout, or from bind, which wraps a tree already
 * inflated. Every path hands the layout id to the ViewDataBinding base class.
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
 * Binding of layout fragment_category: the views the screen code takes.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView priceUpdate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subcategoryList;

  /**
   * Only subclasses can call this. It stores the two views in final fields, so they stay fixed for
   * the life of the binding.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView priceUpdate, androidx.recyclerview.widget.RecyclerView subcategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceUpdate = priceUpdate;
    this.subcategoryList = subcategoryList;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the returned root view has no parent and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return (FragmentCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_category);
  }
}
