package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

/**
 * HomeFragmentBase.inject() casts generatedComponent() to this type, so that component must implement it.
 */
public interface HomeFragmentInjector {

  void inject(HomeFragment homeFragment);

}
