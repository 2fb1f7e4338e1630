package auth;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.usecase3.CompletableUseCase;
import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Refreshes the signed-in user's session, so that an account web page opened next gets a fresh
 * token for its handshake.
 */
public class ProfileRepository implements CompletableUseCase {

    @NonNull
    private final AccountRepository accountRepository;

    @Inject
    public ProfileRepository(@NonNull AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return accountRepository.refreshSession();
    }
}
