package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.SingleUseCase;
import favourite.store.SubscriptionData;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The signed-in user's data (profile and subscriptions): for a signed-in user as the backend
 * serves it for the session's user id (and stored on the device by the repository); without a
 * session, as the device holds it.
 */
public class GetUserDataUseCase implements SingleUseCase<SubscriptionData> {

    @NonNull
    private final AccountRepository repository;

    @NonNull
    private final CartRepository authRepository;

    @Inject
    public GetUserDataUseCase(@NonNull AccountRepository repository,
                              @NonNull CartRepository authRepository) {
        this.repository = repository;
        this.authRepository = authRepository;
    }

    @NonNull
    @Override
    public Single<SubscriptionData> execute() {
        return authRepository.isLoggedIn().flatMap(loggedIn -> loggedIn
                ? authRepository.getAuthModel()
                        .flatMap(session -> repository.getUserDetails(session.getUserId()))
                : repository.getCurrentSubscriptionData());
    }
}
