package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

/**
 * The fragment component's injector of EmbeddedWebViewFragment: HiltInjectedFragment casts the
 * component to {@link EmbeddedWebViewFragmentInjector}, whose inject method this carries.
 */
public interface EmbeddedWebViewInjector extends EmbeddedWebViewFragmentInjector {
}
