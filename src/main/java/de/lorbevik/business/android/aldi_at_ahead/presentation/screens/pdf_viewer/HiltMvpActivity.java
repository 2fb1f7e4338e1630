/*
 * Injects the PDF viewer activity's dependencies, building on the MVP base activity. The
 * constructor registers a context listener that calls inject(). inject() takes the component from
 * the lazily created ActivityComponentManager, casts it to PdfViewerComponent and injects the
 * PdfViewerActivity. The injected flag turns repeat calls into no-ops, and the view-model factory
 * is routed through Hilt's defaults.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class HiltMvpActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentHolder {
    // guards the lazy creation of the component manager
    private final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock in getComponentManager sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    /**
     * Registering before onCreate lets ComponentActivity fire the listener during super.onCreate,
     * so injection has happened once that call returns.
     */
    HiltMvpActivity() {
        addContextListener();
    }

    protected void inject() {
        // A second context callback finds the flag set and injects nothing.
        if (!injected) {
            injected = true;
            PdfViewerComponent component = (PdfViewerComponent) generatedComponent();
            component.inject((PdfViewerActivity) ActivityUnwrapper.unwrap(this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: at most one manager is created even if several threads ask at
        // once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models and falls back to the activity's own default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
