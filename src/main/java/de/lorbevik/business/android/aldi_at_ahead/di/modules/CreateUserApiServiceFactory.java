/*
 * Builds a CreateUserApiService from a Retrofit via
 * AppProvidersModule.provideCreateUserApiService.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreateUserApiServiceFactory implements Provider {
  @Override
  public CreateUserApiService get() {
    // Resolves a Retrofit on each call and caches neither it nor the result.
    return provideCreateUserApiService(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public CreateUserApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CreateUserApiService provideCreateUserApiService(Retrofit retrofit) {
    // A null from the module method throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideCreateUserApiService(retrofit));
  }
}
