/*
 * Drives the entry screen's logins, mainly social sign-in with Facebook, Google, Twitter or Apple,
 * through a chain of interactor callbacks. Each sign-in records the network in fields and requests
 * PageLink details. handleSocialLogin then either shows those details or starts the cart check.
 * That check loads the configuration and optionally the basket, updates the address, loads
 * preferences and favourites, and merges and resets the wishlist. It ends in onItemResult. Values
 * such as socialNetwork, hasBasketItems and cartId are read from fields by later callbacks, so a
 * new sign-in overwrites what a running chain will read.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UpdateAppConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_at_ahead.utils.LoginType;

import favourite.store.SubscriptionData;

import mappers.ErrorMapper;
import mappers.LoginMapper;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import cart.CartModel;

import configuration.CartItem;
import configuration.ConfigurationModel;

import remoteconfig.PageTypeList;

import settings.model.FeatureFlags;
import settings.model.PageLink;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

/**
 * {@link EntryPresenter} handles the social media logins of the entry screen through {@link EntryView}.
 */
public class EntryPresenter extends BasePresenter<EntryView, ProductInteractor> {

  @NonNull private final LoginMapper loginMapper;
  @NonNull private final ErrorMapper errorMapper;
  /**
   * Login switches stored by setSocialFlags and passed to loginMapper and setSocialButtons;
   * twitterEnabled also blocks showEntryScreen.
   */
  private boolean facebookEnabled;
  private boolean googleEnabled;
  private boolean appleEnabled;
  private boolean twitterEnabled;
  /**
   * Written only by setAppleToken and read only in handleSocialLogin.
   */
  private String appleToken;
  @NonNull private final EntryNavigator navigator;
  private final UpdateAppConfigurationInteractor configInteractor;
  /**
   * Network name from LoginType, written by each sign-in; onLoggedInWithSocial reads the field,
   * not a parameter, once the address update succeeds.
   */
  private String socialNetwork = "";
  /** The user's id at the network, set with socialNetwork; SocialLoginActivity links it. */
  private String socialUid = "";
  /**
   * Decided in onCartLoaded. onItemResult uses it to choose between removing the cart entry first
   * and showing the prompt directly.
   */
  private boolean hasBasketItems = false;
  /**
   * Guid of the last non-null basket seen by onBasketUpdated, later removed by retryCart; it stays
   * empty if no basket was ever loaded.
   */
  String cartId = "";

  @Inject
  public EntryPresenter(
      @NonNull EntryView view, @NonNull ProductInteractor interactor, @NonNull LoginMapper loginMapper,
      @NonNull ErrorMapper errorMapper, @NonNull EntryNavigator navigator,
      @NonNull UpdateAppConfigurationInteractor configInteractor) {
    super(view, interactor);
    this.loginMapper = loginMapper;
    this.errorMapper = errorMapper;
    this.navigator = navigator;
    this.configInteractor = configInteractor;
  }

  public void onStartLoading() {
    applyToView(EntryView::showLoadingIndicator);
  }

  public void showRegisterScreen() {
    applyToView(EntryView::showRegisterScreen);
  }

  public void startEntry() {
    // Runs onStartEntry through runWhenConnected; that hides the retry control and schedules a
    // sync with isEntryStarted true.
    runWhenConnected(this::onStartEntry);
  }

  public void signInWithCredentials(@NonNull String userName, @NonNull String houseNumber, boolean isSavingEmailEnabled,
                                    String password, boolean stayLoggedIn) {
    // Success starts the wishlist chain with the current socialNetwork field. Failure navigates
    // back and handles the error. The third callback, onLoadingDone, hides the overlay.
    interactor.updateAddress(userName, houseNumber,
            () -> onLoggedInWithSocial(isSavingEmailEnabled, password, stayLoggedIn),
            this::onNavigationError, this::onLoadingDone);
  }

