/*
 * Binding for the image viewer list layout that maps the root and three views by id (a pager, its
 * label and a close button) into final fields, with no variables. Construction runs in this order:
 * map the slots, store the views, retag the root, then queue the first pass. Afterwards rebinds
 * only clear the dirty flags, because no view text or state comes from data.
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
 * Binding of layout activity_image_viewer_list (tag "layout/activity_image_viewer_list_0"): the image pager, its page number and the close button.
 */
public class ActivityImageViewerListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  @NonNull
  public final android.widget.TextView pageLabel;

  @NonNull
  public final android.widget.ImageView closeButton;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so mapBindings needs four slots for these three ids.
    sViewsWithIds.put(R.id.image_viewer_pager, 1);
    sViewsWithIds.put(R.id.image_viewer_page_label, 2);
    sViewsWithIds.put(R.id.image_viewer_close_button, 3);
  }

  /**
   * Every bit is set at the start, so hasPendingBindings stays true until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivityImageViewerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityImageViewerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.pager = (androidx.viewpager.widget.ViewPager) bindings[1];
    this.pageLabel = (android.widget.TextView) bindings[2];
    this.closeButton = (android.widget.ImageView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The root's old tag was cleared just above; setRootTag now stores this binding there.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single bit and queues a pass, which here only clears it again.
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
   * No variables exist, so any id returns false.
   */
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
