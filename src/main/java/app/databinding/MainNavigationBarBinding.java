/*
 * Holds the five tab views of a navigation bar as final fields, set once by the constructor in
 * order from first to fifth. It has no bindable values and no inflate or bind factory, so
 * instances come from a subclass that finds the tabs and passes them in.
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

/**
 * Bottom navigation bar (layout view_navigation_bar): five tabs.
 */
public abstract class MainNavigationBarBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab firstButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab secondButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab thirdButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab fourthButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab fifthButton;

  /**
   * All five parameters share one type, so a subclass that swaps two of them still compiles; which
   * field holds which tab is fixed only by argument order.
   */
  protected MainNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab firstButton, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab secondButton, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab thirdButton, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab fourthButton, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab fifthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }
}
