/*
 * Concrete binding for the registration layout. The constructor maps six slots from the root,
 * hands the views and the included binding to the parent, and registers that binding as a child.
 * It then invalidates everything so the first pass writes the button text. setButtonText and
 * invalidateAll both raise bit 0x1 and request a rebind. executeBindings takes the flags under the
 * lock, sets the text on generalButton when that bit is set, and then runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout activity_registration (tag "layout/activity_registration_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivityRegistrationBinding2 extends app.databinding.ActivityRegistrationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 to 4 are the ids listed below, and 5 is the included binding
    // placed under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {5}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.general_button, 1);
    sViewsWithIds.put(R.id.overlay, 2);
    sViewsWithIds.put(R.id.overlay_logo, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  /**
   * Every bit is set at first, so the binding reports pending work until a pass clears it.
   */
  private long mDirtyFlags = -1;

  public ActivityRegistrationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityRegistrationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is passed second, before slots 2 to 4, to follow the parent constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (app.databinding.ToolbarBinding) bindings[5]
        , (android.view.View) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Links the included binding as a child so its rebind requests pass through this binding.
    setContainedBinding(this.offlineOnlineBanner);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the value first, then raises bit 0x1 under the lock, so a pass on another thread sees
   * the new text once it sees the bit.
   */
  @Override
  public void setButtonText(@Nullable java.lang.String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      // OR keeps any other bit already pending instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment sets only bit 0x1, the one bit executeBindings checks.
      mDirtyFlags = 0x1L;
    }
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
    // A pending included bar also counts, even when this binding's flags are zero.
    if (offlineOnlineBanner.hasPendingBindings()) {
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
    // Read after the flags are taken. For example, setButtonText("Next") sets the flags to 0x1,
    // and the next pass calls generalButton.setText("Next"). The first pass after construction
    // also has bit 0x1 set, so it passes null if no text was given.
    java.lang.String buttonText = mButtonText;
    if ((dirtyFlags & 0x1L) != 0) {
      this.generalButton.setText(buttonText);
    }
    // Runs the included binding's pending work within this same pass.
    executeBindingsOn(offlineOnlineBanner);
  }
}
