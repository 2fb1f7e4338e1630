package app.repository;

import app.auth.AuthModel;
import app.product.ProductInfo;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialCredentials;

/**
 * Social, email and anonymous sign-in calls; the social ones yield a ProductInfo.
 */
public interface CartRepository {

  io.reactivex.t_2<ProductInfo> registerSocial(SocialRegistrationRequest request);

  io.reactivex.t_2<ProductInfo> loginSocial(SocialCredentials request);

  /**
   * Email login and anonymous creation return b rather than a ProductInfo.
   */
  io.reactivex.b loginWithEmail(EmailLoginRequest request);

  io.reactivex.t_2<ProductInfo> linkSocialAccount(SocialAccountLinkRequest request);

  io.reactivex.b createAnonymousUser();

  io.reactivex.t_2<Boolean> isLoggedIn();

  io.reactivex.t_2<AuthModel> getAuthModel();

  io.reactivex.b clearLoginData();
}
