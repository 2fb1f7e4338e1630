/*
 * Builds a ChangePasswordPresenter from its view, interactor, password validator and locale
 * checker by calling its constructor directly, outside of injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor;
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker;

import app.validation.PasswordValidator;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory {
  public static ChangePasswordPresenter create(
      ChangePasswordView view, ChangePasswordInteractor interactor, PasswordValidator passwordValidator, LocaleChecker localeChecker) {
    return new ChangePasswordPresenter(view, interactor, passwordValidator, localeChecker);
  }
}
