/*
 * Holds a login session: reads it back as AuthTokens, clears it, or saves it from separate token
 * strings and a flag.
 */
package app.contract;

import auth.model.AuthTokens;

public interface ProductStore {
    AuthTokens getSession();

    void clearSession();

    void saveSession(
            String userId, String accessToken, String refreshToken,
            String loginToken, String mobileHandshake, String tokenType, boolean socialUser
    );
}
