/*
 * Gives PdfRendererFragment its dependencies and a component-aware context. On attach it wraps the
 * host context once. inject() then takes the lazily created FragmentComponentManager's component,
 * casts it to PdfRendererComponent and injects the fragment; a flag limits this to one pass.
 * getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;

abstract class PdfRendererHiltFragment extends Fragment implements GeneratedComponentHolder {
    // guards the lazy creation of the component manager
    private final Object componentLock = new Object();

    /**
     * Volatile so that a thread skipping the lock in getComponentManager sees a finished manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
    /**
     * Created once and reused; onAttach(Activity) checks that it still belongs to the activity
     * being attached.
     */
    private ContextWrapper contextWrapper;

    // when true, getContext() keeps returning the wrapper after the fragment is detached
    private boolean disableGetContextFix;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), since this class's getContext would call back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets component manager.
     *
     * @return the component manager
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: at most one manager is created even under concurrent calls.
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
     * Inject.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            final PdfRendererComponent component = (PdfRendererComponent) generatedComponent();
            component.inject((PdfRendererFragment) ActivityUnwrapper.unwrap(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null and this returns null, unless
        // disableGetContextFix is set, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment, so inject runs twice per attach and only the first call injects.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach the
        // fragment's component.
        Context contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity, e.g. when it is kept
        // across an activity being recreated.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Creates the component manager.
     *
     * @return the component manager
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models and falls back to the fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
