package auth;

import androidx.annotation.Nullable;

/**
 * Protects the values the app keeps about the signed-in user in its preferences: encode before a
 * value is written, decode after it is read. A null or undecodable value gives null.
 */
public interface AuthManager {

    @Nullable
    String encode(@Nullable String value);

    @Nullable
    String decode(@Nullable String value);

    /** The stored user id (an e-mail address) in plain text, or null when none is stored. */
    @Nullable
    String resolveUserId(@Nullable String storedUserId);
}
