/*
 * Lets the activity component inject RadioSubfilterActivity's fields; RadioSubfilterBase casts to
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

public interface RadioSubfilterInjector {
  void injectRadioSubfilter(RadioSubfilterActivity radioSubfilterActivity);
}
