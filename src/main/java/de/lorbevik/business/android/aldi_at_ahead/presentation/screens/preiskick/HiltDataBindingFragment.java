/*
 * Provides the Hilt plumbing for a data-binding fragment. A lazily built FragmentComponentManager
 * supplies the generated component, which injects the fragment as a PreiskickFragment through
 * PreiskickFragmentInjector. Both attach callbacks build the context wrapper before injecting, and
 * the injected flag limits injection to one per instance. getContext and onGetLayoutInflater hand
 * out Hilt wrappers around the framework context and inflater, and the default ViewModel factory
 * goes through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltDataBindingFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Read from the framework context together with the wrapper; when true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * Created on first need and then kept, so later calls reuse the wrapper built around the first
     * attached context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Builds the wrapper and reads the flag from super.getContext() on the first call only; later
     * calls keep both as they are.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile so the unlocked first check in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops a second attach callback from injecting again.
     */
    private boolean injected = false;

    /**
     * Double-checked locking: componentLock is taken only while the manager is still null, so
     * createComponentManager runs at most once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The explicit cast to PreiskickFragment means the concrete subclass must be that type, or the
     * call fails with a ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PreiskickFragmentInjector) generatedComponent()).inject((PreiskickFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Hands out the Hilt context wrapper; while detached this stays null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }

        ensureContextWrapper();

        return contextWrapper;
    }

    /**
     * Builds the wrapper from the attached context and then injects; inject does nothing if it has
     * already run.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must resolve to the same activity; attaching to a different one
        // makes checkState throw with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();

        inject();
    }

    /**
     * Returns a clone of the framework inflater whose context is a Hilt wrapper tied to this
     * fragment, leaving the original inflater unchanged.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook, called at most once, under componentLock, by getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Hilt's fragment factory is built with the fragment's own default factory as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
