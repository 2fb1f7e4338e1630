package auth;

import androidx.annotation.NonNull;

import app.repository.CartRepository;
import app.usecase3.CompletableUseCase;
import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Signs the user out: the stored session and user data are cleared.
 */
public class LogoutUseCase implements CompletableUseCase {

    @NonNull
    private final CartRepository authRepository;

    @Inject
    public LogoutUseCase(@NonNull CartRepository authRepository) {
        this.authRepository = authRepository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return authRepository.clearLoginData();
    }
}
