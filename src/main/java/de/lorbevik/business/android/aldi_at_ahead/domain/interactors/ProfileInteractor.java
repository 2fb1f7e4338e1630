/*
 * Interactor that routes four operations, each through one injected dependency and an inherited
 * BaseInteractor helper. It loads SubscriptionData, completes a save through the
 * ProfileRepository, loads a ConfigurationModel, and runs a LogoutUseCase with a final action.
 * Nothing is kept between calls apart from the injected dependencies.
 */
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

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
			@NonNull Consumer<SubscriptionData> onSuccess,
			@NonNull Consumer<Throwable> onError
	) {
		executeSingle(profileUseCase, onSuccess, onError);
	}

	public void saveProfile(
			@NonNull Action onComplete,
			@NonNull Consumer<Throwable> onError
	) {
		// The repository itself is handed to executeCompletable as the use case, and no profile
		// data travels with the call.
		executeCompletable(profileRepository, onComplete, onError);
	}

	public void loadConfig(@NonNull Consumer<ConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
		executeSingle(configUseCase, onSuccess, onError);
	}

	@Override
	public void runWithRetry(
			@NonNull Action onComplete,
			@NonNull Consumer<Throwable> onError,
			Action onFinally
	) {
		executeCompletableFinally(fallbackUseCase, onComplete, onError, onFinally);
	}

}