  public void fetchBasketItems(@NonNull String userName, @NonNull String houseNumber, boolean isSavingEmailEnabled,
                               String password, boolean stayLoggedIn) {
    // Both outcomes end in signInWithCredentials; only success first records the basket guid in
    // cartId.
    interactor.loadOffers(basket -> onBasketLoaded(userName, houseNumber, isSavingEmailEnabled, password,
            stayLoggedIn, basket), throwable -> onBasketLoadError(userName, houseNumber, isSavingEmailEnabled,
            password, stayLoggedIn, throwable));
  }

  public void dismissLoading() {
    applyToView(BaseView::hideOverlay);
  }

  public void hideLoading() {
    applyToView(BaseView::hideOverlay);
  }

  public void showUserMessage(@NonNull String message) {
    applyToView(work -> showMessage(message,work));
  }

  public void showPromptIfNeeded() {
    // The entry screen is shown only while Twitter login is disabled.
    applyIfTrue(!twitterEnabled, EntryView::showEntryScreen);
  }

  public void onCartCheckRequested() {
    runWhenConnected(this::showCartPromptIfNeeded);
  }

  public void loadUserDetails(String fileName) {
    // Page types from the loaded file go to DeepLinkResolver through storeToken; errors are
    // dropped by ignoreError.
    configInteractor.loadAppConfigurationFile(fileName, this::storeToken, EntryPresenter::ignoreError);
  }

  public void showAlert() {
    applyToView(EntryView::showSocialNetworkError);
  }

  public void showLoadingRetry() {
    applyToView(EntryPresenter::showWishlistRetry);
  }

  public void setAppleToken(String token) {
    this.appleToken = token;
  }

  public void startProgress() {
    applyToView(BaseView::showOverlay);
  }

  public void resetScreen() {
    applyToView(EntryView::resetState);
  }

  public void onSignedInNavigate() {
    runWhenConnected(this::navigateAfterSignIn);
  }

  public void signInWithFacebook(@NonNull String accessToken, @NonNull String userId) {
    applyToView(BaseView::showOverlay);
    // Recorded before the request so the success chain can read socialNetwork and socialUid from
    // the fields.
    socialNetwork = LoginType.FACEBOOK.get();
    socialUid = userId;
    // The user id and access token go as second and third arguments. Callbacks are the PageLink
    // handler, the Throwable handler, errorMapper's PageLink mapping and an empty cancel handler.
    interactor.fetchProductDetails(socialNetwork, userId, accessToken, this::onFacebookSuccess,
        this::onFacebookError, errorMapper::mapToPageLink, EntryPresenter::onFacebookCancelled);
  }

  public void signInWithGoogle(@NonNull String idToken, @NonNull String serverAuthCode) {
    applyToView(BaseView::showOverlay);
    socialNetwork = LoginType.GOOGLE_SIGN_IN.get();
    // The Google id token, not an account id, becomes socialUid and later the returned details'
    // link URL.
    socialUid = idToken;
    interactor.fetchProductDetails(socialNetwork, idToken, serverAuthCode,
        this::onGoogleSuccess, this::onGoogleError, errorMapper::mapToPageLink, EntryPresenter::onGoogleCancelled);
  }

  public void setSocialFlags(
      boolean facebookEnabled, boolean googleEnabled, boolean appleEnabled, boolean twitterEnabled) {
    this.facebookEnabled = facebookEnabled;
    this.googleEnabled = googleEnabled;
    this.appleEnabled = appleEnabled;
    this.twitterEnabled = twitterEnabled;
    // A sync with isEntryStarted false is scheduled only when Twitter is enabled. The store info
    // then reaches presentLoginState, which reads the four switches stored just above.
    if (twitterEnabled) {
      subscribeSession(false);
    }
    interactor.loadStoreInfo(this::presentLoginState, this::logError);
  }

