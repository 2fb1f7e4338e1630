/*
 * Injectable check for whether the Country value for Austria or Germany equals "hu",
 * case-sensitively.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import javax.inject.Inject;

public class LocaleChecker {
  @Inject
  public LocaleChecker() {
  }

  public boolean isHungarianForAustria(){
    return "hu".equals(Country.COUNTRY_AT.get());
  }

  public boolean isHungarianForGermany(){
    return "hu".equals(Country.COUNTRY_DE.get());
  }
}
