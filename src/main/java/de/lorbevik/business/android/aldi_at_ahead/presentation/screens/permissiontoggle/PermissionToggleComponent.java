/*
 * Injection entry point: HiltBaseFragment casts its generated component to this type to fill a
 * PermissionToggleFragment's fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public interface PermissionToggleComponent {

    void inject(PermissionToggleFragment fragment);

}
