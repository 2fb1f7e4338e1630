/*
 * Binds the toolbar layout. A ToolbarViewModel supplies the title and up to three icon resource
 * ids, and a zero id hides the matching icon. setViewModel and invalidateAll each set a different
 * dirty bit. executeBindings tests both bits together, so either one leads to a full write of the
 * title, icons, visibilities and the second right icon's description.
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
import app.databinding.AldiToolbarBinding;

/**
 * Binding of layout toolbar_aldi (tag "layout/toolbar_aldi_0").
 */
public class ToolbarAldiBinding extends AldiToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button is mapped by id. mapBindings fills slots 1, 2, 3 and 5 from the layout's
    // binding tags, giving six slots with the root at 0.
    sViewsWithIds.put(R.id.button, 4);
  }

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1;

  public ToolbarAldiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ToolbarAldiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[5]);
    // The title view, held privately because only executeBindings writes it.
    this.mboundView2 = (android.widget.TextView) bindings[2];
    // The binding tags are cleared once the views are mapped.
    this.mboundView2.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.secondRightIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, apart from setViewModel's 0x1; executeBindings checks mask 0x3, so both
      // paths trigger the same writes.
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
      // 140 is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
      // false, telling the caller the variable was not taken.
      case 140:
        setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding of the variable change, then schedules the rebind.
    notifyPropertyChanged(140);
    super.requestRebind();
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
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel viewModel = mViewModel;
    String viewModelTitle = null;
    int viewModelLeftIcon = 0;
    int viewModelRightIcon = 0;
    int viewModelSecondRightIcon = 0;
    String viewModelSecondRightIconDescription = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null view model the defaults stay: title null and all icon ids 0, so all three
      // icons end up GONE.
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
        viewModelLeftIcon = viewModel.getLeftIcon();
        viewModelRightIcon = viewModel.getRightIcon();
        viewModelSecondRightIcon = viewModel.getSecondRightIcon();
        viewModelSecondRightIconDescription = viewModel.getSecondRightIconDescription();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
      this.leftIcon.setImageResource(viewModelLeftIcon);
      // An id of 0 means no icon: e.g. getLeftIcon() returning 0 gives setImageResource(0), which
      // leaves no drawable, and GONE; any nonzero id shows the view.
      this.leftIcon.setVisibility(viewModelLeftIcon == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
      this.rightIcon.setImageResource(viewModelRightIcon);
      this.rightIcon.setVisibility(viewModelRightIcon == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
      this.secondRightIcon.setImageResource(viewModelSecondRightIcon);
      // Only the second right icon gets a content description from the view model.
      this.secondRightIcon.setContentDescription(viewModelSecondRightIconDescription);
      this.secondRightIcon.setVisibility(viewModelSecondRightIcon == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
  }
}
