/*
 * Binds the main screen layout, which includes one offline/online bar layout, and keeps that
 * included binding in step with its own. Construction maps the root, seven views found by id and
 * the include into nine slots. It then registers the included binding as contained, tags the root
 * and marks everything dirty. It has no variables of its own, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings mostly forward to the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout activity_new_main (tag "layout/activity_new_main_0").
 */
public class MainScreenBinding2 extends MainScreenBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: slot 0 is the root, slots 1 to 6 and slot 8 are views found by id, and slot 7
    // holds the included layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Declares that the root, slot 0, includes view_offline_online_bar, whose binding goes in slot
    // 7.
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {7}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.bottom_area, 2);
    sViewsWithIds.put(R.id.search_button, 3);
    sViewsWithIds.put(R.id.search_button_placeholder, 4);
    sViewsWithIds.put(R.id.navigation_bar, 5);
    sViewsWithIds.put(R.id.bottom_view, 6);
    sViewsWithIds.put(R.id.overlay_logo, 8);
  }

  private long mDirtyFlags = -1;

  public MainScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MainScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count and hands over the slots in the base constructor's
    // parameter order, which is why slot 8 comes before slot 7.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
        , (android.view.View) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar) bindings[5]
        , (android.view.View) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[8]
        , (app.databinding.ToolbarBinding) bindings[7]);
    // Links the included binding to this one, so its rebind requests are handled through the
    // containing binding.
    setContainedBinding(this.offlineOnlineBanner);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the whole screen also marks the included bar for a full rebind.
    offlineOnlineBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included bar counts as pending work for the screen.
    if (offlineOnlineBanner.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable id is accepted, so the result is always false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included bar observes the same lifecycle owner.
    offlineOnlineBanner.setLifecycleOwner(lifecycleOwner);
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
    // The screen sets nothing itself; this runs the included bar's pending bindings.
    executeBindingsOn(offlineOnlineBanner);
  }
}
