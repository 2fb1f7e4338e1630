/*
 * Builds a RecipeListDataSource from a Retrofit via
 * AppProvidersModule.provideRecipeListDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecipeListDataSourceFactory implements Provider {
  @Override
  public RecipeListDataSource get() {
    // One Retrofit lookup per call; nothing is cached here.
    return provideRecipeListDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public RecipeListDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RecipeListDataSource provideRecipeListDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if provideRecipeListDataSource returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideRecipeListDataSource(retrofit));
  }
}
