package settings.repository;

import app.config.LocalizableData;

import io.reactivex.Completable;
import io.reactivex.t_2;

import settings.model.AppConfigResponse;
import settings.model.FilterResponse;
import settings.model.StoreFilterConfig;
import settings.model.AppConfiguration;
import settings.model.ConfigurationModel;

/**
 * Persistent settings store. Every write returns a Completable and every read returns a t_2. Each
 * getter pairs with the setter or clear method beside it.
 */
public interface PreferenceStore {

  Completable setStringValue(String value);
  t_2<String> getStringValue();

  Completable setLongValue(long value);
  t_2<Long> getLongValue();

  Completable setLongValueTwo(long value);
  t_2<Long> getLongValueTwo();

  Completable setOptionOne(boolean value);
  Completable setOptionTwo(boolean value);
  Completable setOptionThree(boolean value);
  Completable setOtherString(String value);
  Completable setOptionFour(boolean value);

  t_2<Boolean> getBooleanValue();
  /**
   * Reads the flag stored under the given key instead of a fixed one.
   */
  t_2<Boolean> getBooleanFor(String key);
  t_2<Boolean> getBooleanStatus();

  t_2<LocalizableData> getProfile();
  Completable clearProfile();

  t_2<AppConfigResponse> getSession();
  Completable clearSession();

  t_2<ConfigurationModel> getHistory();
  Completable clearAll();

  t_2<FilterResponse> getStateItem();
  t_2<StoreFilterConfig> getStateLevel();
  t_2<AppConfiguration> getStateFlag();

}
