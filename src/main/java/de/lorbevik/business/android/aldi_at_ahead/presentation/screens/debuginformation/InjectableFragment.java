/*
 * Gives DebugInformationFragment field injection through a Hilt fragment component manager. On
 * attach, it wraps the host context once in a component context and then injects once through
 * DebugInformationInjector, with each step guarded so repeats do nothing. getContext returns that
 * wrapper, and onGetLayoutInflater clones the inflater into a wrapping context, so code that uses
 * either one sees the component. The onAttach(Activity) overload rejects a re-attach to a
 * different activity, because the wrapper is never rebuilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach or getContext call and never reset, so later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is built; when true, getContext
     * keeps returning a wrapper even without a host context.
     */
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() rather than this.getContext(), because the overridden
            // getContext would re-enter this method while componentContext is still null and
            // recurse without end.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DebugInformationInjector) generatedComponent()).inject((DebugInformationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no context, unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // When that flag is disabled and there is no host, this returns a wrapper built during an
        // earlier attach, if one exists.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject(), so getContext() already returns it during
        // injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that wraps the fragment's component.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes when no wrapper exists yet or when the wrapper was built for this same activity;
        // any other activity fails here because the wrapper is never rebuilt.
        Preconditions.checkState(
                wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // AndroidX calls this overload from inside onAttach(Context) when the host is an activity,
        // so the wrapper and injection normally happen here first, and the later calls in
        // onAttach(Context) find both already done.
        inject();
    }
}
