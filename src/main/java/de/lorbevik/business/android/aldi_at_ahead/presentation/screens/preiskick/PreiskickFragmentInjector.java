/*
 * Declares one inject method that takes a PreiskickFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

public interface PreiskickFragmentInjector {

    void inject(PreiskickFragment PreiskickFragment);
}
