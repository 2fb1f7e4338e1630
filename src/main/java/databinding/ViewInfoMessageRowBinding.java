/*
 * Binds an info message row from a BaseViewModel. Two text views get the model's title and
 * description, and the action button gets its button text, with a fallback label when the model
 * has none. Unlike the other bindings here, it extends ViewDataBinding directly and declares the
 * button, the view model field and its getter itself. setVariable with id 140 leads to
 * setViewModel, which registers the model in local field 0. Two dirty bits exist: 0x1 for a model
 * change and 0x2 for invalidateAll.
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

/**
 * Info message row (layout view_info_message_row): title, description and an action button.
 */
public class ViewInfoMessageRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel mViewModel;

  /**
   * Stores the button before the view-array constructor, which calls this one first, clears the
   * button's tag.
   */
  private ViewInfoMessageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }


  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no ids listed, mapBindings places views only by their binding tags: the two text views
    // go in slots 1 and 2 and the button in slot 3, making 4 slots with the root.
    sViewsWithIds = null;
  }

  @NonNull
  private android.widget.TextView mboundView1;

  @NonNull
  private android.widget.TextView mboundView2;

  private long mDirtyFlags = -1;

  public ViewInfoMessageRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewInfoMessageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding under the same id that setVariable maps to the view
    // model.
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only fieldId 0 marks the row dirty; a notification for any other property of the model
        // is ignored.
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
    // Read after the lock is released, so the pass uses whichever model is current when it runs.
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel = mViewModel;
    // The mask 0x3 covers both bits. After setViewModel the flags hold 0x1, after invalidateAll
    // they hold 0x2, and either one makes the pass set all three texts.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getTitle() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getDescription() : null);
      // With no button text the layout's own label is shown again, not the previous model's.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModel != null && viewModel.getButtonText() != null ? viewModel.getButtonText() : this.actionButton.getResources().getString(R.string.state_action_button));
    }
  }
}
