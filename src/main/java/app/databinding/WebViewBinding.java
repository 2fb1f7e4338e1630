/*
 * Holds typed references to an overlay view, a loader, a toolbar and a WebView for a web screen,
 * with no bindable variables. Each is final and set once by the constructor, which a concrete
 * subclass calls with the views in this order. Nothing here loads a page into webView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final View overlayView;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final AldiToolbar toolbar;
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlayView, AldiLoader loader, AldiToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.loader = loader;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
