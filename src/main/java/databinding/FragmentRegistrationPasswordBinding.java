/*
 * Maps the registration password layout's root and three views by id into a four-slot array and
 * passes them to the base class; the two setters store their values and schedule a rebind, but
 * executeBindings only clears the dirty bit, so neither value reaches a view through this binding.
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
 * Binding of layout fragment_registration_password (tag "layout/fragment_registration_password_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentRegistrationPasswordBinding extends app.databinding.RegistrationPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index order fixes the constructor's casts: 1 is the forgot-password text, 2 the
    // StrengthFinder, 3 the password field.
    sViewsWithIds.put(R.id.forgot_password_textview, 1);
    sViewsWithIds.put(R.id.password_error, 2);
    sViewsWithIds.put(R.id.password_layout, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentRegistrationPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentRegistrationPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setSocial(@Nullable java.lang.Boolean social) {
    // Both setters share dirty bit 0x1, the same bit invalidateAll uses, so either one alone makes
    // hasPendingBindings true until the next pass.
    this.mSocial = social;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setForgotPasswordText(@Nullable java.lang.String forgotPasswordText) {
    this.mForgotPasswordText = forgotPasswordText;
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
    // Variables are set through the typed setters; the id-based path accepts none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroing the bits is the whole pass: no view takes mSocial or mForgotPasswordText here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
