/*
 * Gives a data-binding fragment its Hilt wiring by hand: a component manager created once, a
 * context wrapper around the host context, and member injection on attach. Both onAttach overloads
 * build the wrapper and then inject, so fields are set by the time super.onAttach returns to a
 * subclass. getContext and the layout inflater hand out the wrapped context, and the ViewModel
 * factory is wrapped the same way.
 */
package app.storelocator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;
import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseBindingHiltFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentHolder {

    private boolean injected = false;

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean contextReady;

    private void initializeComponentContext() {
        // The wrapper is built only once and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager
                    .createContextWrapper(super.getContext(), this);
            // True when Hilt's getContext fix is disabled; getContext then keeps returning the
            // wrapper after detach instead of null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag stops a second injection when both onAttach overloads run or the fragment
        // attaches again.
        if (!injected) {
            injected = true;
            FragmentInjectorBuilder fragmentComponentBuilderEntryPoint = ((FragmentInjectorBuilder) generatedComponent());
            // The result of ActivityUnwrapper.unwrap(this) must be a StoreLocatorFragment, or the
            // cast throws ClassCastException.
            fragmentComponentBuilderEntryPoint.inject((StoreLocatorFragment) ActivityUnwrapper.unwrap(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix flag was disabled, so callers must handle
        // null before onAttach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds the inflater to a component-aware wrapper, so views inflated through it
        // see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager()
                .generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
