/*
 * Declares RxJava access to stored settings: string, long and boolean values, option flags, and
 * cached profile, session, configuration and filter objects. Callers get the result or an error
 * through the returned Completable or Single.
 */
package settings.repository;

import app.config.LocalizableData;

import io.reactivex.Completable;
import io.reactivex.Single;

import config.AppConfigResponse;
import config.FilterResponse;
import configuration.StoreFilterConfig;
import model.AppConfiguration;
import configuration.ConfigurationModel;

/**
 * Persistent settings store. Every write returns a Completable and every read returns a Single. Each
 * getter pairs with the setter or clear method beside it.
 */
public interface PreferenceStore {

  Completable setStringValue(String value);
  Single<String> getStringValue();

  Completable setLongValue(long value);
  Single<Long> getLongValue();

  Completable setLongValueTwo(long value);
  Single<Long> getLongValueTwo();

  /**
   * These five setters have no getter with a matching name, so how their values are read back
   * depends on the implementation.
   */
  Completable setOptionOne(boolean value);
  Completable setOptionTwo(boolean value);
  Completable setOptionThree(boolean value);
  Completable setOtherString(String value);
  Completable setOptionFour(boolean value);

  Single<Boolean> getBooleanValue();
  /**
   * This is the only read that takes a key, so which stored flag it returns depends on the
   * caller's argument.
   */
  Single<Boolean> getBooleanFor(String key);
  Single<Boolean> getBooleanStatus();

  Single<LocalizableData> getProfile();
  Completable clearProfile();

  Single<AppConfigResponse> getSession();
  Completable clearSession();

  Single<ConfigurationModel> getHistory();
  Completable clearAll();

  Single<FilterResponse> getStateItem();
  Single<StoreFilterConfig> getStateLevel();
  Single<AppConfiguration> getStateFlag();

}
