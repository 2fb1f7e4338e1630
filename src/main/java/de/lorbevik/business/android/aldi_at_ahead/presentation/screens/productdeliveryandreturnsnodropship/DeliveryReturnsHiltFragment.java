/*
 * Gives DeliveryReturnsFragment its Hilt wiring. onAttach wraps the host context once, and
 * getComponentManager creates a FragmentComponentManager lazily. The component is cast to
 * DeliveryReturnsInjector to inject the fragment, and only once thanks to the injected flag.
 * getContext and onGetLayoutInflater hand out wrappers bound to this fragment, and the default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;
import base.BaseFragment;

abstract class DeliveryReturnsHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentHolder {

    /**
     * Volatile plus a dedicated lock object make the lazy creation in getComponentManager produce
     * a single manager across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * The wrapper is created from the first host context seen, and contextFlag stores whether the
     * get-context fix is disabled for getContext to check.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFlag;

    private void initContext() {
        // Later calls reuse the first wrapper, even after the fragment's host context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment, not
        // just the activity's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This holds on the first attach, with no wrapper yet, or on re-attach to the same
        // activity. Any other activity makes checkState throw, as the cached wrapper would be
        // stale.
        boolean isParent = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isParent, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so a second onAttach, or a re-entrant call, never injects
            // twice. The cast ties this base to DeliveryReturnsFragment only.
            injected = true;
            ((DeliveryReturnsInjector) generatedComponent()).inject((DeliveryReturnsFragment) ActivityUnwrapper.unwrap(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel lookups go through Hilt's fragment factory, which gets the superclass
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
