/*
 * Base fragment that builds its Hilt component lazily and injects itself once per instance when it
 * attaches. On attach it wraps the host context in a component-aware ContextWrapper. inject then
 * casts the generated component to ProductDetailsComponent and the fragment to
 * ProductDetailsFragment, so only a ProductDetailsFragment subclass can attach without a
 * ClassCastException. getContext and the layout inflater hand out the wrapped context, so views
 * and lookups reach the same component, and the default ViewModel factory goes through Hilt as
 * well.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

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

abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Being volatile, together with the lock, gives double-checked creation in componentManager,
     * so concurrent first calls still create only one manager.
     */
    private volatile FragmentComponentManager componentManagerField;
    private ContextWrapper componentContext;

    private final Object lock = new Object();
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, and this flag keeps injection to a single time per
     * instance.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Created once; a later attach reuses the existing wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerField == null) {
            synchronized (lock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects this fragment once through the generated component.
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component isn't a
            // ProductDetailsComponent.
            ProductDetailsComponent componentProvider = (ProductDetailsComponent) generatedComponent();
            ProductDetailsFragment baseFragment = (ProductDetailsFragment) UnsafeCasts.unsafeCast(this);
            componentProvider.inject(baseFragment);
        }
    }

    @Override
    public Context getContext() {
        // While detached, stay null unless the context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater in = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the component context, so views inflated by this fragment can
        // reach its component.
        return in.cloneInContext(FragmentComponentManager.createContextWrapper(in, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when the fragment is attached again to a different activity than its existing
        // wrapper belongs to. The first attach always passes, because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

}
