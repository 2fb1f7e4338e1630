/*
 * Holds typed references to the views of a layout with a frame container, a primary button, header
 * and footer views, a loader and a toolbar, so callers can reach them without looking them up.
 * Every field is final and is set once by the constructor, and a concrete subclass finds the views
 * and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class LoaderToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final View headerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final AldiToolbar toolbar;

    /**
     * Arguments are positional, so a subclass must pass the views in this order; headerView and
     * footerView share a type, so swapping them would still compile.
     */
    protected LoaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, PrimaryButton primaryButton, View headerView, View footerView, AldiLoader loader, AldiToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.headerView = headerView;
        this.footerView = footerView;
        this.loader = loader;
        this.toolbar = toolbar;
    }
}
