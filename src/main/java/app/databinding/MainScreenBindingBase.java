/*
 * Holds typed references to the main screen's views: a content container, a bottom area with a
 * search button, a placeholder and a navigation bar, a bottom view, a loader view, and the binding
 * of an included bar. The constructor stores them in parameter order and does nothing else.
 * MainScreenBinding2 finds the views and passes them in, with the included binding last.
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
 * Main screen shell (layout activity_new_main): tab content container, bottom area with search
 * button and navigation bar, offline banner and loading logo.
 */
public abstract class MainScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomArea;

  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton searchButton;

  @NonNull
  public final android.view.View searchButtonPlaceholder;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar;

  @NonNull
  public final android.view.View bottomView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  /**
   * A binding object for an included layout, not a view. Its views are reached through it, and
   * MainScreenBinding2 forwards invalidation, the lifecycle owner and binding passes to it.
   */
  @NonNull
  public final app.databinding.ToolbarBinding offlineOnlineBanner;

  /**
   * localFieldCount is passed straight to the base class; MainScreenBinding2 passes 1.
   */
  protected MainScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, androidx.constraintlayout.widget.ConstraintLayout bottomArea, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton searchButton, android.view.View searchButtonPlaceholder, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar, android.view.View bottomView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, app.databinding.ToolbarBinding offlineOnlineBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomArea = bottomArea;
    this.searchButton = searchButton;
    this.searchButtonPlaceholder = searchButtonPlaceholder;
    this.navigationBar = navigationBar;
    this.bottomView = bottomView;
    this.overlayLogo = overlayLogo;
    this.offlineOnlineBanner = offlineOnlineBanner;
  }
}
