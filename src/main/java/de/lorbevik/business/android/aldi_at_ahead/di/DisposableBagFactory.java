/*
 * Hands out a new DisposableBag on every get() through AppModule.provideDisposableBag, with no
 * inputs and no caching.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import disposable.DisposableBag;

import javax.inject.Provider;

public final class DisposableBagFactory implements Provider<DisposableBag> {
  @Override
  public DisposableBag get() {
    return provideDisposableBag();
  }

  public static DisposableBag provideDisposableBag() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDisposableBag());
  }
}
