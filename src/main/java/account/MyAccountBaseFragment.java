/*
 * Gives a data-binding fragment its Hilt dependencies. On attach it builds a context wrapper tied
 * to this fragment, then gets an AccountFragmentInjector from the fragment component and fills
 * MyAccountFragment's members. The component manager is created once, lazily and under a lock.
 * getContext(), the layout inflater and the default ViewModel factory all hand out versions
 * wrapped by FragmentComponentManager.
 */
package account;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects the {@link MyAccountFragment} once it is attached.
 */
public abstract class MyAccountBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {


    /**
     * Built on the first initProviderMetaData() call and then kept, so getContext() returns the
     * same wrapper for the rest of the fragment's life.
     */
    private ContextWrapper wrapper;

    private boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager another thread
     * has finished creating.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both attach callbacks call inject(), and this flag keeps the injection to a single run.
     */
    private boolean injected = false;


    private void initProviderMetaData() {
        if (wrapper == null) {
            wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager}. Override this method to provide custom behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    /**
     * Injects the fragment if it has not yet been injected.
     */
    protected void inject() {
        if (!injected) {
            // Set before the injector runs, so a failed injection is not tried again on a later
            // attach.
            injected = true;
            ((AccountFragmentInjector) generatedComponent())
              .injectAccountFragment(
                ((MyAccountFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // With the get-context fix enabled, a fragment whose super.getContext() is null reports
        // null rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initProviderMetaData();
            return wrapper;
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initProviderMetaData();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the fragment-wrapped context instead of the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.wrapper;
        // Passes on a first attach, when there is no wrapper yet. On a later attach the wrapper's
        // activity must be the new one, or the check fails with this message.
        Preconditions.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initProviderMetaData();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels created with the default factory go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
