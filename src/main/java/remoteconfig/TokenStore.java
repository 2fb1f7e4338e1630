package remoteconfig;

import androidx.annotation.Nullable;

/**
 * Holds the push messaging token of this process, as the push service last stored it.
 */
public final class TokenStore {

    @Nullable
    private static volatile String token;

    private TokenStore() {
    }

    public static void setToken(@Nullable String value) {
        token = value;
    }
}
