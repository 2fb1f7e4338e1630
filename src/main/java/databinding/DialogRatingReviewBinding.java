/*
 * Binds the rating review dialog layout, which has one primary button, a text view and a title,
 * onto the superclass. mapBindings fills four slots, with the root at slot 0 and the three ids at
 * slots 1 to 3. The private constructor casts and forwards them in that order. It carries no
 * variables, so its dirty flag only tracks whether an empty rebind is still pending.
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
 * Binding of layout dialog_rating_review (tag "layout/dialog_rating_review_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class DialogRatingReviewBinding extends app.databinding.DialogAcceptBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button1, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  private long mDirtyFlags = -1;

  public DialogRatingReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 equals the root plus the three mapped ids; each slot number in sViewsWithIds must
    // stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogRatingReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so the binding can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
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
