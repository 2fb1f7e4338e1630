/*
 * Interactor that exposes seven injected use cases in two styles. Asynchronous methods hand a use
 * case to an inherited BaseInteractor helper with callbacks or an observer. Synchronous methods
 * call the use case directly and wait with blockingGet. The synchronous ones read the notification
 * status, read the IsAuthenticatedUseCase result and write the notification flag. The rest load
 * the AppConfiguration and a flag, run the two clearing use cases and pass a boolean to
 * SetFlagUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.config2.ClearConfigUseCase;
import app.domain.usecase.ClearRecentSearchesUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsFlagEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import io.reactivex.CompletableObserver;
import model.AppConfiguration;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class WalkthroughInteractor extends BaseInteractor {

	@NonNull
	private IsAuthenticatedUseCase consentUseCase;

	@NonNull
	private ClearRecentSearchesUseCase statusUseCase;

	@NonNull
	private ClearConfigUseCase settingsUseCase;

	@NonNull
	private final GetAppConfigurationUseCase enabledUseCase;

	@NonNull
	private UpdateNotificationStatusUseCase toggleUseCase;

	@NonNull
	private IsFlagEnabledUseCase flagsUseCase;

	@NonNull
	private SetFlagUseCase resetUseCase;

	@Inject
	public WalkthroughInteractor(
			@NonNull SchedulerProvider schedulerProvider,
			@NonNull DisposableBag disposables,
			@NonNull IsAuthenticatedUseCase consentUseCase,
			@NonNull ClearRecentSearchesUseCase statusUseCase,
			@NonNull ClearConfigUseCase settingsUseCase,
			@NonNull GetAppConfigurationUseCase enabledUseCase,
			@NonNull UpdateNotificationStatusUseCase toggleUseCase,
			@NonNull IsFlagEnabledUseCase flagsUseCase,
			@NonNull SetFlagUseCase resetUseCase
	) {
		super(schedulerProvider, disposables);
		this.consentUseCase = consentUseCase;
		this.statusUseCase = statusUseCase;
		this.settingsUseCase = settingsUseCase;
		this.enabledUseCase = enabledUseCase;
		this.toggleUseCase = toggleUseCase;
		this.flagsUseCase = flagsUseCase;
		this.resetUseCase = resetUseCase;
	}

	/**
	 * Blocks the calling thread until the Single from toggleUseCase emits. blockingGet rethrows a
	 * failure here instead of passing it to a callback, and the Boolean is unboxed into the return
	 * value.
	 */
	public boolean isEnabled2() {
		return toggleUseCase.execute().blockingGet();
	}

	public void loadStatus(
			Consumer<AppConfiguration> onSuccess,
			Consumer<Throwable> onError
	) {
		executeSingle(enabledUseCase, onSuccess, onError);
	}

	public boolean isConsentGiven() {
		// Same blocking pattern as isEnabled2, applied to the IsAuthenticatedUseCase kept in
		// consentUseCase.
		return consentUseCase.execute().blockingGet();
	}

	public void clearSettings(
			Action onComplete,
			Consumer<Throwable> onError
	) {
		// Runs the ClearRecentSearchesUseCase kept in statusUseCase, whereas resetSettings runs
		// the ClearConfigUseCase kept in settingsUseCase.
		executeCompletable(statusUseCase, onComplete, onError);
	}

	public void updateConsent(
			boolean isEnabled,
			@NonNull CompletableObserver completable
	) {
		// Takes a whole CompletableObserver instead of callbacks, so the caller implements
		// onSubscribe, onComplete and onError itself. isEnabled goes to SetFlagUseCase as its
		// parameter.
		executeParamWithObserver(resetUseCase, isEnabled, completable);
	}

	public void loadFlags(
			Consumer<Boolean> onSuccess,
			Consumer<Throwable> onError
	) {
		executeSingle(flagsUseCase, onSuccess, onError);
	}

	public void setEnabled(boolean isEnabled) {
		// Waits for the result of setNotificationEnabled and discards it. Because this returns
		// only once that result has emitted, a following isEnabled2 call on the same toggleUseCase
		// starts after the write.
		toggleUseCase.setNotificationEnabled(isEnabled).blockingGet();
	}

	public void resetSettings(
			Action onComplete,
			Consumer<Throwable> onError
	) {
		executeCompletable(settingsUseCase, onComplete, onError);
	}
}
