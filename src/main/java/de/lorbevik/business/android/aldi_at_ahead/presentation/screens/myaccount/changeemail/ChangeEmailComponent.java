/*
 * ChangeEmailHiltBaseFragment.inject casts its generated component to this type and calls inject.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

public interface ChangeEmailComponent {
  void inject(ChangeEmailFragment fragment);
}
