package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.ProductStore;

import auth.AuthManager;
import auth.model.AuthTokens;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

/**
 * The signed-in user's session tokens, kept in the app's preferences. Every token is written
 * through the AuthManager's encode and read back through its decode, so no token is stored in
 * plain text. The handshake key is the one UserRepositoryImpl reads ("auth_mobile_handshake").
 */
public class LocalProductStore implements ProductStore {

    static final String KEY_ACCESS_TOKEN = "auth_access_token";
    static final String KEY_LOGIN_TOKEN = "auth_login_token";
    static final String KEY_MOBILE_HANDSHAKE = "auth_mobile_handshake";
    static final String KEY_REFRESH_TOKEN = "auth_refresh_token";
    static final String KEY_TOKEN_TYPE = "auth_token_type";
    static final String KEY_USER_ID = "auth_user_id";
    static final String KEY_SOCIAL_USER = "auth_social_user";

    @NonNull
    private final PreferenceStore store;
    @NonNull
    private final AuthManager authManager;

    public LocalProductStore(@NonNull PreferenceStore store, @NonNull AuthManager authManager) {
        this.store = store;
        this.authManager = authManager;
    }

    /**
     * The stored session, or null when none is stored (no access token, or one that no longer
     * decodes). Other missing tokens read as "".
     */
    @Nullable
    @Override
    public synchronized AuthTokens getSession() {
        String accessToken = read(KEY_ACCESS_TOKEN);
        if (accessToken == null || accessToken.isEmpty()) {
            return null;
        }
        return new AuthTokens(orEmpty(read(KEY_USER_ID)), accessToken, orEmpty(read(KEY_TOKEN_TYPE)),
                orEmpty(read(KEY_REFRESH_TOKEN)), orEmpty(read(KEY_LOGIN_TOKEN)),
                orEmpty(read(KEY_MOBILE_HANDSHAKE)), store.getBoolean(KEY_SOCIAL_USER, false));
    }

    @Override
    public synchronized void clearSession() {
        store.remove(KEY_ACCESS_TOKEN);
        store.remove(KEY_LOGIN_TOKEN);
        store.remove(KEY_MOBILE_HANDSHAKE);
        store.remove(KEY_REFRESH_TOKEN);
        store.remove(KEY_TOKEN_TYPE);
        store.remove(KEY_USER_ID);
        store.remove(KEY_SOCIAL_USER);
    }

    @Override
    public synchronized void saveSession(String userId, String accessToken, String refreshToken,
                                         String loginToken, String mobileHandshake, String tokenType,
                                         boolean socialUser) {
        write(KEY_ACCESS_TOKEN, accessToken);
        write(KEY_LOGIN_TOKEN, loginToken);
        write(KEY_MOBILE_HANDSHAKE, mobileHandshake);
        write(KEY_REFRESH_TOKEN, refreshToken);
        write(KEY_TOKEN_TYPE, tokenType);
        write(KEY_USER_ID, userId);
        store.putBoolean(KEY_SOCIAL_USER, socialUser);
    }

    /** A null value removes the key. */
    private void write(@NonNull String key, @Nullable String value) {
        String encoded = authManager.encode(value);
        if (encoded == null) {
            store.remove(key);
        } else {
            store.putString(key, encoded);
        }
    }

    @Nullable
    private String read(@NonNull String key) {
        String stored = store.getString(key, null);
        return stored != null ? authManager.decode(stored) : null;
    }

    @NonNull
    private static String orEmpty(@Nullable String value) {
        return value != null ? value : "";
    }
}
