/*
 * Shows a NavigationPageModel in one tab: its label goes into an unnamed TextView, and its
 * selected state sets that view's selected flag. setModel or setVariable with id 70 stores the
 * model and observes it as local field 0. A change notice from the model comes back through
 * onFieldChange and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings copies and
 * clears the bits, then rewrites both values whenever either bit is set.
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
import app.databinding.NavigationBarTabBinding;

/**
 * Binding of layout view_navigation_bar_tab (tag "layout/view_navigation_bar_tab_0").
 */
public class ViewNavigationBarTabBinding extends NavigationBarTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // basket_counter goes to slot 2 and is handed to the parent constructor. Slot 1 is filled from
    // the layout's binding tag, since that view has no entry here.
    sViewsWithIds.put(R.id.basket_counter, 2);
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1;

  public ViewNavigationBarTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the label at 1 and basket_counter at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewNavigationBarTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class to keep one observed local field, the model.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // The view was found through its binding tag; clearing the tag leaves it free for other uses.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is kept apart from the model's bit 0x1, but both fall inside the 0x3 mask that
      // executeBindings checks.
      mDirtyFlags = 0x2L;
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
    switch (variableId) {
      // 70 is the variable id that setModel also passes to notifyPropertyChanged.
      case 70:
        setModel((navigation.NavigationPageModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable navigation.NavigationPageModel model) {
    // Registers the new model as local field 0, so its change notices reach onFieldChange; the
    // earlier model is no longer observed in that slot.
    updateRegistration(0, model);
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that variable 70 changed, before the rebind is scheduled.
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model is the one observed field: a change of its selection rebinds the tab.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    navigation.NavigationPageModel model = mModel;
    String modelLabel = null;
    boolean modelSelected = false;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both view values
    // are written. After only setModel they are 0x1, and 0x1 & 0x3 = 1, so they are written as
    // well.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves the label null and the tab unselected, which clears what an earlier
      // model had shown.
      if (model != null) {
        modelLabel = model.getLabel();
        modelSelected = model.isSelected();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
      this.mboundView1.setSelected(modelSelected);
    }
  }
}
