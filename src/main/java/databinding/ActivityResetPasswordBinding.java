/*
 * Concrete binding of the reset password layout, built on the email form binding. A static table
 * maps each view id to a slot, and mapBindings fills an array of those slots from the inflated
 * root. The private constructor then hands the slots to the base class in its parameter order. The
 * layout binds no variables of its own, so its only binding work is passing invalidation, pending
 * checks and execution on to the included offline/online bar.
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
 * Binding of layout activity_reset_password (tag "layout/activity_reset_password_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivityResetPasswordBinding extends app.databinding.EmailFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 to 6 are the views by id below, and 7 is the included
    // view_offline_online_bar, which the include table places under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {7}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.email_field, 2);
    sViewsWithIds.put(R.id.info_header, 3);
    sViewsWithIds.put(R.id.overlay, 4);
    sViewsWithIds.put(R.id.overlay_logo, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  /**
   * All bits are set at start, so the binding counts as pending before its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivityResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must match the slots above. For example, the confirm_button view lands in
    // bindings[1] and goes to the base class as its first view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (app.databinding.ToolbarBinding) bindings[7]
        , (android.view.View) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[5]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Ties the included bar's binding to this one as its container.
    setContainedBinding(this.offlineOnlineBanner);
    // Stores this binding on the root so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is used; setting it marks everything for the next pass.
      mDirtyFlags = 0x1L;
    }
    // The included bar is invalidated too, so both rebind together.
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
    // The binding is also pending when only the included bar has work left.
    if (offlineOnlineBanner.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables here, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the included bar runs, so a change made during the pass marks
      // the binding again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(offlineOnlineBanner);
  }
}
