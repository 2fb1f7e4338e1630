/*
 * Declares the navigation calls EntryPresenter makes: home, back, and saving credentials.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface EntryNavigator {

  void navigateToHome();

  void navigateBack();

  void saveCredentials(String userName, String houseNumber);
}
