/*
 * Binding for a coordinator layout holding a fragment container, an overlay background and a
 * loader view, with no variables. It maps four slots, passes three to the superclass and keeps the
 * root itself. It schedules one initial pass, which only clears its pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_hu.R;

public class OverlayLoaderBinding extends OverlayLoaderBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.fragment_container, 1);
    SPARSE_VIEW_IDS.put(R.id.overlay_background, 2);
    SPARSE_VIEW_IDS.put(R.id.overlay_logo, 3);
  }

  /**
   * Kept here because the root slot is not passed to the superclass constructor.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Starts at -1. The constructor's invalidateAll sets it to 1 and executeBindings resets it to 0,
   * so hasPendingBindings is true only in between.
   */
  private long dirtyFlags = -1L;
  public OverlayLoaderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Four slots: 0 for the root and 1 to 3 for the views listed by id above.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, SPARSE_VIEW_IDS));
  }
  private OverlayLoaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings
      ) {
    super(bindingComponent, view, 0
        , (FrameLayout) bindings[1]
        , (View) bindings[2]
        , (AldiLoader) bindings[3]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag that mapping read from the root, then setRootTag attaches this binding to
    // that view.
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
