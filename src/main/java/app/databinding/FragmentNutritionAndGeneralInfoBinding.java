/*
 * Exposes the views of layout fragment_product_nutrition_and_general_info: two column header
 * TextViews, a plain View named nutrientsContainer and a BindableItemContainer named
 * nutrientsList. The class name and the layout name differ. The layout id
 * R.layout.fragment_product_nutrition_and_general_info, used by every inflate and bind path, is
 * what ties them together. No bindable variables are declared.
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
 * Binding of layout fragment_product_nutrition_and_general_info: the views the screen code takes.
 */
public abstract class FragmentNutritionAndGeneralInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerColumnOne;

  @NonNull
  public final android.widget.TextView headerColumnTwo;

  /**
   * Typed only as android.view.View, so callers can use View members such as visibility on it
   * without casting. Anything more specific needs a cast.
   */
  @NonNull
  public final android.view.View nutrientsContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer nutrientsList;

  protected FragmentNutritionAndGeneralInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerColumnOne, android.widget.TextView headerColumnTwo, android.view.View nutrientsContainer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer nutrientsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerColumnOne = headerColumnOne;
    this.headerColumnTwo = headerColumnTwo;
    this.nutrientsContainer = nutrientsContainer;
    this.nutrientsList = nutrientsList;
  }

  @NonNull
  public static FragmentNutritionAndGeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNutritionAndGeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three inflate overloads end here or in an identical call. Root and attachToRoot follow
    // LayoutInflater rules, so with a null root the attach flag has no effect.
    return ViewDataBinding.<FragmentNutritionAndGeneralInfoBinding>inflateInternal(inflater, R.layout.fragment_product_nutrition_and_general_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNutritionAndGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentNutritionAndGeneralInfoBinding>inflateInternal(inflater, R.layout.fragment_product_nutrition_and_general_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNutritionAndGeneralInfoBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout. The view must come from
    // fragment_product_nutrition_and_general_info, because that is the layout id passed to the
    // base class.
    return (FragmentNutritionAndGeneralInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_product_nutrition_and_general_info);
  }
}
