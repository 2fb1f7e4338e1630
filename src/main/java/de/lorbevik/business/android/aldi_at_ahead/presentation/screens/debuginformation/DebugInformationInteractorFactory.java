/*
 * Provider that builds a new DebugInformationInteractor on every get(). It resolves the scheduler
 * provider, disposable bag and device-reset use case from their own providers at that moment, not
 * when the factory is built. The static newInstance builds one from dependencies already in hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;
import usecases.ResetDeviceData;

public final class DebugInformationInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<DisposableBag> disposableBagProvider;

  private final Provider<ResetDeviceData> resetDeviceDataProvider;

  public DebugInformationInteractorFactory(Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> disposableBagProvider,
      Provider<ResetDeviceData> resetDeviceDataProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableBagProvider = disposableBagProvider;
    this.resetDeviceDataProvider = resetDeviceDataProvider;
  }

  @Override
  public DebugInformationInteractor get() {
    // There is no caching: two get() calls yield two interactors, each built from whatever its
    // dependency providers return at that time.
    return newInstance(schedulerProviderProvider.get(), disposableBagProvider.get(),
        resetDeviceDataProvider.get());
  }

  public static DebugInformationInteractor newInstance(SchedulerProvider schedulerProvider,
      DisposableBag disposableBag, ResetDeviceData resetDeviceData) {
    return new DebugInformationInteractor(schedulerProvider, disposableBag, resetDeviceData);
  }
}
