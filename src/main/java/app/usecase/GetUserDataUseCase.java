package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.usecase3.SingleUseCase;
import favourite.store.SubscriptionData;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The signed-in user's data (profile and subscriptions) as the account repository holds it now.
 */
public class GetUserDataUseCase implements SingleUseCase<SubscriptionData> {

    @NonNull
    private final AccountRepository repository;

    @Inject
    public GetUserDataUseCase(@NonNull AccountRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<SubscriptionData> execute() {
        return repository.getCurrentSubscriptionData();
    }
}
