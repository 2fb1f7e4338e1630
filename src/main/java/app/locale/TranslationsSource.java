/*
 * Supplies translations grouped by Locale: plain strings, plural forms as CharSequence arrays, and
 * contextual variants keyed by TextKey.
 */
package app.locale;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface TranslationsSource {

  Set<Locale> getLocales();

  Map<Locale, Map<String, CharSequence>> getStrings();

  Map<Locale, Map<String, CharSequence[]>> getPluralStrings();

  Map<Locale, Map<String, Map<TextKey, CharSequence>>> getContextualStrings();
}
