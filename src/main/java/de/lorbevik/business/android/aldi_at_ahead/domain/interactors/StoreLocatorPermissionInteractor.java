/*
 * Interactor that supplies the ProfileView operations from injected sources. It returns a String
 * built from a map looked up by key through PageConfigSource, a Boolean from
 * GetPreferenceFlagUseCase, and a boolean written through SetDisplaySearchStoreUseCase. Each call
 * hands one dependency to an inherited BaseInteractor helper together with the caller's callbacks,
 * and nothing is stored between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.config2.SetDisplaySearchStoreUseCase;
import app.scheduler.SchedulerProvider;
import page.config.PageConfigSource;
import disposable.DisposableBag;
import view.PrivacyListener;
import view.ProfileView;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.usecase.GetPreferenceFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

public class StoreLocatorPermissionInteractor extends BaseInteractor implements ProfileView {

	@NonNull
	private GetPreferenceFlagUseCase settings;

	@NonNull
	private PageConfigSource preferences;

	@NonNull
	private final SetDisplaySearchStoreUseCase analyticsPreferences;

	@NonNull
	private final ToggleTextMapper analyticsMapper;

	@Inject
	public StoreLocatorPermissionInteractor(
			@NonNull SchedulerProvider schedulerProvider,
			@NonNull DisposableBag disposables,
			@NonNull GetPreferenceFlagUseCase settings,
			@NonNull PageConfigSource preferences,
			@NonNull SetDisplaySearchStoreUseCase analyticsPreferences,
			@NonNull ToggleTextMapper analyticsMapper
	) {
		super(schedulerProvider, disposables);
		this.settings = settings;
		this.preferences = preferences;
		this.analyticsPreferences = analyticsPreferences;
		this.analyticsMapper = analyticsMapper;
	}

	@Override
	public void loadAddress(
			@NonNull String key,
			@NonNull Consumer<String> onSuccess,
			@NonNull Consumer<Throwable> onError
	) {
		// The source yields a map for the key, which is wrapped in a read-only view before
		// ToggleTextMapper turns it into the String for onSuccess. The mapper therefore cannot
		// modify the source's map: a write attempt throws UnsupportedOperationException, and a
		// null map makes unmodifiableMap throw NullPointerException.
		executeParamSingleMapped(preferences, key, onSuccess, onError, values -> analyticsMapper.map(java.util.Collections.unmodifiableMap(values)));
	}

	@Override
	public void validateCredentials(
			@NonNull PrivacyListener listener,
			@NonNull Consumer<Boolean> onSuccess,
			@NonNull Consumer<Throwable> onError
	) {
		executeSingle(settings, onSuccess, onError);
	}

	@Override
	public void setNotificationsEnabled(
			boolean enabled,
			@NonNull Action onComplete,
			@NonNull Consumer<Throwable> onError
	) {
		// enabled is passed unchanged as the parameter to the SetDisplaySearchStoreUseCase.
		executeParamCompletable(analyticsPreferences, enabled, onComplete, onError);
	}

}
