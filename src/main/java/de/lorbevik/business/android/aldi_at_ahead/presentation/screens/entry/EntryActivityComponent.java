/*
 * Declares injectEntry, the call EntryActivityBase uses to inject an EntryActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface EntryActivityComponent {

    void injectEntry(EntryActivity target);

}
