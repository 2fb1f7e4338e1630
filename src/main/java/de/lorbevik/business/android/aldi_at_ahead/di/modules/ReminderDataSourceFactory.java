/*
 * Builds a ReminderDataSource from a Retrofit via AppProvidersModule.provideReminderDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReminderDataSourceFactory implements Provider {
  @Override
  public ReminderDataSource get() {
    // One Retrofit lookup per call; any sharing of the result depends on outside scoping.
    return provideReminderDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public ReminderDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ReminderDataSource provideReminderDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideReminderDataSource(retrofit));
  }
}
