/*
 * Shows one opening-hours entry in two text views. setItem stores the view model, sets dirty bit
 * 0x1 and asks for a rebind. Later executeBindings reads and clears the flags under the lock and
 * copies the day and hours text into the views. setVariable routes the generic variable id 65 to
 * setItem, so setting the variable by id takes the same path.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_store_opening_time_item: one day of the week (variable "item", an
 * OpeningHoursViewModel) with its name and hours.
 */
public class ViewStoreOpeningTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView openingDay;

  @NonNull
  public final android.widget.TextView openingHours;

  @Nullable
  protected storeviewmodel.OpeningHoursViewModel mItem;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.opening_day, 1);
    sViewsWithIds.put(R.id.opening_hours, 2);
  }

  private long mDirtyFlags = -1;

  public ViewStoreOpeningTimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 for the root, and 1 and 2 for the day and hours views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewStoreOpeningTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.openingDay = (android.widget.TextView) bindings[1];
    this.openingHours = (android.widget.TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Only id 65 is accepted, and any other id returns false. A variable of another type fails the
    // cast with a ClassCastException.
    if (65 == variableId) {
      setItem((storeviewmodel.OpeningHoursViewModel) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable storeviewmodel.OpeningHoursViewModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public storeviewmodel.OpeningHoursViewModel getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    storeviewmodel.OpeningHoursViewModel item = mItem;
    // The flags are copied and cleared inside the lock, so a setItem arriving during binding
    // raises a fresh rebind. With a null item nothing is written, and the views keep their last
    // text.
    if ((dirtyFlags & 0x1L) != 0 && item != null) {
      this.openingDay.setText(item.getDay());
      this.openingHours.setText(item.getHours());
    }
  }
}
