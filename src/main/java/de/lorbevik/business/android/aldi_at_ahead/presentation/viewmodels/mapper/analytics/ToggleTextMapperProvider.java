/*
 * Supplies a new ToggleTextMapper on every get call by delegating to the static newInstance
 * factory, which calls the package-visible constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics;

import javax.inject.Provider;

public final class ToggleTextMapperProvider implements Provider<ToggleTextMapper> {
  @Override
  public ToggleTextMapper get() {
    return newInstance();
  }

  public static ToggleTextMapper newInstance() {
    return new ToggleTextMapper();
  }
}
