package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * One tab of the navigation bar (layout view_navigation_bar_tab): the tab label (selected state
 * from the model) and the basket counter badge.
 */
public abstract class NavigationBarTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView basketCounter;

  @Bindable
  protected navigation.NavigationPageModel mModel;

  protected NavigationBarTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView basketCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketCounter = basketCounter;
  }

  public abstract void setModel(@Nullable navigation.NavigationPageModel model);

  @Nullable
  public navigation.NavigationPageModel getModel() {
    return mModel;
  }
}
