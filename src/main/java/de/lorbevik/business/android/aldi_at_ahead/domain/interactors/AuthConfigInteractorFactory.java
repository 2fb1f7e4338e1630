/*
 * Builds AuthConfigInteractor instances for the dependency graph from six providers: the scheduler
 * provider, the disposable bag, the AuthRetriever and three use cases. The constructor only stores
 * the providers. Each get() pulls one value from every provider and returns a newly constructed
 * interactor, while create() does the same from values that are already resolved.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import auth.AuthRetriever;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;
import app.usecase.GetDefaultAddressUseCase;

import javax.inject.Provider;

/**
 * Yields an AuthConfigInteractor.
 */
public final class AuthConfigInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DisposableBag> sessionRepositoryProvider;
  private final Provider<AuthRetriever> firebaseAuthProvider;
  private final Provider<GetDefaultAddressUseCase> getDefaultAddressUseCaseProvider;
  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;
  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  public AuthConfigInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<AuthRetriever> firebaseAuthProvider,
      Provider<GetDefaultAddressUseCase> getDefaultAddressUseCaseProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.getDefaultAddressUseCaseProvider = getDefaultAddressUseCaseProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
  }

  @Override
  public AuthConfigInteractor get() {
    // Argument order here must match create()'s parameter list. All six types differ, so a
    // misordered call fails to compile instead of wiring the wrong object.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        firebaseAuthProvider.get(),
        getDefaultAddressUseCaseProvider.get(),
        getAppSettingsUseCaseProvider.get(),
        getLanguageUseCaseProvider.get());
  }

  /**
   * Static, so the graph or a test can build an interactor from ready instances without wrapping
   * them in providers. The parameter named sessionRepository carries the DisposableBag.
   */
  public static AuthConfigInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      AuthRetriever firebaseAuth,
      GetDefaultAddressUseCase getDefaultAddressUseCase,
      GetAppSettingsUseCase getAppSettingsUseCase,
      GetLanguageUseCase getLanguageUseCase) {
    return new AuthConfigInteractor(
        schedulerProvider,
        sessionRepository,
        firebaseAuth,
        getDefaultAddressUseCase,
        getAppSettingsUseCase,
        getLanguageUseCase);
  }
}
