package app.contract;

import auth.model.AuthTokens;

/**
 * Session storage: reads the tokens, clears them, or saves every field in one call.
 */
public interface ProductStore {
    AuthTokens getSession();

    void clearSession();

    void saveSession(
            String accessToken, String loginToken, String mobileHandshake,
            String refreshToken, String tokenType, String userId, boolean socialUser
    );
}
