/*
 * Bundles the views of a common screen frame: the toolbars, a message container, a flipper that
 * switches between content and several empty or no-results states, a stub for content that is
 * inflated on demand, and two loader views with an overlay background. It also holds four bindable
 * view models. The class has no factory methods, so a concrete subclass creates it and passes
 * every view into the constructor, and the subclass's setters decide how each model drives the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a screen shell: toolbars, info messages, a flipper with the empty and no-results states, a view stub for the content, the offline banner and the loading overlay; four view models feed the states.
 */
public abstract class ScreenShellBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, which is separate from the toolbar field below that
   * holds a toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final databinding.LayoutEmptyStateBinding emptyStateBinding;

  /**
   * Its type is the no-results state binding, whatever the field name suggests.
   */
  @NonNull
  public final databinding.LayoutNoResultsStateBinding buttonSectionBinding;

  @NonNull
  public final databinding.LayoutNoResultsEmptyFilterStateBinding noResultsEmptyFilterStateBinding;

  /**
   * This and overlayLogo share the same loader type, so code must pick the right field.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageContainer;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final android.widget.LinearLayout secondaryToolbar;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * Shows one child at a time, so the visible state depends on the displayed child index.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Wraps a view stub, so the content view exists only after the stub is inflated and must be
   * checked for before use.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy viewStubProxy;

  /**
   * Two slots share the base view model type and two share the screen state type, and setting one
   * slot leaves the others as they were.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel primaryViewModel;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel contentViewModel;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel footerViewModel;

  /**
   * Takes every view already found by the subclass in field order, so swapping two views of the
   * same type, such as the two loaders, would still compile.
   */
  protected ScreenShellBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbarBinding, databinding.LayoutEmptyStateBinding emptyStateBinding, databinding.LayoutNoResultsStateBinding buttonSectionBinding, databinding.LayoutNoResultsEmptyFilterStateBinding noResultsEmptyFilterStateBinding, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader, androidx.constraintlayout.widget.ConstraintLayout rootLayout, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageContainer, android.view.View overlayBackground, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, android.widget.LinearLayout secondaryToolbar, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, android.widget.ViewFlipper viewFlipper, androidx.databinding.ViewStubProxy viewStubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.buttonSectionBinding = buttonSectionBinding;
    this.noResultsEmptyFilterStateBinding = noResultsEmptyFilterStateBinding;
    this.loader = loader;
    this.rootLayout = rootLayout;
    this.messageContainer = messageContainer;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
    this.secondaryToolbar = secondaryToolbar;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.viewStubProxy = viewStubProxy;
  }

  /**
   * None of the four has a getter here, so only the subclass reads back what was set.
   */
  public abstract void setPrimaryViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel primaryViewModel);

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel viewModel);

  public abstract void setContentViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel contentViewModel);

  public abstract void setFooterViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel footerViewModel);
}
