package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

/**
 * The result of generatedComponent() is cast to this in TamperDetectionBaseActivity.inject to fill
 * the activity's members.
 */
public interface TamperDetectionActivityComponent {

    void inject(TamperDetectionActivity tamperDetectionActivity);
}
