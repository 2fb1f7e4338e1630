/*
 * Declares injectSessionExpired, the call SessionExpiredActivityBase uses to inject its activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface SessionExpiredComponent {

    void injectSessionExpired(SessionExpiredActivity target);

}
