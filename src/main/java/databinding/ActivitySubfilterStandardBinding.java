/*
 * Binds the subfilter screen's layout. The constructor maps the root, apply and clear buttons,
 * recycler view, toolbar and an included offline bar into a six-slot array, hands the typed views
 * to the superclass and registers the included binding as its child. The two text setters store a
 * value, set the single dirty bit and request a rebind. executeBindings later clears the bit,
 * pushes both texts into the buttons through binding adapters and then runs the included binding.
 * mDirtyFlags is shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and
 * each of them touches it only under the object's lock.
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
 * Binding of layout activity_subfilter_standard (tag "layout/activity_subfilter_standard_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivitySubfilterStandardBinding extends app.databinding.ActivitySubfilterStandardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds one include: the offline bar layout. Its binding object is stored in
    // slot 5 of the six-slot array that mapBindings returns.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {5}, new int[] {R.layout.view_offline_online_bar});
    // Maps each view id to its slot in that array: apply 1, clear 2, recycler 3, toolbar 4. Slot 0
    // is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apply_button, 1);
    sViewsWithIds.put(R.id.clear_button, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  /**
   * -1 sets every bit, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivitySubfilterStandardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySubfilterStandardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
        , (app.databinding.ToolbarBinding) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]
        , (app.databinding.ToolbarBinding) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Links the included binding to this one, so a rebind it requests is routed through this
    // binding and run with it.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setApplyButtonText(@Nullable java.lang.String applyButtonText) {
    this.mApplyButtonText = applyButtonText;
    synchronized(this) {
      // Both texts share bit 0x1, so a change to either one makes executeBindings rewrite both
      // buttons.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setClearButtonText(@Nullable java.lang.String clearButtonText) {
    this.mClearButtonText = clearButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included bar counts as pending work for this binding too.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable can be set by id here; callers must use the two typed setters instead.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the views are written. A setter that runs during the update
      // therefore sets the bit again and gets another pass.
      mDirtyFlags = 0;
    }
    app.databinding.adapters.ButtonBindingAdapters.bindPrimaryButtonViewText(this.applyButton, mApplyButtonText);
    app.databinding.adapters.ButtonBindingAdapters.bindSecondaryButtonViewText(this.clearButton, mClearButtonText);
    executeBindingsOn(toolbarLayout);
  }
}
