/*
 * Holds three views of the overlay loader layout for a concrete subclass to supply: a frame that
 * hosts fragments, a background view and the loader logo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the overlay loader layout: the fragment container, the overlay background and the loader logo.
 */
public abstract class OverlayLoaderBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  /**
   * Each view is stored once in a final field, and the subclass passes them in this order.
   */
  protected OverlayLoaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer, android.view.View overlayBackground, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
  }
}
