/*
 * Exposes a recipe list row's add button, add icon and error text. It declares two bindable
 * variables, showAddButton and viewModel, whose setters the concrete binding implements and whose
 * getters return the stored fields. Static helpers inflate view_recipe_list_item or bind to an
 * existing view of it.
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
 * Binding of layout view_recipe_list_item: the views the screen code takes.
 */
public abstract class RecipeListItemBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton;

  @NonNull
  public final android.widget.ImageView addIcon;

  @NonNull
  public final android.widget.TextView errorText;

  /**
   * A Boolean wrapper, so it can be null as well as true or false; getShowAddButton returns null
   * until a value is set.
   */
  @Bindable
  protected java.lang.Boolean mShowAddButton;

  /**
   * Typed as Object, so any view model can be bound; no type check happens here.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected RecipeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton, android.widget.ImageView addIcon, android.widget.TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addIcon = addIcon;
    this.errorText = errorText;
  }

  public abstract void setShowAddButton(@Nullable java.lang.Boolean showAddButton);

  @Nullable
  public java.lang.Boolean getShowAddButton() {
    return mShowAddButton;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecipeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipeListItemBinding>inflateInternal(inflater, R.layout.view_recipe_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placing the root to the
    // caller.
    return ViewDataBinding.<RecipeListItemBinding>inflateInternal(inflater, R.layout.view_recipe_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecipeListItemBinding bind(@NonNull View view) {
    // Works on a view already inflated from view_recipe_list_item; the library's bind result is
    // cast to this class.
    return (RecipeListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_recipe_list_item);
  }
}
