/*
 * Component contract that InjectableWebViewActivity casts to and calls to inject the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

public interface SSOWebViewActivitySubcomponent {
    void inject(SSOWebViewActivity activity);
}
