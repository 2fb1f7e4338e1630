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

import dagger.hilt.android.internal.managers.f_2;

import h7.d_2;
import h7.e;

import app.screens.mvp.BaseFragment;

/**
 * Injection is started from onAttach. injectFragment casts this fragment to RecipeListFragment, so
 * every subclass must be one.
 */
abstract class HiltInjectedFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements h7.c {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeContext() {
        // Built once per instance. Later calls keep the first wrapper, even if the fragment is
        // attached again.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object S8() {
        return getComponentManager().S8();
    }

    protected void injectFragment() {
        // The flag makes injection run at most once, even though both onAttach overloads call
        // this.
        if (!injected) {
            injected = true;
            ((RecipeListPageInjector) S8())
                .inject((RecipeListFragment) e.a(this));
        }
    }

    public final f_2 getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from creating two managers.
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
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /** {@inheritDoc} */
    @Override
    public Context getContext() {
        // The flag is false until initializeContext runs, so with no host context this returns
        // null rather than wrapping a null context.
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
        // Holds the wrapper from any earlier attach. Null means this is the first attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained."
        );
        initializeContext();
        injectFragment();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
