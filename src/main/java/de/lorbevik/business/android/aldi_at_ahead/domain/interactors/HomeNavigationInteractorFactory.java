/*
 * Builds HomeNavigationInteractor instances from nine providers: the scheduler provider, the
 * disposable bag, GetAppSettingsUseCase, LogoutUseCase, GetDefaultAddressUseCase,
 * IsAuthenticatedUseCase, GetSettingsUseCase, the AuthRetriever and CartWithFavouritesUseCase. The
 * constructor only stores the providers. get() resolves all nine at call time and passes them to
 * create(), which calls the interactor constructor, so two get() calls give two distinct
 * interactors.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import auth.AuthRetriever;
import auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;
import app.usecase.GetDefaultAddressUseCase;

import javax.inject.Provider;

public final class HomeNavigationInteractorFactory implements Provider {
  /**
   * Each field holds a provider rather than an instance. Creating a dependency is therefore
   * deferred until get() runs, and each provider decides whether it hands out a shared or a new
   * object.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DisposableBag> sessionRepositoryProvider;
  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;
  private final Provider<LogoutUseCase> logoutUseCaseProvider;
  private final Provider<GetDefaultAddressUseCase> getDefaultAddressUseCaseProvider;
  private final Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;
  private final Provider<GetSettingsUseCase> getSettingsUseCaseProvider;
  private final Provider<AuthRetriever> firebaseAuthProvider;
  private final Provider<CartWithFavouritesUseCase> cartWithFavouritesUseCaseProvider;

  /**
   * This parameter order is the order in which get() resolves the providers and the order create()
   * expects. Keep the three lists aligned when adding a dependency.
   */
  public HomeNavigationInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetDefaultAddressUseCase> getDefaultAddressUseCaseProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider,
      Provider<GetSettingsUseCase> getSettingsUseCaseProvider,
      Provider<AuthRetriever> firebaseAuthProvider,
      Provider<CartWithFavouritesUseCase> cartWithFavouritesUseCaseProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getDefaultAddressUseCaseProvider = getDefaultAddressUseCaseProvider;
    this.isAuthenticatedUseCaseProvider = isAuthenticatedUseCaseProvider;
    this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.cartWithFavouritesUseCaseProvider = cartWithFavouritesUseCaseProvider;
  }

  @Override
  public HomeNavigationInteractor get() {
    // Resolution follows the create() parameter list, starting with the scheduler provider. Any
    // work a provider does on access therefore happens in this sequence.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        getAppSettingsUseCaseProvider.get(),
        logoutUseCaseProvider.get(),
        getDefaultAddressUseCaseProvider.get(),
        isAuthenticatedUseCaseProvider.get(),
        getSettingsUseCaseProvider.get(),
        firebaseAuthProvider.get(),
        cartWithFavouritesUseCaseProvider.get());
  }

  public static HomeNavigationInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      GetAppSettingsUseCase getAppSettingsUseCase,
      LogoutUseCase logoutUseCase,
      GetDefaultAddressUseCase getDefaultAddressUseCase,
      IsAuthenticatedUseCase isAuthenticatedUseCase,
      GetSettingsUseCase getSettingsUseCase,
      AuthRetriever firebaseAuth,
      CartWithFavouritesUseCase cartWithFavouritesUseCase) {
    // Nine distinct types make any reordering a compile error. The disposable bag travels under
    // the name sessionRepository.
    return new HomeNavigationInteractor(
        schedulerProvider,
        sessionRepository,
        getAppSettingsUseCase,
        logoutUseCase,
        getDefaultAddressUseCase,
        isAuthenticatedUseCase,
        getSettingsUseCase,
        firebaseAuth,
        cartWithFavouritesUseCase);
  }
}
