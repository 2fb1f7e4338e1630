/*
 * Turns the Application from its provider into its application Context through
 * AppModule.provideContext, throwing instead of returning null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Provider<Context>, the type that AssetManagerFactory and FilesDirFactory take as
 * input.
 */
public final class ApplicationContextFactory implements Provider<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContext(application));
  }
}
