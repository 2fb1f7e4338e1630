/*
 * Binds the store locator fragment: it maps five views by id and five included layouts, and
 * registers each included binding as a child. The directions, filter and tall-list values are held
 * in the parent class. Each setter stores its value, marks bit 0x1 and asks for a rebind. The next
 * pass copies the directions text onto the details sheet's button and then runs the five child
 * bindings. invalidateAll, hasPendingBindings and executeBindings all fan out to the same five
 * children, so a pass here also refreshes them.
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
 * Binding of layout fragment_stores (tag "layout/fragment_stores_0"): finds the views by id; the
 * directions text labels the details sheet's directions button, the other variables are kept for
 * the screen code to read.
 */
public class FragmentStoresBinding extends app.databinding.FragmentStoreLocatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root, 1 to 5 the views in the id map, 6 to 10 the included layouts,
    // and 11 the view that holds the map include.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"view_no_stores_found", "view_closed_store_details", "view_store_details", "view_stores_list"}, new int[] {7, 8, 9, 10}, new int[] {R.layout.view_no_stores_found, R.layout.view_closed_store_details, R.layout.view_store_details, R.layout.view_stores_list});
    // The map layout is included inside the view in slot 11 rather than directly under the root;
    // its binding lands in slot 6.
    sIncludes.setIncludes(11, new String[] {"view_stores_map"}, new int[] {6}, new int[] {R.layout.view_stores_map});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.disclaimer, 1);
    sViewsWithIds.put(R.id.filter_button, 2);
    sViewsWithIds.put(R.id.filter_overlay, 3);
    sViewsWithIds.put(R.id.marker_container, 4);
    sViewsWithIds.put(R.id.refresh_location, 5);
  }

  private long mDirtyFlags = -1;

  public FragmentStoresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentStoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar) bindings[2]
        , (android.view.View) bindings[3]
        , (app.databinding.MapBinding) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (databinding.ViewNoStoresFoundBinding) bindings[7]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton) bindings[5]
        , (databinding.ViewClosedStoreDetailsBinding) bindings[8]
        , (databinding.ViewStoreDetailsBinding) bindings[9]
        , (databinding.ViewStoresListBinding) bindings[10]);
    ((View) bindings[0]).setTag(null);
    // Registering each included binding as contained makes it part of this binding, so a rebind it
    // requests is carried out through the parent.
    setContainedBinding(this.mapLayout);
    setContainedBinding(this.noStoresLayout);
    setContainedBinding(this.storeClosedLayout);
    setContainedBinding(this.storeDetailsLayout);
    setContainedBinding(this.storeListLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setDirectionsText(@Nullable java.lang.String directionsText) {
    this.mDirectionsText = directionsText;
    synchronized(this) {
      // All three setters share bit 0x1, so changing any of them makes the next pass write the
      // directions text again.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setFilterText(@Nullable java.lang.String filterText) {
    this.mFilterText = filterText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setTallList(@Nullable java.lang.Boolean tallList) {
    this.mTallList = tallList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Invalidating the children here makes a full refresh repaint the included layouts as well
      // as this binding's own values.
      mDirtyFlags = 0x1L;
    }
    mapLayout.invalidateAll();
    noStoresLayout.invalidateAll();
    storeClosedLayout.invalidateAll();
    storeDetailsLayout.invalidateAll();
    storeListLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included layout counts as pending for the whole fragment.
    if (mapLayout.hasPendingBindings()) {
      return true;
    }
    if (noStoresLayout.hasPendingBindings()) {
      return true;
    }
    if (storeClosedLayout.hasPendingBindings()) {
      return true;
    }
    if (storeDetailsLayout.hasPendingBindings()) {
      return true;
    }
    if (storeListLayout.hasPendingBindings()) {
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
    // Flags are read and cleared under the lock. A setter that runs during this pass sets a fresh
    // bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String directionsText = mDirectionsText;
    // A null directions text leaves the button's current label; after setDirectionsText(null) the
    // previous label stays.
    if ((dirtyFlags & 0x1L) != 0 && directionsText != null) {
      this.storeDetailsLayout.directionsButton.setText(directionsText);
    }
    executeBindingsOn(mapLayout);
    executeBindingsOn(noStoresLayout);
    executeBindingsOn(storeClosedLayout);
    executeBindingsOn(storeDetailsLayout);
    executeBindingsOn(storeListLayout);
  }
}
