/*
 * Supplies the newsletter permission screen on top of the shared toggle fragment. It sets only the
 * presenter key, the row label and the toolbar title, and it shares the label string with the
 * combined screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import de.lorbevik.business.android.aldi_hu.R;

public class NewsletterToggleFragment extends PermissionToggleFragment {

    public NewsletterToggleFragment() {
    }

    public NewsletterToggleFragment(boolean consentBasedOnPrefs) {
        // Seeds the switch that initViewFlipper shows before the presenter loads anything.
        checkedInitially = consentBasedOnPrefs;
    }

    public static NewsletterToggleFragment newInstance(boolean consentBasedOnPrefs) {
        return new NewsletterToggleFragment(consentBasedOnPrefs);
    }

    @Override
    public String getToggleKey() {
        // Equal to newsletterToggleKey, so loadToggle attaches handleToggleChange at once instead
        // of validating analytics consent.
        return "newsletter-toggle";
    }

    @Override
    public String getLabel() {
        return getString(R.string.permissions_newslettertitle_label);
    }

    @Override
    public String getTitle() {
        return getString(R.string.newletter_screentitle_label);
    }
}
