/*
 * Exposes the repository's delivery-and-returns stream as a use case. execute hands back the
 * repository's Single unchanged, so fetching, mapping and errors all come from ReviewRepository.
 */
package delivery;

import androidx.annotation.NonNull;

import app.repository.ReviewRepository;
import app.usecase3.SingleUseCase;
import deliverymodel.DeliveryAndReturnsModel;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The delivery and returns information, read from its repository.
 */
public class DeliveryAndReturnsUseCase implements SingleUseCase<DeliveryAndReturnsModel> {

    @NonNull
    private final ReviewRepository repository;

    @Inject
    public DeliveryAndReturnsUseCase(@NonNull ReviewRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<DeliveryAndReturnsModel> execute() {
        // Each call asks the repository again; nothing is cached in this class.
        return repository.getDeliveryAndReturnsStream();
    }
}
