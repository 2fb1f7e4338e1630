/*
 * Provides dependency injection for ProductVideoActivity. The constructor registers a
 * context-available listener, and when it fires, injectIfNeeded casts the activity's component to
 * ProductVideoInjector and injects the activity once. The component comes from an
 * ActivityComponentManager created on first use under double-checked locking. ViewModels come from
 * a factory wrapped by DefaultViewModelFactories.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class BaseVideoActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
		implements GeneratedComponentHolder {

	private volatile ActivityComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Prevents a second injection if the context listener fires again.
	 */
	private boolean injected = false;

	BaseVideoActivity() {
		// Registered in the constructor because the listener must exist before the framework's
		// onCreate dispatches context availability. That dispatch happens before subclass onCreate
		// code runs, so injected fields are set before onStart or onResume use them.
		registerContextListener();
	}

	// Injects the activity's dependencies only once.
	protected void injectIfNeeded() {
		if (!injected) {
			injected = true;
			ProductVideoInjector productVideoInjector = (ProductVideoInjector) this.generatedComponent();
			// The cast requires the concrete activity to be a ProductVideoActivity.
			ProductVideoActivity productVideoActivity = (ProductVideoActivity) ActivityUnwrapper.unwrap(this);
			productVideoInjector.inject(productVideoActivity);
		}
	}

	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					// Runs at most once; later calls return the stored manager.
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectIfNeeded();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
}
