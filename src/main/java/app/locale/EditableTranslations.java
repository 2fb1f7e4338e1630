/*
 * Extends TranslationsSource without adding members, and declares its four getters again: plain,
 * plural and TextKey-keyed contextual strings per locale, plus the locale set.
 */
package app.locale;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface EditableTranslations extends TranslationsSource {

  @Override
  Map<Locale, Map<String, CharSequence[]>> getPluralStrings();

  @Override
  Set<Locale> getLocales();

  @Override
  Map<Locale, Map<String, CharSequence>> getStrings();

  @Override
  Map<Locale, Map<String, Map<TextKey, CharSequence>>> getContextualStrings();
}
