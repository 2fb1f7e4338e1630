/*
 * Wraps the injected push messaging manager as a parameterless SingleUseCase: execute passes
 * straight through to fetchToken, so the Single's value and any error come from that call
 * unchanged, and nothing is cached here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;
import io.reactivex.Single;
import messaging.PushMessagingManager;

import javax.inject.Inject;

/**
 * The device's current push token, read from the push messaging service.
 */
public class TokenUseCase implements SingleUseCase<String> {

    @NonNull
    private final PushMessagingManager pushMessagingManager;

    @Inject
    public TokenUseCase(@NonNull PushMessagingManager pushMessagingManager) {
        this.pushMessagingManager = pushMessagingManager;
    }

    @NonNull
    @Override
    public Single<String> execute() {
        return pushMessagingManager.fetchToken();
    }
}
