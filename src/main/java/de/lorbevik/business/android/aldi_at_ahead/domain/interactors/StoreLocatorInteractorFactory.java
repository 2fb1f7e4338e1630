package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreFilterConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteStoresUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLocalConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreStockDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoresUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFavouriteStoreUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

/**
 * Static factory that builds a StoreLocatorInteractor from fourteen dependencies in constructor order.
 * Every parameter type is distinct, so reordering them fails to compile.
 */
public final class StoreLocatorInteractorFactory {
  public static StoreLocatorInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      GetStoresUseCase arg2,
      StoreDetailsUseCase arg3,
      SaveFavouriteStoreUseCase arg4,
      StoreFilterUseCase arg5,
      GetStoreFilterConfigUseCase arg6,
      GetLocalConfigUseCase arg7,
      GetFavouriteStoresUseCase arg8,
      GetStoreStockDetailsUseCase arg9,
      LoadConfigUseCase arg10,
      GetFirstLongConfigUseCase arg11,
      SetLastUpdateTimeUseCase arg12,
      GetSecondLongConfigUseCase arg13) {
    // Any change to the StoreLocatorInteractor constructor has to be mirrored here, with the arguments
    // in the same order.
    return new StoreLocatorInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13);
  }
}
