/*
 * Gives a data-binding fragment a lazily built Hilt component and a context wrapper bound to it.
 * Each onAttach builds the wrapper and then injects once, casting the component to
 * CategoryComponent and the fragment to CategoryFragment. getContext and the layout inflater both
 * hand out the wrapped context.
 */
package category.ui;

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
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;

/**
 * Base that creates the Hilt component manager lazily and injects the CategoryFragment once
 * when it is attached.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentHolder {

    /**
     * Created once, from the first non-null base context; getContext hands out this wrapper
     * instead of the raw context.
     */
    private ContextWrapper contextWrapper;
    private boolean disableContextCheck;

    // Lazily initialized in getComponentManager
    private volatile FragmentComponentManager componentManager;

    // Guards componentManager
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so a repeat call of injectOnce does nothing.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a finished manager visible to the
        // unlocked read, and the second check under the lock stops two threads each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, and AndroidX's onAttach(Context) also calls
     * onAttach(Activity), so the flag keeps one attach from injecting twice.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            injectFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void injectFragment() {
        // These casts hold only when this instance is a CategoryFragment and its component
        // is a CategoryComponent.
        CategoryComponent component = (CategoryComponent) generatedComponent();
        CategoryFragment fragment = (CategoryFragment) ActivityUnwrapper.unwrap(this);
        component.injectFragment(fragment);
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so null is returned, unless the context-fix flag
        // read when the wrapper was built turned this check off.
        if (super.getContext() == null && !disableContextCheck) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated here resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is reattached to a different activity than the one behind the
        // existing wrapper, as happens with a retained fragment.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the default one, so injected view models can be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
