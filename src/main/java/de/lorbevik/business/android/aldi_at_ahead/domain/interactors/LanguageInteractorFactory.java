/*
 * Builds a LanguageInteractor from nine dependencies and returns a new instance per call. Unlike
 * most factories here it takes no list or cart use cases. Its inputs cover reading, setting and
 * listing languages, saving configuration and the app version, clearing configuration, and
 * updating delivery and returns, all forwarded in the order received.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import app.config2.SaveAppVersionUseCase;
import app.delivery.UpdateDeliveryAndReturns;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetLanguageUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class LanguageInteractorFactory {
  public static LanguageInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      ClearConfigUseCase clearConfigUseCase, GetLanguageUseCase retrieveSelectedLanguageUseCase,
      SetLanguageUseCase setLanguageUseCase, SaveConfigurationUseCase saveConfigurationUseCase,
      SaveAppVersionUseCase saveAppVersionUseCase, UpdateDeliveryAndReturns updateDeliveryAndReturns,
      GetLanguageListUseCase getLanguageListUseCase) {
    return new LanguageInteractor(schedulerProvider, disposableBag, clearConfigUseCase,
        retrieveSelectedLanguageUseCase, setLanguageUseCase, saveConfigurationUseCase, saveAppVersionUseCase,
        updateDeliveryAndReturns, getLanguageListUseCase);
  }
}
