/*
 * Concrete binding for the checkout email request layout that maps the root plus four views by id
 * into the slots its superclass stores, and turns two text variables into view updates. Each
 * setter stores its value, sets the one shared dirty bit and asks for a rebind. executeBindings
 * later clears the flags and, if that bit was set, pushes both texts to their views together. The
 * texts are reached only through their typed setters, since setVariable accepts no id.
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
 * Binding of layout activity_checkout_request_email (tag "layout/activity_checkout_request_email_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivityCheckoutRequestEmailBinding extends databinding.ActivityCheckoutRequestEmailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings fills; slot 0 is the root, so five slots are
    // mapped in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.email_field, 2);
    sViewsWithIds.put(R.id.header_text, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  private long mDirtyFlags = -1;

  public ActivityCheckoutRequestEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCheckoutRequestEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands slots 1 to 4 to the superclass in the order its parameters expect, then clears the tag
    // on the slot-0 view before setRootTag stores this binding on the root.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setConfirmButtonText(@Nullable java.lang.String confirmButtonText) {
    this.mConfirmButtonText = confirmButtonText;
    synchronized(this) {
      // Both setters share bit 0x1, so changing either text rewrites both the button text and the
      // field title on the next pass.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setEmailLabel(@Nullable java.lang.String emailLabel) {
    this.mEmailLabel = emailLabel;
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
    // Returns false for every id, so generic callers cannot set the two texts; the typed setters
    // must be used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a setter that runs during the view updates
    // sets the bit again and queues another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: setEmailLabel leaves the flags at 0x1; 0x1 & 0x1 is non-zero, so the button text is
    // also reapplied from its current field value.
    if ((dirtyFlags & 0x1L) != 0) {
      app.databinding.adapters.ButtonBindingAdapters.bindPrimaryButtonText(confirmButton, mConfirmButtonText);
      emailField.setTitle(mEmailLabel);
    }
  }
}
