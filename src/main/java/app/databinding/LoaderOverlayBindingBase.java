/*
 * Exposes four views of layout activity_search, a fragment container, a message container, an
 * overlay view and a loader view, and creates bindings for that layout. The constructor only
 * stores the views it receives, so whoever builds the binding must pass them in the order the
 * parameters list them. The inflate overloads fan into one inflateInternal call, and bind reuses a
 * view inflated elsewhere; all of them are keyed on R.layout.activity_search.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout activity_search: the views the screen code takes.
 */
public abstract class LoaderOverlayBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer;

  @NonNull
  public final android.view.View overlay;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  /**
   * Stores the views as given, in parameter order, and passes localFieldCount on to the base class
   * unchanged.
   */
  protected LoaderOverlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer, android.view.View overlay, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.infoMessageContainer = infoMessageContainer;
    this.overlay = overlay;
    this.overlayLogo = overlayLogo;
  }

  @NonNull
  public static LoaderOverlayBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, the same one that the single-argument inflate
    // and bind use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderOverlayBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoaderOverlayBindingBase>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static LoaderOverlayBindingBase inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, because no parent is given and attachToRoot is false.
    return ViewDataBinding.<LoaderOverlayBindingBase>inflateInternal(inflater, R.layout.activity_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderOverlayBindingBase bind(@NonNull View view) {
    // The cast holds only when the view was inflated from activity_search.
    return (LoaderOverlayBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
