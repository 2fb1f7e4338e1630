/*
 * Fills the two text views of layout view_nutrient_row from the nutrient variable. setNutrient or
 * setVariable stores the value and schedules a rebind, and executeBindings reads the stored value
 * under the lock and writes the title and detail text. The value is not registered as an
 * observable, so changes inside it show only after setNutrient or invalidateAll runs again.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_nutrient_row (tag "layout/view_nutrient_row_0"): the variable nutrient
 * (BR id 74), a ProductInfo, shows its title and its detail (the value with its unit).
 */
public class ViewNutrientRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView nutrientTitle;

  @NonNull
  public final TextView nutrientValue;

  /**
   * Written by setNutrient and read by executeBindings and getNutrient; null is allowed and blanks
   * both texts.
   */
  @Nullable
  private ProductInfo mNutrient;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // nutrient_title goes to slot 1 and nutrient_value to slot 2; the constructor reads these same
    // indexes.
    sViewsWithIds.put(R.id.nutrient_title, 1);
    sViewsWithIds.put(R.id.nutrient_value, 2);
  }

  private long mDirtyFlags = -1;

  public ViewNutrientRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewNutrientRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local field is observed, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    this.nutrientTitle = (TextView) bindings[1];
    this.nutrientValue = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the value without updateRegistration, so the binding does not listen to the ProductInfo
   * itself.
   */
  public void setNutrient(@Nullable ProductInfo nutrient) {
    this.mNutrient = nutrient;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Schedules the bind instead of running it now, so setting the nutrient several times before
    // it runs writes the texts once.
    requestRebind();
  }

  @Nullable
  public ProductInfo getNutrient() {
    return mNutrient;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Also runs from the constructor, so a row bound before any setNutrient shows empty texts.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 74 is the BR id of "nutrient" (DataBinderMapperImpl's keys)
    if (variableId == 74) {
      // The cast throws ClassCastException if id 74 is given an object that is not a ProductInfo.
      setNutrient((ProductInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no change notice can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    ProductInfo nutrient;
    synchronized(this) {
      // The value is copied while the flags are cleared under the lock, so a setNutrient on
      // another thread either lands before this copy or sets the flag again.
      nutrient = mNutrient;
      mDirtyFlags = 0;
    }
    // Both texts are rewritten on every pass without checking the flags, which is cheap with a
    // single variable.
    nutrientTitle.setText(nutrient != null ? nutrient.getTitle() : null);
    nutrientValue.setText(nutrient != null ? nutrient.getDetail() : null);
  }
}
