/*
 * Supplies the direct-marketing permission screen on top of the shared toggle fragment. It sets
 * only the presenter key, the row label and the toolbar title.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import de.lorbevik.business.android.aldi_hu.R;

public class DirectMarketingToggleFragment extends PermissionToggleFragment {

    public DirectMarketingToggleFragment() {
    }

    public DirectMarketingToggleFragment(boolean consentBasedOnPrefs) {
        // Only this constructor seeds the switch; the no-argument form leaves it unchecked.
        checkedInitially = consentBasedOnPrefs;
    }

    public static DirectMarketingToggleFragment newInstance(boolean consentBasedOnPrefs) {
        return new DirectMarketingToggleFragment(consentBasedOnPrefs);
    }

    @Override
    public String getToggleKey() {
        // Equal to directMarketingToggleKey, so the presenter wires the switch listener directly
        // instead of asking the interactor for the opt-in flag.
        return "directmarketing-toggle";
    }

    @Override
    public String getLabel() {
        return getString(R.string.permissions_direct_marketing_label);
    }

    @Override
    public String getTitle() {
        return getString(R.string.directmarketing_screentitle_label);
    }
}
