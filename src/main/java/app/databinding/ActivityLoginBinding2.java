/*
 * Concrete binding for the login layout that maps the root, eight views by id and the included
 * offline/online bar, passes them to the abstract base that holds them, and registers the bar as a
 * child binding. It has no variables of its own, so its invalidate, pending check and rebind only
 * keep the dirty flags and forward to the bar.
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
 * Binding of layout activity_login (tag "layout/activity_login_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivityLoginBinding2 extends app.databinding.ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: the root at 0, the ids at 1 to 8 and the include at 9, which belongs to the root
    // view.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {9}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aldi_toolbar, 1);
    sViewsWithIds.put(R.id.forgot_password_textview, 2);
    sViewsWithIds.put(R.id.login_error_view, 3);
    sViewsWithIds.put(R.id.overlay_logo, 4);
    sViewsWithIds.put(R.id.password_input, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.sign_in_button, 7);
    sViewsWithIds.put(R.id.user_id_input, 8);
  }

  private long mDirtyFlags = -1;

  public ActivityLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base parameters are in name order, so slot 9, the bar, goes fourth, between the error
    // view from slot 3 and the loader from slot 4; the other slots follow in order.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (databinding.LoginFooter) bindings[9]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[5]
        , (android.widget.ScrollView) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[7]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Registers the bar as a child before invalidateAll below reaches it.
    setContainedBinding(this.offlineOnlineBanner);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child too means one full invalidate refreshes the bar as well as this
    // binding.
    offlineOnlineBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending bar counts as pending here, even when this binding's own flags are clear.
    if (offlineOnlineBanner.hasPendingBindings()) {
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
    // Own flags are cleared without being read, since no view here depends on data; the bar's
    // bindings then run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(offlineOnlineBanner);
  }
}
