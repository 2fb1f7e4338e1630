/*
 * Builds a StartupInteractor from twenty-four dependencies with one static call. The scheduler
 * provider and disposable bag come first, then twenty-two use cases and sources, all passed
 * through unchanged in the order received and without null checks, so each call returns a new
 * instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import app.config2.FetchAppConfigUseCase;
import app.config2.FetchSettingsUseCase;
import app.config2.SaveAppVersionUseCase;
import app.config2.SetLastFetchTimeUseCase;
import app.delivery.UpdateDeliveryAndReturns;
import app.domain.usecase.ClearRecentSearchesUseCase;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEntryScreenDoneUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsWalkthroughShownUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetAppConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import disposable.DisposableBag;
import features.AppUpgradeUseCase;
import features.RatingReviewEnabledUseCase;

import javax.inject.Provider;

public final class StartupInteractorFactory {
  /**
   * Several of these types also appear in other factories in this package. ClearConfigUseCase goes
   * to the email login, lock date, password reset, registration and social login interactors,
   * GetAppSettingsUseCase to SettingsInteractor, GetFirstLongConfigUseCase to the product details,
   * registration and store locator interactors, and IsAuthenticatedUseCase to HomeDataInteractor.
   */
  public static StartupInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      IsWalkthroughShownUseCase arg2,
      IsAuthenticatedUseCase arg3,
      IsEntryScreenDoneUseCase arg4,
      UpdateNotificationStatusUseCase arg5,
      SaveAppVersionUseCase arg6,
      UpdateDeliveryAndReturns arg7,
      GetConfigFlagUseCase arg8,
      ClearRecentSearchesUseCase arg9,
      GetAppSettingsUseCase arg10,
      FetchAppConfigUseCase arg11,
      ClearConfigUseCase arg12,
      FetchSettingsUseCase arg13,
      GetAppConfigurationUseCase arg14,
      AppUpgradeUseCase arg15,
      SetLastFetchTimeUseCase arg16,
      GetFirstLongConfigUseCase arg17,
      ConfigurationSharedPreferencesDataSource arg18,
      GetAppConfigFlagUseCase arg19,
      SaveMyListUseCase arg20,
      SetAppConfigValueUseCase arg21,
      GetAppConfigValueUseCase arg22,
      RatingReviewEnabledUseCase arg23) {
    // The argument list matches the constructor position by position. Adding, removing or moving a
    // dependency there means changing both the parameter list above and this call, with arg0 and
    // arg1 kept at the front.
    return new StartupInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23);
  }
}
