/*
 * Contract through which WalkthroughBaseActivity injects the walkthrough activity's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

public interface WalkthroughActivityComponent {

    void inject(WalkthroughActivity activity);
}
