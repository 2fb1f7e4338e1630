package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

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

import h7.d_2;
import h7.e;

/**
 * Base for MyListFragment. It reaches its component through S8 and injects it once, on whichever
 * onAttach overload runs first.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements h7.c {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;
    private boolean contextFlag;

    @Override
    public final Object S8() {
        return getComponentManager().S8();
    }

    /**
     * Runs only while componentContext is null, so componentContext and contextFlag are both taken
     * from the first attached context and are not replaced later.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field and componentLock make createComponentManager run
     * at most once, even when S8 is called from several threads.
     */
    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    /**
     * The injected flag turns a second onAttach into a no-op. The cast requires the concrete
     * subclass to be MyListFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MyListComponent) S8()).inject(
                    (MyListFragment) e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, if contextFlag is false, this returns null like a plain fragment instead
        // of initialising componentContext from a null base context.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(localInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the saved Context is not from this Activity, which means the saved Context is obsolete.
        d_2.c(
                componentContext == null
                        || dagger.hilt.android.internal.managers.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Initialisation comes after the check above, so the check compares the activity with the
        // context saved by an earlier attach.
        initComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