  public void signInWithTwitter(@NonNull String sessionToken, @NonNull String userId) {
    applyToView(BaseView::showOverlay);
    socialNetwork = LoginType.TWITTER.get();
    socialUid = userId;
    interactor.fetchProductDetails(socialNetwork, userId, sessionToken, this::onTwitterSuccess,
        this::onTwitterError, errorMapper::mapToPageLink, EntryPresenter::onTwitterCancelled);
  }

  public void fetchCart(@NonNull String userName, @NonNull String houseNumber, boolean isSavingEmailEnabled,
                        String password, boolean stayLoggedIn) {
    // Only this path shows the overlay here. Facebook, Google and Twitter logins reach fetchCart
    // with false after showing it themselves.
    if (isSavingEmailEnabled) {
      applyToView(BaseView::showOverlay);
    }
    interactor.loadCartItems(config -> onCartResponse(
            userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn, config),
            throwable -> onCartError(userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn, throwable));
  }

  /**
   * Unlike the other networks, this shows no overlay and leaves socialUid unchanged; its success
   * path uses appleToken as the link URL.
   */
  public void signInWithApple(@NonNull String email, @NonNull String password) {
    socialNetwork = LoginType.APPLE.get();
    interactor.fetchProductDetails(
        socialNetwork, email, password, this::onAppleSignInSuccess, this::onAppleSignInError,
        errorMapper::mapToPageLink, EntryPresenter::onAppleCancelled);
  }

  public void showSignInError(Throwable throwable, boolean isSavingEmail) {
    applyToView(BaseView::hideOverlay);
    // Same visible result as showLoginPrompt: overlay hidden, retry control shown.
    applyToView(EntryPresenter::showSignInRetry);
  }

  public void refreshSession() {
    applyToView(BaseView::showOverlay);
    // Both outcomes hide the overlay, success through hideLoading and failure through
    // onRefreshError.
    interactor.removeAddress(this::hideLoading, this::onRefreshError);
  }

  public void showLoginPrompt(boolean isSavingEmailEnabled) {
    applyToView(BaseView::hideOverlay);
    // Closes every completed wishlist chain, called directly by onItemResult or through
    // reloadLoginState.
    applyToView(EntryPresenter::showCartRetry);
  }

  /**
   * Returns false for a null config or an empty list; getItems must not return null when
   * config is non-null.
   */
  public boolean hasBasketProducts(ConfigurationModel config) {
    boolean hasBasketProducts = false;
    if (config != null) {
      List<CartItem> items = config.getItems();
      // Example: one item whose type equals the BASKET key plus one other item gives one match, so
      // the result is true; a non-empty list with no such type returns false.
      if (items.size() > 0) {
        // keeps only the items that belong to the basket
        List<CartItem> basketItems = Stream.of(items).filter(iterator -> {
          return isBasketItem(iterator);
        }).toList();
        if (basketItems != null && basketItems.size() > 0) {
          hasBasketProducts = true;
        }
      }
    }
    return hasBasketProducts;
  }

  private void presentLoginState(@NonNull ConfigurationModel config) {
    // The mapper combines the loaded configuration with the four switches from setSocialFlags.
    FeatureFlags flags = loginMapper.map(config, facebookEnabled, googleEnabled, appleEnabled, twitterEnabled);
    applyToView(view -> showLoginUi(flags, view));
  }

  private void showLoginUi(FeatureFlags flags, EntryView view) {
    view.showLoginDetails(flags);
    view.setSocialButtons(appleEnabled, twitterEnabled);
  }

  private static boolean isBasketItem(CartItem iterator) {
    // contentEquals compares exact characters, so a type differing only in case does not count as
    // a basket item.
    return iterator.getType().contentEquals(NavigationScreen.BASKET.getKey());
  }

  private static void hideRetryState(EntryView view) {
    view.setRetryVisible(false);
  }

  private static void showWishlistRetry(EntryView view) {
    view.setRetryVisible(true);
  }

