/*
 * Concrete binding for the product video layout. Construction scans the root once through
 * mapBindings and hands the back button, the player view and the included bar's binding to the
 * parent. It then links the included binding and requests a first bind. With no variables
 * declared, every rebind only resets the flag and drives the included binding, and the invalidate
 * and pending checks follow it as well.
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
 * Binding of layout activity_product_video (tag "layout/activity_product_video_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivityProductVideoBinding2 extends app.databinding.ActivityProductVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 and 2 are the ids listed below, and 3 is the binding of the
    // layout included under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {3}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.player_view, 2);
  }

  /**
   * All bits start set, so the binding reports pending work before the constructor narrows the
   * flags to 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityProductVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityProductVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.media3.ui.PlayerView) bindings[2]
        , (app.databinding.ToolbarBinding) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Makes the included binding a child, so its requests to rebind are passed up to this binding.
    setContainedBinding(this.toolbar);
    // The root's layout tag is cleared first, then this binding is stored on the root so it can be
    // looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Cascades the invalidation so the included bar is refreshed on the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
      return true;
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
    // Executes the child's bindings now instead of waiting for its own frame callback.
    executeBindingsOn(toolbar);
  }
}
