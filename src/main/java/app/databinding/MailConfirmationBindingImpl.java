/*
 * Finds the four views of the confirmation layout by id and puts one string, the login button
 * label, onto the button. The setter records the value and sets dirty bit 0x1, and requestRebind
 * schedules a pass. executeBindings then takes and clears the flags under the lock before it
 * writes the text outside the lock. invalidateAll sets the same bit, so the constructor's call
 * makes the first pass always write the label, even when it is null.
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
 * Binding of layout activity_registration_confirmation_email (tag "layout/activity_registration_confirmation_email_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class MailConfirmationBindingImpl extends app.databinding.MailConfirmationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root, so the views start at
    // slot 1.
    sViewsWithIds.put(R.id.confirmation_text_view, 1);
    sViewsWithIds.put(R.id.continue_as_guest_button, 2);
    sViewsWithIds.put(R.id.login_button, 3);
    sViewsWithIds.put(R.id.title_text_view, 4);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears the flags.
   */
  private long mDirtyFlags = -1;

  public MailConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[3]
        , (android.widget.TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, so a later bind on that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLoginButtonText(@Nullable java.lang.String loginButtonText) {
    this.mLoginButtonText = loginButtonText;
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
    // No variable id is handled, so the label can be set only through setLoginButtonText.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared; a set that lands now sets the bit again and causes another
    // pass.
    java.lang.String loginButtonText = mLoginButtonText;
    if ((dirtyFlags & 0x1L) != 0) {
      this.loginButton.setText(loginButtonText);
    }
  }
}
