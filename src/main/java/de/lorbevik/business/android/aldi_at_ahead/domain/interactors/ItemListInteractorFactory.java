/*
 * Creates a new ItemListInteractor from its three dependencies on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import delivery.DeliveryAndReturnsUseCase;
import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class ItemListInteractorFactory {
  public static ItemListInteractor create(
      SchedulerProvider arg0, DisposableBag arg1, DeliveryAndReturnsUseCase arg2) {
    // This works because the @Inject constructor is package-private and this class is in the same
    // package.
    return new ItemListInteractor(arg0, arg1, arg2);
  }
}
