package session;

import androidx.annotation.Nullable;

/**
 * The id of the user the stored delivery-and-returns content was last read for. The refresh
 * sends it to the backend and keeps the one the backend answers with.
 */
public interface UserSession {

    /** The stored user id, null before the first answer. */
    @Nullable
    String getUserId();

    /** Stores the user id; null removes it. */
    void setUserId(@Nullable String userId);
}
