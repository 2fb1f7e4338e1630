/*
 * Binds a form layout with email and password inputs, a link, an info message and a submit button,
 * passing them to BaseLoginFormBinding. It also binds two strings, the link text and the submit
 * button text. Each setter stores its value, sets its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and pushes
 * each text through ButtonBindingAdapters, but only when that text's bit or the full-rebind bit
 * 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_hu.R;

public class FragmentChangeEmailBinding extends BaseLoginFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1;

  public FragmentChangeEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        includedLayouts, viewIdMap));
  }

  static {
    // Slots 1 and 2, the link and the submit button, are not in viewIdMap. They are found through
    // their binding tags, which is why the constructor clears those tags.
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.top_separator, 3);
    viewIdMap.put(R.id.email_edittext, 4);
    viewIdMap.put(R.id.password_edittext, 5);
    viewIdMap.put(R.id.info_message, 6);
  }

  private FragmentChangeEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components
            .edittextlayout.EditTextLayout) bindings[4], (de.lorbevik.business
        .android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.constraintlayout
            .widget.ConstraintLayout) bindings[0], (de.lorbevik.business
        .android.aldi_at_ahead.presentation.reusable_components.edittextlayout
            .EditTextLayout) bindings[5], (android.view.View) bindings[3], (de
        .lorbevik.business.android.aldi_at_ahead.presentation.reusable_components
        .general_button.PrimaryButton) bindings[2]);
    this.forgotPasswordButton.setTag(null);
    this.rootLayout.setTag(null);
    this.submitButton.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x4 is set, and both text checks in executeBindings include it, so the first pass
      // writes both texts even while they are null.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 44 and 137 are the ids the two setters notify. Any other id returns false, and a non-String
    // value fails at the cast.
    if (44 == variableId) {
      setForgotPasswordText((String) variable);
    }
    else if (137 == variableId) {
      setSubmitButtonText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed in one locked step, so a setter that runs meanwhile sets its
    // bit for the next pass instead of having it lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String secondaryText = mSubmitButtonText;
    java.lang.String primaryText = mForgotPasswordText;
    // flag bits: 0x1 primary text, 0x2 secondary text, 0x4 full rebind
    long dirtyFlags1 = dirtyFlags & 6;
    // Mask 5 keeps 0x1 and 0x4, so flags of 0x2 alone skip this call.
    if ((dirtyFlags & 5) != 0) {
      ButtonBindingAdapters.bindAldiLinkText(this.forgotPasswordButton, primaryText);
    }
    if (dirtyFlags1 != 0) {
      ButtonBindingAdapters.bindPrimaryButtonViewText(this.submitButton, secondaryText);
    }
  }

  @Override
  public void setForgotPasswordText(@Nullable java.lang.String PrimaryText) {
    // The field is written before the flag is set under the lock, so a pass that sees 0x1 also
    // reads the new text.
    this.mForgotPasswordText = PrimaryText;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies id 44, the same id that setVariable routes to this setter.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubmitButtonText(@Nullable java.lang.String SecondaryText) {
    this.mSubmitButtonText = SecondaryText;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }
}
