/*
 * Binds the store settings layout, which has no views by id and two included detail bindings, one
 * for a closed store and one for store details. The directions setter marks the single dirty bit;
 * a pass writes that text into the details include's directions button, then runs both includes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_settings_store (tag "layout/fragment_settings_store_0"): finds the views by id; the
 * directions text labels the details sheet's directions button, the other variables are kept for
 * the screen code to read.
 */
public class FragmentSettingsStoreBinding extends app.databinding.StoreSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Both includes sit under the root at slots 1 and 2; the id table stays empty, so nothing else
    // is mapped.
    sIncludes.setIncludes(0, new String[] {"view_closed_store_details", "view_store_details"}, new int[] {1, 2}, new int[] {R.layout.view_closed_store_details, R.layout.view_store_details});
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = -1;

  public FragmentSettingsStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (databinding.ViewClosedStoreDetailsBinding) bindings[1]
        , (databinding.ViewStoreDetailsBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Attaching the includes routes their rebind requests through this binding.
    setContainedBinding(this.secondaryStore);
    setContainedBinding(this.storeDetails);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setDirectionsText(@Nullable java.lang.String directionsText) {
    this.mDirectionsText = directionsText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // invalidateAll sets the same bit as the setter, so a stored text is written again after
      // each reset.
      mDirtyFlags = 0x1L;
    }
    secondaryStore.invalidateAll();
    storeDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own bits first, then the closed-store and details includes.
    if (secondaryStore.hasPendingBindings()) {
      return true;
    }
    if (storeDetails.hasPendingBindings()) {
      return true;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String directionsText = mDirectionsText;
    // A null text leaves the button's current label in place rather than clearing it.
    if ((dirtyFlags & 0x1L) != 0 && directionsText != null) {
      // Reaches into the included binding's view directly, before that include's own pass runs
      // below.
      this.storeDetails.directionsButton.setText(directionsText);
    }
    executeBindingsOn(secondaryStore);
    executeBindingsOn(storeDetails);
  }
}
