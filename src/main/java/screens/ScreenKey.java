/*
 * Maps each screen or action constant to the string key returned by getScreenKey.
 */
package screens;

public enum ScreenKey {

  /**
   * Keys do not follow the constant names: SEARCH_SCREEN gives "search" and CAROUSEL gives
   * "E14-carousel-container", so compare getScreenKey() values rather than name().
   */
  REGISTRATION("registration"),
  EMAIL_SCREEN("email_screen"),
  EMAIL("email"),
  SEARCH_SCREEN("search"),
  PRODUCT_SEARCH("productsearch"),
  LIEFERT("Liefert"),
  PASSWORD("password"),
  SUBSCRIPTION("subscription"),
  USERNAME("username"),
  NEWS_LETTER_TERMS("newsletter-terms"),
  REGISTRATION_TERMS("registration-terms"),
  RATING_TERMS("rating-terms"),
  CREATE_ACCOUNT("create-account"),
  HOME_SCREEN("home"),
  CAROUSEL("E14-carousel-container"),
  WISHLIST("Wishlist"),
  MY_WISHLIST("MyWishlist"),
  SHOW_CONFIRMATION_DIALOG("showDialog"),
  NO_SHOW_CONFIRMATION_DIALOG("noDialog"),
  OPEN_PDP_PAGE("openPDPInAPP");


  private String screenKey;

  ScreenKey(String key) {
    screenKey = key;
  }

  public String getScreenKey() {
    return screenKey;
  }
}
