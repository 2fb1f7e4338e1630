/*
 * Component entry point that InjectableActivity casts to in order to inject the activity's fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

public interface ConfirmationEmailActivityInjector {
    void inject(ConfirmationEmailActivity activity);
}
