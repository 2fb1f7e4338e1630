/*
 * Binds the change password fragment layout: mapBindings finds two password inputs, three text
 * views and a button in slots 1 to 6. Two string variables drive the forgot password text and the
 * submit button label. Each setter stores its value, sets its own dirty bit and requests a rebind;
 * executeBindings then copies and clears the bits under the lock and updates only the views whose
 * bits were set. The variables can be set only through these typed setters, since setVariable
 * reports every id as not handled.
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
 * Binding of layout fragment_change_password (tag "layout/fragment_change_password_0"): finds the views by id; setting a variable rebinds the views that show it.
 */
public class FragmentChangePasswordBinding extends app.databinding.ChangePasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etv_current_password, 1);
    sViewsWithIds.put(R.id.etv_new_password, 2);
    sViewsWithIds.put(R.id.tv_password_error, 3);
    sViewsWithIds.put(R.id.ivw_forgot_password, 4);
    sViewsWithIds.put(R.id.tv_submit_error, 5);
    sViewsWithIds.put(R.id.btn_next, 6);
  }

  private long mDirtyFlags = -1;

  public FragmentChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setForgotPasswordText(@Nullable String forgotPasswordText) {
    // Stores into the field the superclass declares; bit 0x1 marks the forgot password text view
    // for update.
    this.mForgotPasswordText = forgotPasswordText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setUpdatePasswordText(@Nullable String updatePasswordText) {
    this.mUpdatePasswordText = updatePasswordText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both variable bits, so the next pass reapplies both texts even if neither setter
      // ran.
      mDirtyFlags = 0x3L;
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
    // Reading and clearing in one synchronized block means a setter called during the pass sets
    // its bit again for the next pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setForgotPasswordText alone the flags are 0x1, so only this view is updated;
    // after both setters they are 0x3 and both branches run.
    if ((dirtyFlags & 0x1L) != 0) {
      String value = mForgotPasswordText;
      ivwForgotPassword.setText(value);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      String value = mUpdatePasswordText;
      btnNext.setText(value);
    }
  }
}
