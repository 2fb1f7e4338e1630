package account;

import androidx.annotation.NonNull;

import app.repository.CartRepository;
import app.usecase3.CompletableUseCase;
import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Makes sure a user session exists before the checkout loads: a guest (anonymous) user is created
 * and stored, so the basket and checkout pages have a session to work with.
 */
public class SaveSettingsUseCase implements CompletableUseCase {

    @NonNull
    private final CartRepository authRepository;

    @Inject
    public SaveSettingsUseCase(@NonNull CartRepository authRepository) {
        this.authRepository = authRepository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return authRepository.createAnonymousUser();
    }
}
