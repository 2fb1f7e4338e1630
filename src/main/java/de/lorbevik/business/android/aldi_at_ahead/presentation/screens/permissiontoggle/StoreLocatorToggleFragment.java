/*
 * Store locator permission screen. With only the no-argument constructor, the switch starts
 * unchecked; its key is not among the presenter's directly wired ones, so the interactor's opt-in
 * flag sets it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import de.lorbevik.business.android.aldi_hu.R;

public class StoreLocatorToggleFragment extends PermissionToggleFragment {

    public static StoreLocatorToggleFragment newInstance() {
        return new StoreLocatorToggleFragment();
    }

    @Override
    public String getToggleKey() {
        return "store-locator-toggle";
    }

    @Override
    public String getLabel() {
        return getString(R.string.storelocatorpermission_toggle_label);
    }

    @Override
    public String getTitle() {
        return getString(R.string.storelocatorpermission_screentitle_label);
    }
}
