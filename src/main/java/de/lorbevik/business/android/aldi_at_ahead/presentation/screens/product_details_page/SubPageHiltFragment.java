/*
 * Gives a fragment its own Hilt fragment component and a context that carries it. The component
 * manager is created lazily and only once, behind double-checked locking, and generatedComponent
 * reads the component from it. On attach the wrapped context is built and then the subclass
 * injects itself through inject, at most once per instance. getContext, the layout inflater and
 * the default view model factory all route through the wrapper or the component, so views and view
 * models made for the page see the same component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseFragment;

/**
 * Base of the product details sub-pages that have no Hilt base of their own (description,
 * ingredients): wraps the context, owns the fragment component and lets the page inject itself
 * through its injector once on attach.
 */
public abstract class SubPageHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a thread that reads a non-null manager in componentManager outside the lock
     * also sees it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Read together with the wrapper; when true, getContext keeps returning the wrapper even after
     * the fragment's own context has become null.
     */
    private boolean disableGetContextFix;
    /**
     * Guards injection: both onAttach overloads call injectOnce, and the androidx Fragment's
     * onAttach(Context) also calls onAttach(Activity), so without the flag one attach would inject
     * twice.
     */
    private boolean injected = false;
    private final Object lock = new Object();

    /** Casts the component to the page's injector and injects this page. */
    protected abstract void inject(Object component);

    /**
     * Built only on the first call; later calls, including after a reattach, keep the first
     * wrapper and flag.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before inject runs, so injection is not attempted again even if inject
     * throws.
     */
    private void injectOnce() {
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * While detached this returns null unless the fix is disabled; otherwise it returns the
     * component-aware wrapper rather than the plain context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ensureComponentContext();
        injectOnce();
    }

    /**
     * The inflater is cloned onto a wrapper of itself, so views inflated for this fragment get a
     * context carrying the fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Hilt wraps the default factory, with the superclass factory as the fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
