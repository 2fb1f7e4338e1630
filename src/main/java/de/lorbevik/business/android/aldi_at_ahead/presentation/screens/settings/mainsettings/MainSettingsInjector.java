package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

/**
 * BaseSettingsFragment casts the fragment's generated component to this type to fill the members
 * of MainSettingsFragment, so the fragment component implements it.
 */
public interface MainSettingsInjector {
    void inject(MainSettingsFragment mainSettingsFragment);
}
