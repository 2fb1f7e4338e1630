/*
 * Carries one bindable BaseViewModel for the layout to read and exposes no views as fields.
 * setViewModel is abstract, and getViewModel returns mViewModel, which is null until something
 * writes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel;

/**
 * Offline/online banner (layout view_offline_online_bar): one text line whose text and background
 * colour come from the bound BaseViewModel.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel mViewModel;

  /**
   * No views are passed in, so callers reach the layout only through getRoot().
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel);

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel getViewModel() {
    return mViewModel;
  }
}
