package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

/**
 * The result of generatedComponent() is cast to this in MainMvpBase.inject to fill the activity's
 * members.
 */
public interface MainComponent {

    void injectMainActivity(MainActivity mainActivity);
}
