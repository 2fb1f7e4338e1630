package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

/**
 * The result of generatedComponent() is cast to this in SettingsBaseActivity.inject to fill the
 * activity's members. The activity component implements it.
 */
public interface SettingsActivityInjector {
    void inject(SettingsActivity settingsActivity);
}
