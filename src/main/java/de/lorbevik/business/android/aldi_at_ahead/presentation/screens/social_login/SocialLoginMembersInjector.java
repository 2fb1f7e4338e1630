/*
 * Assigns a presenter to the activity's socialLoginPresenter field, which must be visible within
 * this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import dagger.MembersInjector;

public final class SocialLoginMembersInjector {
  public static void injectPresenter(SocialLoginActivity activity, SocialLoginPresenter presenter) {
    activity.socialLoginPresenter = presenter;
  }
}
