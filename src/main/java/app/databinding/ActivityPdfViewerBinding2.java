/*
 * Concrete binding for the PDF viewer layout. The public constructor scans the root view once
 * through mapBindings and passes the toolbar and the included bar's binding to the abstract
 * parent. It then registers the included binding and marks everything dirty. The layout has no
 * variables, so each rebind pass only clears the dirty flag and forwards to the included binding.
 * invalidateAll, hasPendingBindings and executeBindings all cascade into that child.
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
 * Binding of layout activity_pdf_viewer (tag "layout/activity_pdf_viewer_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivityPdfViewerBinding2 extends app.databinding.ActivityPdfViewerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 the toolbar found by id, and 2 the binding of the layout
    // included in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {2}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityPdfViewerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityPdfViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[1]
        , (app.databinding.ToolbarBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Registers the included binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbarLayout);
    // Clears the layout tag from the root, then stores this binding on it so later lookups from
    // the view find this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Also dirties the child, so a full refresh reaches the included bar too.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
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
    // Runs the child's pending bindings inside this pass rather than on a separate frame.
    executeBindingsOn(toolbarLayout);
  }
}
