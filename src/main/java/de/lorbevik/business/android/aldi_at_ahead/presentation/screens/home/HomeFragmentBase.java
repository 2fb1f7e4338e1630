package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.screens.mvp.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import h7.c;
import h7.d_2;
import h7.e;

/**
 * Base for the home fragment. It wraps the host context and injects members on attach, at most
 * once.
 */
public abstract class HomeFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements c {

    private ContextWrapper contextWrapper;
    /**
     * Read only when the wrapper is first made; it lets getContext() keep returning the wrapper
     * after super.getContext() becomes null.
     */
    private boolean contextFlag;

    /**
     * The wrapper is created on the first call only, so later attaches reuse the first context.
     */
    private void injectContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    public final f_2 getComponentManager() {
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
     * Both onAttach overloads call inject(), and the Context overload of Fragment also calls the
     * Activity one, so this flag keeps injection to a single run.
     */
    private boolean injected = false;
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) S8()).inject(
                ((HomeFragment) e.a(this)));
        }
    }
    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null. The wrapper is still returned only if
        // contextFlag was set when it was made, otherwise null as usual.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
       LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
       // Returns a copy of the inflater bound to the context from f_2.c; views inflated through
       // the fragment use that context.
       return result.cloneInContext(f_2.c(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on first attach (no wrapper yet) or when the existing wrapper maps back to this
        // same activity. Attaching to another activity fails with the given message.
        d_2.c(
            wrapper == null || f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        inject();
    }


    protected f_2 createComponentManager() {
       return new f_2(this);
    }
    @Override
    public final Object S8() {
        return getComponentManager().S8();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(
            this, super.getDefaultViewModelProviderFactory());
    }
}
