/*
 * Holds the chosen Locale; isLocaleSet reports whether one has been set.
 */
package app.locale;

import java.util.Locale;

public interface LocaleSettings {

  void setLocale(Locale locale);

  Locale getLocale();

  boolean isLocaleSet();
}
