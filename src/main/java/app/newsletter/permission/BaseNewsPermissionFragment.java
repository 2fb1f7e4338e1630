/*
 * Base class that gives the newsletter permission fragments a Hilt component. On attach it wraps
 * the host context in a FragmentComponentManager context wrapper and injects the fragment's
 * members once, through the component cast to NewsletterPermissionInjector. getContext returns
 * that same wrapper, and the layout inflater is cloned with a wrapper bound to this fragment. The
 * component manager is created on first use and shared by generatedComponent and injection. The
 * default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.newsletter.permission;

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

import base.BaseFragment;

import hilt.ActivityUnwrapper;
import newsletter.NewsletterPermissionInjector;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;

public abstract class BaseNewsPermissionFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentHolder {
    // Lazily created, see getComponentManager().
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock object for the double-checked creation in getComponentManager; it is final so every
     * thread locks the same object.
     */
    private final Object componentLock = new Object();

    /**
     * Set from the host context when the wrapper is first made. When true, getContext keeps
     * returning the wrapper after the fragment is detached.
     */
    private boolean disableGetContextFix;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The wrapper is built from super.getContext(), so the superclass attach must run first.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapper bound to this fragment, not only
        // the activity's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only for the activity the existing wrapper was made for. Any
        // other activity fails the state check, because the wrapper and the injected members
        // belong to the first attach.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Created on the first attach and kept after that, so every later getContext call returns the
     * same object.
     */
    private ContextWrapper contextWrapper;

    private void ensureContextWrapper() {
        // The null check keeps the first wrapper and fix flag, so a later attach to the same
        // activity reuses them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * The component must implement NewsletterPermissionInjector, or the cast throws
     * ClassCastException.
     */
    protected void injectIfNeeded() {
        // Both onAttach overloads call this during one attach. The flag is set before inject runs,
        // so members are injected once.
        if (!injected) {
            injected = true;
            ((NewsletterPermissionInjector) generatedComponent())
                    .inject(ActivityUnwrapper.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Double-checked locking so the manager is created only once.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is protected so a subclass can supply its own
                    // manager; under the lock it runs at most once.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so ViewModels obtained through
        // this fragment's default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Read and set only by injectIfNeeded.
     */
    private boolean injected = false;
}
