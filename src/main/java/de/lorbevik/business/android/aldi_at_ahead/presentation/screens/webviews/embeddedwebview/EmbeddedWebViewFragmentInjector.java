package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

/**
 * An Interface for Dagger for field injection
 */
public interface EmbeddedWebViewFragmentInjector {

    /**
     * HiltInjectedFragment obtains this from the component and calls it at most once per fragment.
     */
    void inject(EmbeddedWebViewFragment embeddedWebViewFragment);
}
