/*
 * Binds the PDF viewer layout: mapBindings puts the root in slot 0 and four id'd views in slots 1
 * to 4. The private constructor passes them to the superclass as a loader view, a Button, an
 * ImageView and a Button. No expression is bound here, so each method only manages the dirty-flag
 * word that marks a pending bind pass.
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
 * Binding of layout fragment_pdf_viewer (tag "layout/fragment_pdf_viewer_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentPdfViewerBinding extends app.databinding.FragmentPdfViewerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order the superclass constructor expects: loader, next button, image,
    // previous button.
    sViewsWithIds.put(R.id.loading_view, 1);
    sViewsWithIds.put(R.id.next_button, 2);
    sViewsWithIds.put(R.id.pdf_image, 3);
    sViewsWithIds.put(R.id.previous_button, 4);
  }

  private long mDirtyFlags = -1;

  public FragmentPdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[4]);
    ((View) bindings[0]).setTag(null);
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

  /**
   * No variable exists here; every id gets false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Called from the scheduled pass; resetting to 0 ends the pending state that the constructor's
   * invalidateAll started.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
