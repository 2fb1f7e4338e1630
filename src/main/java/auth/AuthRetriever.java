/*
 * Exposes the stored session as a use case by delegating to the cart repository's getAuthModel,
 * with no mapping or caching here.
 */
package auth;

import androidx.annotation.NonNull;

import app.repository.CartRepository;
import app.usecase3.SingleUseCase;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Reads the stored sign-in data; fails when nobody is signed in.
 */
public class AuthRetriever implements SingleUseCase<AuthModel> {

    @NonNull
    private final CartRepository authRepository;

    @Inject
    public AuthRetriever(@NonNull CartRepository authRepository) {
        this.authRepository = authRepository;
    }

    @NonNull
    @Override
    public Single<AuthModel> execute() {
        // Subscribers get the repository's Single unchanged, so its errors reach them as is.
        return authRepository.getAuthModel();
    }
}
