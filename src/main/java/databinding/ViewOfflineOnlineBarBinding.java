/*
 * Shows a BaseViewModel in the root TextView of layout view_offline_online_bar: its title becomes
 * the text, and a nonzero background color is resolved as a color resource. setViewModel stores
 * the model, observes it as local field 0, notifies listeners of variable 140 and schedules a
 * rebind. A change notice with field id 0, which data binding uses for all properties, sets bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings clears both bits and rewrites the view
 * when either was set.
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
import app.databinding.ToolbarBinding;

/**
 * Binding of layout view_offline_online_bar (tag "layout/view_offline_online_bar_0").
 */
public class ViewOfflineOnlineBarBinding extends LoginFooter {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because the root itself is the only bound view and it reaches the array through its
    // binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView mboundView0;

  private long mDirtyFlags = -1;

  public ViewOfflineOnlineBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot, holding the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewOfflineOnlineBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the view model.
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind and, with the model's 0x1, falls inside the 0x3 mask in
      // executeBindings.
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
      case 140:
        // The cast throws ClassCastException if id 140 is given an object that is not a
        // BaseViewModel.
        setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel) {
    // Makes the model local field 0, so its change notices reach onFieldChange, and stops
    // observing the model set before.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells this binding's listeners that variable 140 changed before the rebind is scheduled.
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only field id 0, the notice for all properties, marks the bar dirty; a notice about one
        // named property is ignored and returns false.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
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
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel = mViewModel;
    String viewModelTitle = null;
    int viewModelBackgroundColor = 0;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the bar is written;
    // after a model change they are 0x1, and 0x1 & 0x3 = 1, so it is written as well. A null model
    // gives a null title and color 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
        viewModelBackgroundColor = viewModel.getBackgroundColor();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTitle);
      // getBackgroundColor is used as a color resource id and resolved through
      // ContextCompat.getColor. A value of 0 skips that lookup and leaves the background as it
      // was, so switching to a model without a color keeps the earlier color.
      if (viewModelBackgroundColor != 0) {
        this.mboundView0.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelBackgroundColor));
      }
    }
  }
}
