/*
 * Supplies the combined newsletter and direct-marketing screen by reusing the shared
 * permission-toggle fragment. It only fixes the presenter key, the row label (the newsletter label
 * string) and the toolbar title.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import de.lorbevik.business.android.aldi_hu.R;

public class CombinedToggleFragment extends PermissionToggleFragment {

    public CombinedToggleFragment() {
    }

    public CombinedToggleFragment(boolean consentBasedOnPrefs) {
        // Seeds the switch state that initViewFlipper shows before the presenter reports the
        // stored value.
        checkedInitially = consentBasedOnPrefs;
    }

    public static CombinedToggleFragment newInstance(boolean consentBasedOnPrefs) {
        return new CombinedToggleFragment(consentBasedOnPrefs);
    }

    @Override
    public String getToggleKey() {
        // Matches combinedToggleKey, so loadToggle attaches the check listener at once, with no
        // consent lookup.
        return "combined-toggle";
    }

    @Override
    public String getLabel() {
        return getString(R.string.permissions_newslettertitle_label);
    }

    @Override
    public String getTitle() {
        return getString(R.string.letteranddirectmarketing_screentitle_label);
    }
}
