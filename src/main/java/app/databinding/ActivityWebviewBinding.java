/*
 * Declares typed handles for the web view layout: a WebView, a toolbar and two pairs of a plain
 * View with a loader widget. No bindable variables are declared, so screen code drives every view
 * through these fields itself. The static inflate overloads create the tree from activity_webview,
 * bind wraps a tree that already exists, and each route passes the default binding component to
 * the library, which returns the concrete subclass that fills the fields.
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
 * Binding of layout activity_webview: the views the screen code takes.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * A plain View handle; its use, such as toggling visibility, is left to the screen code.
   */
  @NonNull
  public final android.view.View loadingContainer;

  /**
   * The loader widget inside the loading area; this binding only holds the reference.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loadingLogo;

  /**
   * A second plain View handle, apart from loadingContainer, with its own loader in overlayLogo.
   */
  @NonNull
  public final android.view.View overlay;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * The WebView itself; settings, clients and loading of pages are not set up by this binding.
   */
  @NonNull
  public final android.webkit.WebView webView;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View loadingContainer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loadingLogo, android.view.View overlay, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.loadingLogo = loadingLogo;
    this.overlay = overlay;
    this.overlayLogo = overlayLogo;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether root receives the
   * new tree.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an activity_webview tree, since the result is cast to this type.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return (ActivityWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_webview);
  }
}
