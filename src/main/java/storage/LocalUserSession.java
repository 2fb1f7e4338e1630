/*
 * Stores the user id under one preference key. getUserId reads it with null as the default, so an
 * absent key reads as null. setUserId writes a non-null id and removes the key for null.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import session.UserSession;

/**
 * UserSession kept in the app's key-value preferences, so the id survives a restart.
 */
public class LocalUserSession implements UserSession {

    /**
     * This is the only key the class uses, so renaming it leaves ids stored under the old key
     * unread.
     */
    static final String KEY_USER_ID = "session_user_id";

    @NonNull
    private final PreferenceStore store;

    public LocalUserSession(@NonNull PreferenceStore store) {
        this.store = store;
    }

    @Nullable
    @Override
    public String getUserId() {
        return store.getString(KEY_USER_ID, null);
    }

    @Override
    public void setUserId(@Nullable String userId) {
        if (userId == null) {
            store.remove(KEY_USER_ID);
        } else {
            store.putString(KEY_USER_ID, userId);
        }
    }
}