  private void onRefreshError(Throwable throwable) throws Exception {
    hideLoading();
  }

  private static void showCartRetry(EntryView view) {
    view.setRetryVisible(true);
  }

  private void showCartPromptIfNeeded() {
    applyToView(EntryView::showSocialLoginPrompt);
  }

  private void onNavigationError(Throwable throwable) throws Exception {
    // Navigates back before the error is handled.
    navigator.navigateBack();
    handleError(throwable);
  }

  private void onLoadingDone() throws Exception {
    applyToView(BaseView::hideOverlay);
  }

  private void navigateAfterSignIn() {
    navigator.navigateToHome();
    applyToView(EntryView::showLoginRequired);
  }

  private void onLoggedInWithSocial(boolean isSavingEmailEnabled, String password, boolean stayLoggedIn) throws Exception {
    // socialNetwork here is the field, so it names the network of the latest sign-in call.
    loadWishlistItem(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn);
  }

  private void loadWishlistItem(@NonNull String socialNetwork, boolean isSavingEmailEnabled,
                                String password, boolean stayLoggedIn) {
    // Preferences supply the SubscriptionData carried to the end of the chain. Failure shows the
    // retry control and navigates back, and no credentials are saved.
    interactor.loadPreferences(data -> addItemToWishlist(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn,
            data), errors -> onSessionRetrieveError(errors));
  }

  private void onStartEntry() {
    applyToView(EntryPresenter::hideRetryState);
    subscribeSession(true);
  }

  private static void ignoreError(Throwable throwable) throws Exception {
  }

  private void addItemToWishlist(String socialNetwork, boolean isSavingEmailEnabled, String password, boolean stayLoggedIn,
                                 SubscriptionData data) throws Exception {
    // Shows the overlay for the favourites and wishlist calls that follow.
    applyToView(BaseView::showOverlay);
    // If favourites fail to load, the merge is skipped and the chain goes straight to
    // onItemResult.
    interactor.loadFavourites(data1 -> submitWishlistItem(data, socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data1),
            error -> onWishlistRefreshError(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data, error));
  }

  private void submitWishlistItem(SubscriptionData data, String socialNetwork, boolean isSavingEmailEnabled,
                                  String password, boolean stayLoggedIn, MergeMyListRequest data1) throws Exception {
    // The merge request carries the email from the loaded preferences as its customer number.
    data1.setCustomerNumber(data.getEmail());
    // Once the merge succeeds the session is reset; a failure here or in the reset still ends in
    // onItemResult.
    interactor.updateWishlist(data1, () -> addItemWithRetry(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data),
            error -> onItemAddRetryFailed(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data, error));
  }

  private void onWishlistRefreshError(String socialNetwork, boolean isSavingEmailEnabled, String password,
                                      boolean stayLoggedIn, SubscriptionData data, Throwable error) throws Exception {
    onItemResult(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data);
  }

  private void onFacebookSuccess(PageLink pageLinkList) throws Exception {
    handleSocialLogin(LoginType.FACEBOOK.get(), pageLinkList);
  }

  private void onGoogleSuccess(PageLink pageLinkList) throws Exception {
    handleSocialLogin(LoginType.GOOGLE_SIGN_IN.get(), pageLinkList);
  }

  private void onTwitterSuccess(PageLink pageLinkList) throws Exception {
    handleSocialLogin(LoginType.TWITTER.get(), pageLinkList);
  }

  private static void onFacebookCancelled() throws Exception {
  }

  private static void onGoogleCancelled() throws Exception {
  }

  private static void onTwitterCancelled() throws Exception {
  }

  private void onFacebookError(Throwable error) throws Exception {
    applyToView(BaseView::hideOverlay);
    handleError(error);
  }

  private void onGoogleError(Throwable error) throws Exception {
    applyToView(BaseView::hideOverlay);
    handleError(error);
  }

