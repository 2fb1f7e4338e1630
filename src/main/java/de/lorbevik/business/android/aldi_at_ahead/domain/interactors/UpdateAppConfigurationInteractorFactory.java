/*
 * Builds an UpdateAppConfigurationInteractor from the scheduler provider, the disposable bag and a
 * config file loader.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config3.ConfigFileLoader;
import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class UpdateAppConfigurationInteractorFactory {
  public static UpdateAppConfigurationInteractor create(
      SchedulerProvider arg0, DisposableBag arg1, ConfigFileLoader arg2) {
    // Each call returns a new instance.
    return new UpdateAppConfigurationInteractor(arg0, arg1, arg2);
  }
}
