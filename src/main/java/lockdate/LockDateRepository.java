package lockdate;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.repository.ShopRepository;
import app.usecase3.SingleWithParamUseCase;
import device.DeviceInfo;
import io.reactivex.Single;

/**
 * Sends an entered voucher PIN to the backend and emits its status. A wrong PIN fails with the
 * backend's error, which may carry the lock date until which no further PIN is accepted.
 */
public class LockDateRepository implements SingleWithParamUseCase<String, DeviceInfo> {

    @NonNull
    private final ShopRepository repository;

    @Inject
    public LockDateRepository(@NonNull ShopRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<DeviceInfo> executeWith(@NonNull String pin) {
        return repository.getPinStatus(pin, "");
    }
}
