/*
 * Supplies Hilt field injection and wrapped contexts for EmbeddedWebViewFragment. On either
 * onAttach overload it creates the component context wrapper once and injects once, guarded by the
 * injected flag. getContext returns that wrapper and onGetLayoutInflater clones the inflater into
 * one, so views inflated here see the component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.webview.BaseWebViewFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectedFragment extends BaseWebViewFragment {

    private ContextWrapper contextWrapper;
    /**
     * Guards injectIfNecessary so the injector runs at most once, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;
    private boolean disableGetContext;

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The component must implement EmbeddedWebViewFragmentInjector and this must be an
            // EmbeddedWebViewFragment, otherwise the casts throw a ClassCastException.
            EmbeddedWebViewFragmentInjector component = (EmbeddedWebViewFragmentInjector) new FragmentComponentManager(this).generatedComponent();
            component.inject((EmbeddedWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the framework fix flag read in initializeContext
        // disables that check.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here with an IllegalStateException, so the
        // fragment must not be retained across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }
}
