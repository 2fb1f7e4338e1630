/*
 * Calls the presenter makes on the toggle screen, added to the inherited state-rendering and
 * overlay calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import androidx.annotation.NonNull;

import app.screens.mvp.StoreStateView;

public interface PermissionToggleView extends StoreStateView {

    /**
     * Besides setting the switch, the fragment's implementation attaches itself as the change
     * listener.
     */
    void setToggleState(boolean isAnalyticsEnabled);

    void showConsentDialog(boolean isChecked);

    void attachCheckListener();

    void clearDialogShown();

    void setDescriptionText(@NonNull String description);

}
