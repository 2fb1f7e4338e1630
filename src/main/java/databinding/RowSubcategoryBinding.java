/*
 * Binds a subcategory row that shows one name. setSubcategory stores the view model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads the view model and writes its name
 * into subcategoryName. mSubcategory is also exposed through getSubcategory for the screen code.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout row_subcategory: a subcategory row of the category screen, which shows the
 * subcategory's name.
 */
public class RowSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView subcategoryName;

  @Nullable
  private SubcategoryViewModel mSubcategory;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subcategory_name, 1);
  }

  private long mDirtyFlags = -1;

  public RowSubcategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and subcategory_name at 1, as mapped in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RowSubcategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.subcategoryName = (TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Ensures the first rebind runs and writes the text even before a view model is set.
    invalidateAll();
  }

  public void setSubcategory(@Nullable SubcategoryViewModel subcategory) {
    // The field is assigned before the dirty bit is set under the lock.
    this.mSubcategory = subcategory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public SubcategoryViewModel getSubcategory() {
    return mSubcategory;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags before reading mSubcategory; a setSubcategory that lands after this point
      // sets the bit again and requests another rebind.
      mDirtyFlags = 0;
    }
    SubcategoryViewModel subcategory = mSubcategory;
    String name = subcategory != null ? subcategory.getName() : null;
    // Runs on every pass regardless of which bits were set; a null view model or a null name both
    // give an empty string, e.g. getName() returning null shows "".
    subcategoryName.setText(name != null ? name : "");
  }
}
