/*
 * Binding for a constraint layout with two separators, an instructions text and a PIN input,
 * declaring no variables. The constructor maps five slots, passes four to the superclass in its
 * declared order and keeps the root itself. It schedules one initial pass, which only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_hu.R;

public class PinEntryBinding extends PinEntryBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.top_separator, 1);
    SPARSE_VIEW_IDS.put(R.id.redeem_voucher_instructions, 2);
    SPARSE_VIEW_IDS.put(R.id.bottom_separator, 3);
    SPARSE_VIEW_IDS.put(R.id.pin_edittext, 4);
  }

  /**
   * Held here because the superclass constructor receives only the four child views.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public PinEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Five slots: 0 is the root, and 1 to 4 are the views listed by id.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, SPARSE_VIEW_IDS));
  }
  private PinEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Argument order follows the superclass constructor, so slot 3 comes first and slot 1 last.
    super(bindingComponent, view, 0
        , (View) bindings[3]
        , (EditTextLayout) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough: with no variables, 1 just means one pass is pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
