/*
 * Concrete binding of the range filter layout for SliderSubfilterBinding. It maps the apply and
 * clear buttons, the min and max labels and values, the range seek bar and the toolbar by id, and
 * takes the included view_offline_online_bar as toolbarContainer. The apply and clear texts are
 * its only bound values: each setter stores the text, marks the binding dirty and requests a
 * rebind. executeBindings then writes both texts into the buttons through the button adapters
 * before running the included binding.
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
 * Binding of layout activity_subfilter_slider (tag "layout/activity_subfilter_slider_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ActivitySubfilterSliderBinding extends app.databinding.SliderSubfilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: the root at 0, the views by id at 1 to 8, and the included layout at 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {9}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apply_button, 1);
    sViewsWithIds.put(R.id.clear_button, 2);
    sViewsWithIds.put(R.id.max_label, 3);
    sViewsWithIds.put(R.id.max_value, 4);
    sViewsWithIds.put(R.id.min_label, 5);
    sViewsWithIds.put(R.id.min_value, 6);
    sViewsWithIds.put(R.id.range_seekbar, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }

  private long mDirtyFlags = -1;

  public ActivitySubfilterSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count covers slots 0 to 9. For example, range_seekbar lands in bindings[7] and reaches
    // the base class as the seek bar argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySubfilterSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[7]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[8]
        , (app.databinding.ToolbarBinding) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // Ties the included binding to this one as its container.
    setContainedBinding(this.toolbarContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setApplyText(@Nullable java.lang.String applyText) {
    // The text is stored before the flag is set, so the pass that the flag triggers reads the new
    // text.
    this.mApplyText = applyText;
    synchronized(this) {
      // One bit serves both texts, so either setter rewrites both buttons on the next pass.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setClearText(@Nullable java.lang.String clearText) {
    this.mClearText = clearText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The included binding is invalidated too, so both rebind together.
    toolbarContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding is also pending when only the included binding has work left.
    if (toolbarContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Texts arrive only through the two setters; setVariable refuses every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the adapters run, so a setter called during the pass marks the
      // binding dirty again.
      mDirtyFlags = 0;
    }
    // Both texts are written on every pass, whichever one changed; a null text goes to the adapter
    // as it is.
    app.databinding.adapters.ButtonBindingAdapters.bindPrimaryButtonViewText(this.applyButton, mApplyText);
    app.databinding.adapters.ButtonBindingAdapters.bindSecondaryButtonViewText(this.clearButton, mClearText);
    // Runs the included binding last, after this binding's own views.
    executeBindingsOn(toolbarContainer);
  }
}
