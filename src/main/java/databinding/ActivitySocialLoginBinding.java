/*
 * Concrete binding of the social login layout for the LoaderToolbarBinding base. A static table
 * maps six view ids to slots, mapBindings fills the slots from the root, and the private
 * constructor passes them to the base class in its parameter order. With no variables or watched
 * fields, executeBindings only clears the pending flag.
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
 * Binding of layout activity_social_login (tag "layout/activity_social_login_0"): finds the views
 * by id for the LoaderToolbarBinding that the social login screen takes.
 */
public class ActivitySocialLoginBinding extends app.databinding.LoaderToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; every view is found by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers must match the casts in the constructor. For example, primary_button at 2
    // goes in as the button argument.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.primary_button, 2);
    sViewsWithIds.put(R.id.header_view, 3);
    sViewsWithIds.put(R.id.footer_view, 4);
    sViewsWithIds.put(R.id.loader, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  private long mDirtyFlags = -1;

  public ActivitySocialLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySocialLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[5]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pass as due; requestRebind schedules executeBindings.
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
    // The layout has no variables, so every id is refused.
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
