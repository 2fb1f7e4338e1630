/*
 * Binds layout view_walkthrough to four views: the root LinearLayout and the image, title and
 * description inside it. mapBindings fills a four-slot array where slot 0 is the root, and the
 * static map puts walkthrough_image, walkthrough_title and walkthrough_description at slots 1 to
 * 3. The private constructor casts each slot to its view type and stores it in a final field. The
 * root's layout tag is then cleared, the binding is registered on the root and a rebind is
 * requested. That rebind only resets the dirty flags, since the layout has no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * One walkthrough page (layout view_walkthrough): image card, title and description.
 */
public class ViewWalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout walkthroughContent;

  @NonNull
  public final android.widget.ImageView walkthroughImage;

  @NonNull
  public final android.widget.TextView walkthroughTitle;

  @NonNull
  public final android.widget.TextView walkthroughDescription;

  /**
   * Receives the views already cast; the three-argument super call sets up the root and zero
   * observable fields.
   */
  private ViewWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout walkthroughContent, android.widget.ImageView walkthroughImage, android.widget.TextView walkthroughTitle, android.widget.TextView walkthroughDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walkthroughContent = walkthroughContent;
    this.walkthroughImage = walkthroughImage;
    this.walkthroughTitle = walkthroughTitle;
    this.walkthroughDescription = walkthroughDescription;
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.walkthrough_image, 1);
    sViewsWithIds.put(R.id.walkthrough_title, 2);
    sViewsWithIds.put(R.id.walkthrough_description, 3);
  }

  private long mDirtyFlags = -1;

  public ViewWalkthroughBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewWalkthroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    // The tag that mapBindings read to find the root is cleared now that the view is held in
    // walkthroughContent; setRootTag then stores this binding on the root.
    this.walkthroughContent.setTag(null);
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
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
