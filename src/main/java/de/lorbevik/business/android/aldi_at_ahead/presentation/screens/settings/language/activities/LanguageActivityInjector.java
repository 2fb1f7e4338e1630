package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

/**
 * The result of generatedComponent() is cast to this in LanguageBaseActivity.inject to fill the
 * activity's members.
 */
public interface LanguageActivityInjector {

    void inject(LanguageActivity languageActivity);
}
