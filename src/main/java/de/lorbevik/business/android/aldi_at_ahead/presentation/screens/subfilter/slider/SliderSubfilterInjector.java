/*
 * Single entry point the component uses to inject the fields of a SliderSubfilterActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

public interface SliderSubfilterInjector {
    void injectActivity(SliderSubfilterActivity activity);
}
