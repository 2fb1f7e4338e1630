/*
 * Sign-in contract as RxJava streams. Social registration, social login and account linking each
 * emit a ProductInfo. Other methods report the login state as a Boolean, give the AuthModel, clear
 * the stored login data and refresh the token.
 */
package app.repository;

import auth.AuthModel;
import app.product.ProductInfo;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialCredentials;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface CartRepository {

  Single<ProductInfo> registerSocial(SocialRegistrationRequest request);

  Single<ProductInfo> loginSocial(SocialCredentials request);

  /**
   * Email login and anonymous creation return Completable rather than a ProductInfo.
   */
  Completable loginWithEmail(EmailLoginRequest request);

  Single<ProductInfo> linkSocialAccount(SocialAccountLinkRequest request);

  Completable createAnonymousUser();

  Single<Boolean> isLoggedIn();

  Single<AuthModel> getAuthModel();

  Completable clearLoginData();

  Completable refreshToken();
}
