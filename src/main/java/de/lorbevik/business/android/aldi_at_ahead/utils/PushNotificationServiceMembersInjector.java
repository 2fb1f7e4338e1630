/*
 * Fills the tokenUseCase field of a PushNotificationService. injectMembers fetches a value from
 * the provider on each call and passes it to injectTokenUseCase, which assigns a given instance
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TokenUseCase;

import javax.inject.Provider;

public final class PushNotificationServiceMembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public PushNotificationServiceMembersInjector(
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectTokenUseCase(instance, tokenUseCaseProvider.get());
  }

  public static void injectTokenUseCase(PushNotificationService instance,
      TokenUseCase tokenUseCase) {
    // Writes the package-private field directly, which works only because this class is in the
    // same package.
    instance.tokenUseCase = tokenUseCase;
  }
}