  private void onTwitterError(Throwable error) throws Exception {
    applyToView(BaseView::hideOverlay);
    handleError(error);
  }

  private void onAppleSignInSuccess(PageLink pageLinkList) throws Exception {
    handleSocialLogin(LoginType.APPLE.get(), pageLinkList);
  }

  private static void onAppleCancelled() throws Exception {
  }

  private void onAppleSignInError(Throwable error) throws Exception {
    applyToView(BaseView::hideOverlay);
    handleError(error);
  }

  private void onBasketLoaded(String userName, String houseNumber, boolean isSavingEmailEnabled,
                              String password, boolean stayLoggedIn, CartModel basket) throws Exception {
    onBasketUpdated(basket, userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
  }

  private void onCartLoaded(ConfigurationModel config, String userName, String houseNumber,
                            boolean isSavingEmailEnabled, String password, boolean stayLoggedIn) {
    // Example: a live shop whose configuration lists a basket item sets hasBasketItems and loads
    // the basket first. A null configuration, a shop that is not live, or no basket items go
    // straight to signInWithCredentials.
    if (config != null && config.isShopLive() && hasBasketProducts(config)) {
      hasBasketItems = true;
      fetchBasketItems(userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
    } else {
      hasBasketItems = false;
      signInWithCredentials(userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
    }
  }

  private void onBasketLoadError(String userName, String houseNumber, boolean isSavingEmailEnabled,
                                 String password, boolean stayLoggedIn, Throwable error) throws Exception {
    signInWithCredentials(userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
  }

  private void handleSocialLogin(@NonNull String socialNetwork, @NonNull PageLink details) {
    // Apple logins are detected by network name and get the stored appleToken as link URL; it is
    // null if setAppleToken was never called. The other networks' details get the social uid.
    if (socialNetwork.equalsIgnoreCase(LoginType.APPLE.get())) {
      details.setLinkUrl(appleToken);
    } else {
      details.setLinkUrl(socialUid);
    }
    if (details.isVisible()) {
      // Visible details start the cart check. The primary and secondary labels serve as user name
      // and house number, with email saving off, no password and stay-logged-in off.
      fetchCart(details.getPrimaryLabel(), details.getSecondaryLabel(), false, null,
              false);
    } else {
      // Invisible details end the flow here: the overlay is hidden and the details are shown.
      applyToView(view -> showSocialLoginSuccess(details, view));
    }
  }

  private static void showSocialLoginSuccess(@NonNull PageLink details, EntryView view) {
    view.hideOverlay();
    view.showUserDetails(
        details.getImageUrl(), details.getSecondaryLabel(), details.getLinkUrl(), details.getPrimaryLabel(),
            details.isClickable(), details.isPinned(), details.isHighlighted());
  }

  private void addItemWithRetry(String socialNetwork, boolean isSavingEmailEnabled, String password, boolean stayLoggedIn,
                                SubscriptionData data) throws Exception {
    // Success and failure of the reset both continue to onItemResult with the same arguments.
    interactor.resetSession(() -> onItemAdded(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data),
        error -> onItemAddError(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data, error));
  }

  private void onItemAddError(String socialNetwork, boolean isSavingEmailEnabled, String password, boolean stayLoggedIn,
                              SubscriptionData data, Throwable error) throws Exception {
    onItemResult(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data);
  }

  private void onItemAdded(String socialNetwork, boolean isSavingEmailEnabled, String password, boolean stayLoggedIn,
                           SubscriptionData data) throws Exception {
    onItemResult(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data);
  }

  private void onItemAddRetryFailed(String socialNetwork, boolean isSavingEmailEnabled,
                                    String password, boolean stayLoggedIn, SubscriptionData data, Throwable error) throws Exception {
    onItemResult(socialNetwork, isSavingEmailEnabled, password, stayLoggedIn, data);
  }

  private void onSessionRetrieveError(Throwable error) throws Exception {
    applyToView(EntryPresenter::showSessionRetry);
    // Shows retry and navigates back without saving credentials.
    navigator.navigateBack();
  }

  private static void showSessionRetry(EntryView view) {
    view.setRetryVisible(true);
  }

  private void onItemResult(@NonNull String socialNetwork, boolean isSavingEmailEnabled, String password,
                            boolean stayLoggedIn, SubscriptionData data) {
    // Both flags must be on; social logins pass false for both, so they never set the wishlist
    // selection.
    if (isSavingEmailEnabled && stayLoggedIn) {
      applyToView(view -> applyWishlistSelection(password, data, view));
    }
    // Saves the network name together with the house number from the loaded preferences.
    navigator.saveCredentials(socialNetwork, data.getHouseNumber());
    if (hasBasketItems) {
      // With basket items, cartId is removed before the prompt. Both outcomes of that removal hide
      // the overlay and show the retry control, so the visible result matches the else branch.
      runWhenConnected(() -> this.retryCart(isSavingEmailEnabled));
    } else {
      showLoginPrompt(true);
    }
  }

  private static void applyWishlistSelection(String password, SubscriptionData data,
                                             EntryView view) {
    view.setWishlistSelection(password, data.getHouseNumber());
  }

  private void retryCart(boolean isSavingEmailEnabled) {
    // cartId holds the last loaded basket guid, or an empty string if none was ever loaded.
    interactor.removeItem(cartId, () -> reloadLoginState(isSavingEmailEnabled),
        error -> onRetryError(isSavingEmailEnabled, error));
  }

  private void onRetryError(boolean isSavingEmailEnabled, Throwable error) throws Exception {
    showSignInError(error, isSavingEmailEnabled);
  }

  private void reloadLoginState(boolean isSavingEmailEnabled) throws Exception {
    showLoginPrompt(isSavingEmailEnabled);
  }

  private void onCartResponse(String userName, String houseNumber, boolean isSavingEmailEnabled,
                              String password, boolean stayLoggedIn, ConfigurationModel config) throws Exception {
    onCartLoaded(config, userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
  }

  private void onCartError(String userName, String houseNumber, boolean isSavingEmailEnabled,
                           String password, boolean stayLoggedIn, Throwable error) throws Exception {
    // A failed configuration load still tries the basket, unlike the else branch of onCartLoaded;
    // hasBasketItems keeps whatever value it had before.
    fetchBasketItems(userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
  }

  private void onBasketUpdated(CartModel cart, @NonNull String userName, @NonNull String houseNumber,
      boolean isSavingEmailEnabled, String password, boolean stayLoggedIn) {
    if (cart != null) {
      // A null cart leaves the previous cartId in place.
      this.cartId = cart.getGuid();
    }
    signInWithCredentials(userName, houseNumber, isSavingEmailEnabled, password, stayLoggedIn);
  }

  private void storeToken(PageTypeList menu) {
    // Null page types leave DeepLinkResolver unchanged; menu itself is dereferenced, so it must
    // not be null.
    if (menu.getPageTypes() != null) {
      DeepLinkResolver.getInstance().setMenuItems(menu.getPageTypes());
    }
  }

  private static void showSignInRetry(EntryView view) {
    view.setRetryVisible(true);
  }

  private static void showMessage(String message, EntryView view) {
    view.showMessage(message);
  }

  private void subscribeSession(boolean isEntryStarted) {
    // The observer only logs: completion and errors never reach the view, and the Disposable is
    // not stored.
    interactor.scheduleSync(isEntryStarted, new CompletableObserver() {
      @Override
      public void onSubscribe(@NonNull Disposable d) {
      }

      @Override
      public void onComplete() {
        Timber.d("");
      }

      @Override
      public void onError(@NonNull Throwable e) {
        Timber.w(e);
      }
    });
  }

  private void logError(Throwable throwable) {
    Timber.e(throwable);
  }
}
