/*
 * Binds the registration username layout: a root, four views by id and six included checkbox rows,
 * each with its own binding. Construction maps eleven slots, hands the views and child bindings to
 * the base class, and attaches each child with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings then forward to all six children, while this binding's
 * own pass only clears its dirty bit.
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
 * Binding of layout fragment_registration_username (tag "layout/fragment_registration_username_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentRegistrationUsernameBinding extends app.databinding.FragmentRegistrationUsernameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: 0 the root, 1 to 4 the ids below, 5 to 10 the includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // All six includes sit directly under the root (index 0) and use the same row layout, filling
    // slots 5 to 10 in order.
    sIncludes.setIncludes(0, new String[] {"view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox"}, new int[] {5, 6, 7, 8, 9, 10}, new int[] {R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.n_l_d_m_type_error_message, 1);
    sViewsWithIds.put(R.id.error_message, 2);
    sViewsWithIds.put(R.id.et_username, 3);
    sViewsWithIds.put(R.id.type_error_message, 4);
  }

  private long mDirtyFlags = -1;

  public FragmentRegistrationUsernameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentRegistrationUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (databinding.ViewLabelCheckboxBinding) bindings[5]
        , (databinding.ViewLabelCheckboxBinding) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[3]
        , (databinding.ViewLabelCheckboxBinding) bindings[7]
        , (databinding.ViewLabelCheckboxBinding) bindings[8]
        , (databinding.ViewLabelCheckboxBinding) bindings[9]
        , (databinding.ViewLabelCheckboxBinding) bindings[10]
        , (android.widget.TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Attaching each child routes a rebind requested by that child through this binding; the
    // fields must already be set by the base constructor above.
    setContainedBinding(this.combinedCheckbox);
    setContainedBinding(this.dm);
    setContainedBinding(this.nls);
    setContainedBinding(this.nlsdm);
    setContainedBinding(this.pp);
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the same bit as invalidateAll, so setting a view model schedules a pass, which only
      // reaches the children.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Each child is invalidated too, so after construction or a reset every included row is
    // rebound, not just this binding.
    combinedCheckbox.invalidateAll();
    dm.invalidateAll();
    nls.invalidateAll();
    nlsdm.invalidateAll();
    pp.invalidateAll();
    tc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own bits are checked first, then each child in a fixed order; the first pending one ends the
    // search.
    if (combinedCheckbox.hasPendingBindings()) {
      return true;
    }
    if (dm.hasPendingBindings()) {
      return true;
    }
    if (nls.hasPendingBindings()) {
      return true;
    }
    if (nlsdm.hasPendingBindings()) {
      return true;
    }
    if (pp.hasPendingBindings()) {
      return true;
    }
    if (tc.hasPendingBindings()) {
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
    // Runs each child's pending bindings in the same order after this binding's bits are cleared;
    // a child with nothing pending is left as it is.
    executeBindingsOn(combinedCheckbox);
    executeBindingsOn(dm);
    executeBindingsOn(nls);
    executeBindingsOn(nlsdm);
    executeBindingsOn(pp);
    executeBindingsOn(tc);
  }
}
