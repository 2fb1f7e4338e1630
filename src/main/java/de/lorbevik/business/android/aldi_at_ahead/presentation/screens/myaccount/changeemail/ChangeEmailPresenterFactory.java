/*
 * Provider that builds a new ChangeEmailPresenter on each get(). Each of the six stored providers
 * is asked for one value, and newInstance passes them to the constructor. newInstance can also be
 * called directly with ready-made dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;

import app.validation.EmailPatternValidator;
import app.validation.EmailValidator;

import auth.AuthManager;

import javax.inject.Provider;

public final class ChangeEmailPresenterFactory implements Provider<ChangeEmailPresenter> {
  private final Provider<ChangeEmailView> viewProvider;

  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<EmailValidator> accountProvider;

  private final Provider<EmailPatternValidator> validatorProvider;

  private final Provider<PreferenceStore> userRepositoryProvider;

  private final Provider<AuthManager> tokenStoreProvider;

  public ChangeEmailPresenterFactory(Provider<ChangeEmailView> viewProvider,
      Provider<AuthInteractor> interactorProvider, Provider<EmailValidator> accountProvider,
      Provider<EmailPatternValidator> validatorProvider,
      Provider<PreferenceStore> userRepositoryProvider,
      Provider<AuthManager> tokenStoreProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.accountProvider = accountProvider;
    this.validatorProvider = validatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public ChangeEmailPresenter get() {
    // The order must match newInstance and the constructor: view, interactor, account
    // (EmailValidator), validator (EmailPatternValidator), userRepository, tokenStore. The two
    // validator types differ, so swapping them would not compile.
    return newInstance(viewProvider.get(), interactorProvider.get(), accountProvider.get(), validatorProvider.get(), userRepositoryProvider.get(), tokenStoreProvider.get());
  }

  public static ChangeEmailPresenter newInstance(ChangeEmailView view, AuthInteractor interactor,
      EmailValidator account, EmailPatternValidator validator, PreferenceStore userRepository,
      AuthManager tokenStore) {
    // Reaches the protected constructor because this class is in the same package.
    return new ChangeEmailPresenter(view, interactor, account, validator, userRepository, tokenStore);
  }
}
