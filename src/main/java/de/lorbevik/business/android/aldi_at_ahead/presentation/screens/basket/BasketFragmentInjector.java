package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

/**
 * injectOnce casts the object returned by generatedComponent() to this type, so the fragment component must
 * implement it.
 */
public interface BasketFragmentInjector {

  void injectFragment(BasketFragment fragment);
}
