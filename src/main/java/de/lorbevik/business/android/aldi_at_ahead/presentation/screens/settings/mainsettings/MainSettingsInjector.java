package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

/**
 * MainSettingsFragment.onAttach casts the fragment's generated component to this type to fill
 * its members, so that component must implement it.
 */
public interface MainSettingsInjector {
    void inject(MainSettingsFragment mainSettingsFragment);
}
