/*
 * Component entry point that InjectableFragment casts to in order to inject the fragment's fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

public interface DebugInformationInjector {
    void inject(DebugInformationFragment fragment);
}
