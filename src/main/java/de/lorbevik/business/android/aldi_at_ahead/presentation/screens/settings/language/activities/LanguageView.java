package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * The language screen that the splash opens when several languages are offered.
 */
public interface LanguageView extends BaseView {

    /**
     * Puts the language selection fragment in place.
     */
    void showLanguageSelection();

    /**
     * Pops the top fragment, or closes the screen as cancelled when only the selection is left.
     */
    void handleBack();

    /**
     * A language was chosen: the screen closes with RESULT_OK.
     */
    void onLanguageSelected();

    /**
     * Sets up the consent banner if it is due and starts the consent SDK.
     */
    void setupBannerUi();
}
