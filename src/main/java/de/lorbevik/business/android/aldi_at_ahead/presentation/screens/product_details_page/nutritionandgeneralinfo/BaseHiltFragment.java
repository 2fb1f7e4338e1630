/*
 * Provides dependency injection for NutritionAndGeneralInfoFragment. On attach, the host context
 * is wrapped in a component-aware ContextWrapper, and the fragment is then injected once through
 * the component of a FragmentComponentManager that is created on first use. Both onAttach
 * overloads call initContext and then injectIfNeeded, and injectIfNeeded reaches the component
 * through generatedComponent and componentManager. getContext returns the shared wrapper, and
 * onGetLayoutInflater gives views their own wrapper, so both see the fragment's component.
 * ViewModels come from a factory wrapped by DefaultViewModelFactories.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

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

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;

abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentHolder {

    /**
     * Set before inject runs, so a second onAttach call for the same attach skips injection
     * instead of injecting twice.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Creates the wrapper at most once from the base context. contextReady stores a flag read from
     * that context, and getContext checks it while no base context exists.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures that concurrent first calls create only one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the fragment's dependencies only once.
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The component is cast to FragmentInjector, whose inject method fills the fragment's
            // @Inject fields.
            FragmentInjector fragmentInjector = (FragmentInjector) this.generatedComponent();
            NutritionAndGeneralInfoFragment nutritionAndGeneralInfoFragment = ActivityUnwrapper.unwrap(this);
            fragmentInjector.inject(nutritionAndGeneralInfoFragment);
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach, when there is no base context and the flag is false,
        // callers get null instead of the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper, so views inflated for this fragment
        // resolve the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach has no wrapper and passes. On a later attach, the wrapper's activity
        // must be the new activity, otherwise the check fails with the given message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
