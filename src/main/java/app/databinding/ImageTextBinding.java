/*
 * Concrete binding for a constraint layout with an image and a text view and no variables. The
 * constructor maps three view slots, hands them to the superclass and schedules one initial pass,
 * and that pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class ImageTextBinding extends ImageTextBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    // These are mapping slot indexes for views found by id; slot 0 is the root, so the ids start
    // at 1.
    SPARSE_VIEW_IDS.put(R.id.image, 1);
    SPARSE_VIEW_IDS.put(androidx.media.R.id.text, 2);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 1. executeBindings clears it to
   * 0, and any nonzero value counts as pending.
   */
  private long dirtyFlags = -1L;
  public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings returns an array of 3 slots filled from the view tree; the private constructor
    // casts each slot to its view type.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, SPARSE_VIEW_IDS));
  }
  private ImageTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tag that mapping read from the root, then setRootTag links the root view to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
