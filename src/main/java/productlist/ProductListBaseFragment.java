/*
 * Gives the product list pages Hilt member injection. On attach it wraps the host context through
 * FragmentComponentManager, then injects this fragment via the component cast to
 * ProductListPageFragmentInjector. The lazily built component manager backs generatedComponent(),
 * and the inflater and default view model factory also go through Hilt, so views and view models
 * see the same component.
 */
package productlist;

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

/**
 * Base for the product list pages. It wraps the host context and injects members on attach, at
 * most once.
 */
public abstract class ProductListBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Created from the first non-null host context and then reused; getContext() returns this
     * wrapper rather than the raw host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix for the host; when true, getContext() keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean contextFlag;

    private void injectContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus the lock below give double-checked creation, so concurrent callers
     * all get the single manager made inside the synchronized block.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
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
     * Both onAttach overloads call inject(); this flag lets only the first call reach the
     * component, so members are injected once per instance.
     */
    private boolean injected = false;
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProductListPageFragmentInjector) generatedComponent()).inject(
                ((ProductListPageFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
    @Override
    public Context getContext() {
        // After detach, a null host context yields null unless the fix flag is set, in which case
        // the earlier wrapper is returned.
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
        // super.onAttach runs first so that super.getContext() is already set when the wrapper is
        // built from it.
        injectContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
       LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
       // Returns a copy of the inflater bound to the context from FragmentComponentManager.createContextWrapper; views inflated through
       // the fragment use that context.
       return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity; attaching to a
        // different activity fails the check, which is why these fragments must not be retained.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContextIfNeeded();
        inject();
    }


    protected FragmentComponentManager createComponentManager() {
       return new FragmentComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
