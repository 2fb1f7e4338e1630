package auth;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.CompletableUseCase;
import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Refreshes the signed-in user's session before an account web page opens: the tokens are renewed
 * with the refresh token, then the user's details are fetched again, so the page gets a fresh
 * token for its handshake. A refresh token that the backend refuses ends the session.
 */
public class ProfileRepository implements CompletableUseCase {

    @NonNull
    private final CartRepository authRepository;

    @NonNull
    private final AccountRepository accountRepository;

    @Inject
    public ProfileRepository(@NonNull CartRepository authRepository,
                             @NonNull AccountRepository accountRepository) {
        this.authRepository = authRepository;
        this.accountRepository = accountRepository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return authRepository.refreshToken().andThen(accountRepository.refreshSession());
    }
}
