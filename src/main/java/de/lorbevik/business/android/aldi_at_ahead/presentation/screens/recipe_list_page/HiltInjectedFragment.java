/*
 * Wires dependency injection into the recipe list screens. On attach it wraps the host context,
 * builds a component manager on first use and asks the generated component to inject the fragment
 * once. getContext, the layout inflater and the default ViewModel factory all go through the
 * component manager's wrappers, so views and ViewModels created by subclasses see the wrapped
 * context. The injection call casts the component to RecipeListPageInjector and the instance to
 * RecipeListFragment, so every concrete subclass must be a RecipeListFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseFragment;

abstract class HiltInjectedFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
    /**
     * Null until the first call that has a host context; after that the same wrapper is returned
     * by every getContext call.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Both fields are set together, and only while the wrapper is still null, so later calls keep
     * the first wrapper and flag.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The injected flag makes a second onAttach call (either overload) skip injection. After the
     * first call, the presenter field is filled before any later lifecycle method reads it.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((RecipeListPageInjector) generatedComponent())
                .inject((RecipeListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads from each creating a manager.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a wrapper around it, so views inflated by subclasses get
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** {@inheritDoc} */
    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned. If the fix is disabled, the
        // code falls through and builds the wrapper from whatever super.getContext returns.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeContext();
        return contextWrapper;
    }

    /** {@inheritDoc} */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach (wrapper still null) or when the existing wrapper resolves to
        // the same activity. Attaching to a different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained."
        );
        initializeContext();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested with it come from the injection
        // framework's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
