/*
 * Builds EmbeddedWebViewInteractor instances from six providers, one for each constructor
 * argument. create stores the providers. Each get() calls every provider and passes the results
 * through newInstance to the constructor. newInstance can also be called with ready values and no
 * providers. The argument order is scheduler, disposable bag, token refresh, user data, app
 * settings, language, and it must match the interactor's constructor exactly. A mismatch between
 * two parameters of the same type would not be caught by the compiler.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;

import disposable.DisposableBag;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import token.RefreshTokenUseCase;

import app.usecase.GetUserDataUseCase;

public final class EmbeddedWebViewInteractor_Factory implements Provider<EmbeddedWebViewInteractor> {
  @Override
  public EmbeddedWebViewInteractor get() {
    // No instance is cached here. Every call builds a new interactor from whatever the six
    // providers return at that moment.
    return newInstance(schedulerProvider.get(), disposableBagProvider.get(), refreshTokenUseCaseProvider.get(), userDataUseCaseProvider.get(), appSettingsUseCaseProvider.get(), languageUseCaseProvider.get());
  }

  /**
   * Takes the providers in constructor order and keeps them without calling them; they are called
   * only later, in get().
   */
  public static EmbeddedWebViewInteractor_Factory create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DisposableBag> disposableBagProvider,
      javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      javax.inject.Provider<GetUserDataUseCase> userDataUseCaseProvider,
      javax.inject.Provider<GetAppSettingsUseCase> appSettingsUseCaseProvider,
      javax.inject.Provider<GetLanguageUseCase> languageUseCaseProvider) {
    return new EmbeddedWebViewInteractor_Factory(schedulerProvider, disposableBagProvider, refreshTokenUseCaseProvider, userDataUseCaseProvider, appSettingsUseCaseProvider, languageUseCaseProvider);
  }

  /**
   * Constructs the interactor directly from values already in hand. get() uses it so that
   * constructor order is written in one place.
   */
  public static EmbeddedWebViewInteractor newInstance(SchedulerProvider schedulerProvider,
      DisposableBag disposableBag, RefreshTokenUseCase refreshTokenUseCase,
      GetUserDataUseCase userDataUseCase, GetAppSettingsUseCase getAppSettingsUseCase,
      GetLanguageUseCase languageUseCase) {
    return new EmbeddedWebViewInteractor(schedulerProvider, disposableBag, refreshTokenUseCase, userDataUseCase, getAppSettingsUseCase, languageUseCase);
  }

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<DisposableBag> disposableBagProvider;

  private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final javax.inject.Provider<GetUserDataUseCase> userDataUseCaseProvider;

  private final javax.inject.Provider<GetAppSettingsUseCase> appSettingsUseCaseProvider;

  private final javax.inject.Provider<GetLanguageUseCase> languageUseCaseProvider;

  /**
   * Each provider is stored unchanged and is dereferenced again on every get() call.
   */
  private EmbeddedWebViewInteractor_Factory(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DisposableBag> disposableBagProvider,
      javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      javax.inject.Provider<GetUserDataUseCase> userDataUseCaseProvider,
      javax.inject.Provider<GetAppSettingsUseCase> appSettingsUseCaseProvider,
      javax.inject.Provider<GetLanguageUseCase> languageUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposableBagProvider = disposableBagProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.appSettingsUseCaseProvider = appSettingsUseCaseProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }
}
