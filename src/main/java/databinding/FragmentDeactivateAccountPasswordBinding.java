/*
 * Binds the deactivate account password fragment layout: mapBindings finds the password input,
 * forgot password text and confirm button in slots 1 to 3. One string variable sets the confirm
 * button label. setConfirmButtonText stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock and applies the label when that bit
 * was set.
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
 * Binding of layout fragment_deactivate_account_password (tag "layout/fragment_deactivate_account_password_0"): finds the views by id; setting a variable rebinds the views that show it.
 */
public class FragmentDeactivateAccountPasswordBinding extends app.databinding.FragmentDeactivatePasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.password_input, 1);
    sViewsWithIds.put(R.id.forgot_password_button, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentDeactivateAccountPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDeactivateAccountPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setConfirmButtonText(@Nullable String confirmButtonText) {
    // Writes the field declared in the superclass; the text reaches the button only in the next
    // executeBindings pass.
    this.mConfirmButtonText = confirmButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only variable bit, so invalidating everything means reapplying the confirm
      // label.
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x1, so the first pass sets the button text
    // from the stored field even if the setter was never called.
    if ((dirtyFlags & 0x1L) != 0) {
      String value = mConfirmButtonText;
      confirmButton.setText(value);
    }
  }
}
