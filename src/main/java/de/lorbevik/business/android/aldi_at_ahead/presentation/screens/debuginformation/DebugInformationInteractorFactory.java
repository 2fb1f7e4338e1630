package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;
import usecases.ResetDeviceData;

/**
 * Creates the interactor without injection. The arguments are passed in the constructor's order.
 */
public final class DebugInformationInteractorFactory implements Provider {
  public static DebugInformationInteractor newInstance(SchedulerProvider schedulerProvider,
      DisposableBag disposableBag, ResetDeviceData resetDeviceData) {
    return new DebugInformationInteractor(schedulerProvider, disposableBag, resetDeviceData);
  }
}
