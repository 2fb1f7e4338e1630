package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.webview.BaseWebViewFragment;

/**
 * Wraps the context for field injection and injects the fragment once, on whichever onAttach
 * overload runs first.
 */
abstract class HiltInjectedFragment extends BaseWebViewFragment {

    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private boolean disableGetContext;

    private void initializeContext() {
        // Created only once; later calls reuse the same wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    @Override
    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so the second onAttach overload does nothing.
            injected = true;
            EmbeddedWebViewFragmentInjector component = (EmbeddedWebViewFragmentInjector) ((h7.c) h7.e.a(this)).S8();
            component.inject((EmbeddedWebViewFragment) h7.e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag read in initializeContext is set; otherwise
        // the wrapper is returned instead of the raw context.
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to another activity would keep a wrapper around the old one, so a
        // mismatch fails here.
        h7.d_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }
}
