/*
 * Binds a layout with three root views (a text, a see-more button and a see-less button) and
 * writes two nullable strings onto the two buttons. Each setter stores its string, ORs in its own
 * dirty bit and requests a rebind, while invalidateAll sets a separate bit for all views.
 * executeBindings takes and clears the bits under the lock, then updates only the buttons whose
 * own bit or the all-views bit is set; the text view is handed out as a field and is not written
 * here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout view_see_more_right_text, which has several root views (tags "layout/view_see_more_right_text_0", "_1", ...).
 * The three roots are the text, the see more button and the see less button; the two button
 * texts are its variables.
 */
public class ViewSeeMoreRightTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView seeMoreButton;

  @NonNull
  public final android.widget.TextView seeLessButton;

  @Nullable
  private String mSeeMoreText;

  @Nullable
  private String mSeeLessText;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  /**
   * Takes the root views as an array. mapBindings returns them in slots 0 to 2, and roots[0]
   * becomes the superclass root, so the array needs at least one view.
   */
  public ViewSeeMoreRightTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private ViewSeeMoreRightTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0);
    this.textView = (android.widget.TextView) bindings[0];
    this.seeMoreButton = (android.widget.TextView) bindings[1];
    this.seeLessButton = (android.widget.TextView) bindings[2];
    // Tags every root with this binding, not only the first one.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // The two strings can only be set through their setters; setVariable takes none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setSeeMoreText(@Nullable String seeMoreText) {
    this.mSeeMoreText = seeMoreText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  public void setSeeLessText(@Nullable String seeLessText) {
    this.mSeeLessText = seeLessText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 see more text, 0x2 see less text, 0x4 everything.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.seeMoreButton, mSeeMoreText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.seeLessButton, mSeeLessText);
    }
  }
}
