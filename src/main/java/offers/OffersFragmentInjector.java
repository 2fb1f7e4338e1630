package offers;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragmentInjector;

/**
 * The fragment component's injector line for the price-kick offers screen, PreiskickFragment.
 */
public interface OffersFragmentInjector extends PreiskickFragmentInjector {
}
