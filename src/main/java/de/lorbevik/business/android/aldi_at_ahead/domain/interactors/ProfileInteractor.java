package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;
import app.usecase.GetUserDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import favourite.store.SubscriptionData;
import configuration.ConfigurationModel;
import auth.AuthRetriever;
import auth.LogoutUseCase;
import auth.ProfileRepository;
import disposable.DisposableBag;
import functions.Action2;
import functions.Consumer2;

public class ProfileInteractor extends BaseInteractor {

	@NonNull
	private final ProfileRepository profileRepository;

	@NonNull
	private final GetUserDataUseCase profileUseCase;

	private final AuthRetriever sessionStore;

	@NonNull
	private final LogoutUseCase fallbackUseCase;

	private final GetAppSettingsUseCase configUseCase;

	@Inject
	public ProfileInteractor(
			@NonNull SchedulerProvider schedulerProvider,
			@NonNull DisposableBag disposables,
			@NonNull ProfileRepository profileRepository,
			@NonNull GetUserDataUseCase profileUseCase,
			@NonNull LogoutUseCase fallbackUseCase,
			AuthRetriever sessionStore,
	  GetAppSettingsUseCase configUseCase
	) {
		super(schedulerProvider, disposables);
		this.sessionStore = sessionStore;
		this.profileRepository = profileRepository;
		this.profileUseCase = profileUseCase;
		this.fallbackUseCase = fallbackUseCase;
		this.configUseCase = configUseCase;
	}

	public void loadProfile(
			@NonNull Consumer2<SubscriptionData> onSuccess,
			@NonNull Consumer2<Throwable> onError
	) {
		executeSingle(profileUseCase, onSuccess, onError);
	}

	public void saveProfile(
			@NonNull Action2 onComplete,
			@NonNull Consumer2<Throwable> onError
	) {
		// The ProfileRepository itself is executed as the completable source, with no profile
		// argument.
		executeCompletable(profileRepository, onComplete, onError);
	}

	public void loadConfig(@NonNull Consumer2<ConfigurationModel> onSuccess, @NonNull Consumer2<Throwable> onError) {
		executeSingle(configUseCase, onSuccess, onError);
	}

	/**
	 * Runs the LogoutUseCase held in fallbackUseCase. onFinally goes to the base class along with
	 * onComplete and onError.
	 */
	@Override
	public void runWithRetry(
			@NonNull Action2 onComplete,
			@NonNull Consumer2<Throwable> onError,
			Action2 onFinally
	) {
		executeCompletableFinally(fallbackUseCase, onComplete, onError, onFinally);
	}

}
