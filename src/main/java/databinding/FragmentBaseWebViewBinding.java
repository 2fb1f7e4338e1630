/*
 * Binds the web page fragment layout by collecting its toolbar, web view, overlay and loader into
 * slots 1 to 4. It passes them to the superclass in the order overlay, loader, toolbar, web view.
 * It also keeps the root LinearLayout in its own field. No variables are bound, so the rebind
 * cycle only sets and clears a single dirty bit.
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
 * Binding of layout fragment_base_web_view (tag "layout/fragment_base_web_view_0"): the web page
 * screens' toolbar, web view, and the overlay with its loader over the page.
 */
public class FragmentBaseWebViewBinding extends app.databinding.WebViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.overlay_view, 3);
    sViewsWithIds.put(R.id.loader, 4);
  }

  /**
   * Slot 0 of the mapped array, cast to LinearLayout, so the layout's root must be a LinearLayout
   * or the cast fails.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentBaseWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentBaseWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass arguments do not follow slot order: slot 3 (overlay) comes first and slot 2 (web
    // view) last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[1]
        , (android.webkit.WebView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Any id returns false, since the layout declares no variables.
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
