/*
 * Binds the base dialog layout. The constructor maps the message, the primary and secondary
 * buttons, the subtitle and the title into a six-slot array and passes them to the superclass
 * already typed. The layout has no variables or includes, so invalidation only sets a dirty bit
 * and executeBindings only clears it, each under the object's lock.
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
 * Binding of layout dialog_base_aldi (tag "layout/dialog_base_aldi_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class DialogBaseAldiBinding extends app.databinding.DialogBaseAldiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Id to slot: message 1, primary button 2, secondary button 3, subtitle 4, title 5. Slot 0 is
    // the root, which gives the six slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_text, 1);
    sViewsWithIds.put(R.id.primary_button, 2);
    sViewsWithIds.put(R.id.secondary_button, 3);
    sViewsWithIds.put(R.id.subtitle_view, 4);
    sViewsWithIds.put(R.id.title_text, 5);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until the first execution clears the
   * flags.
   */
  private long mDirtyFlags = -1;

  public DialogBaseAldiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogBaseAldiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are handed on in slot order, from 1 to 5. The root in slot 0 is not passed to the
    // superclass.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so that it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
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
    // Returns false for every id, since this layout takes no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
