package facebook;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.usecase3.CompletableUseCase;
import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Records that the one-time app-install event has been sent. The flag is written when execute()
 * is called, so a caller that drops the returned Completable still marks the event as sent.
 */
public class UpdateFacebookEventUseCase implements CompletableUseCase {

    @NonNull
    private final SharedPreferences preferences;

    @Inject
    public UpdateFacebookEventUseCase(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public Completable execute() {
        preferences.edit().putBoolean(RetrieveFacebookEventUseCase.KEY_FACEBOOK_EVENT_SENT, true).apply();
        return Completable.complete();
    }
}
