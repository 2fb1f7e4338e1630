package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

/**
 * Implemented by the generated component: injects the checkbox subfilter screen. The cast in
 * CheckboxComponentActivity.inject depends on generatedComponent returning an object of this type.
 */
public interface CheckboxSubfilterInjector {
  void inject(CheckboxSubfilterActivity checkboxSubfilterActivity);
}
