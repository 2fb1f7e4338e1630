/*
 * Reads the sent flag from SharedPreferences each time the returned Single is subscribed, not when
 * execute() is called, and emits false until UpdateFacebookEventUseCase has written true under the
 * same key.
 */
package facebook;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Whether the one-time app-install event has already been sent to the analytics SDK.
 */
public class RetrieveFacebookEventUseCase implements SingleUseCase<Boolean> {

    /**
     * Package-private so UpdateFacebookEventUseCase writes the key read here; changing the string
     * makes earlier installs read false again.
     */
    static final String KEY_FACEBOOK_EVENT_SENT = "KEY_FACEBOOK_EVENT_SENT";

    @NonNull
    private final SharedPreferences preferences;

    @Inject
    public RetrieveFacebookEventUseCase(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        return Single.fromCallable(() -> preferences.getBoolean(KEY_FACEBOOK_EVENT_SENT, false));
    }
}
