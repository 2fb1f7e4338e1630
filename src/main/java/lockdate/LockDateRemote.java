package lockdate;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.repository.StoreSearchRepository;
import app.usecase3.SingleUseCase;
import golive.GoLiveTimestamp;
import io.reactivex.Single;

/**
 * Fetches the server's current time, against which a stored PIN lock date is checked.
 */
public class LockDateRemote implements SingleUseCase<GoLiveTimestamp> {

    @NonNull
    private final StoreSearchRepository repository;

    @Inject
    public LockDateRemote(@NonNull StoreSearchRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<GoLiveTimestamp> execute() {
        return repository.getServerTime();
    }
}
