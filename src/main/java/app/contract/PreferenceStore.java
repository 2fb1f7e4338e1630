/*
 * Paired string getters and setters for locale, store, postcode, session token, user and cart
 * settings; how values are stored is left to implementations.
 */
package app.contract;

public interface PreferenceStore {
    void setLanguage(String language);

    String getLanguage();

    void setCountry(String country);

    String getCountry();

    void setStoreId(String id);

    void setPostcode(String postcode);

    String getPostcode();

    String getStoreId();

    String getToken();

    void setToken(String token);

    void setUserId(String id);

    String getUserId();

    String getCartId();

    void setCartId(String id);
}
