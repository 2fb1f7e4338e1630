package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import delivery.DeliveryAndReturnsUseCase;
import app.scheduler.SchedulerProvider;
import deliverymodel.DeliveryAndReturnsModel;
import model.DeliveryReturnItem;
import disposable.DisposableBag;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Interactor loading the delivery and returns items.
 */
public class ItemListInteractor extends BaseInteractor {

    /**
     * Source of the delivery and returns model. It is the only dependency added on top of the base
     * interactor's scheduler and disposables.
     */
    @NonNull
    private final DeliveryAndReturnsUseCase itemRepository;

    @Inject
    ItemListInteractor(@NonNull SchedulerProvider schedulerProvider,
                       @NonNull DisposableBag disposables,
                       @NonNull DeliveryAndReturnsUseCase itemRepository) {
        super(schedulerProvider, disposables);
        this.itemRepository = itemRepository;
    }

    /**
     * Loads the delivery and returns items.
     *
     * @param onSuccess    operation to run when the items are successfully loaded with items returned as param.
     * @param onError      operation to run if there is any exception.
     * @param onErrorMapper maps the loaded model to the list of items.
     */
    public void loadItems(@NonNull Consumer<List<DeliveryReturnItem>> onSuccess,
                          @NonNull Consumer<Throwable> onError,
                          @NonNull Function<DeliveryAndReturnsModel,
                                  List<DeliveryReturnItem>> onErrorMapper) {
        // The use case yields a DeliveryAndReturnsModel, but onSuccess takes a
        // List<DeliveryReturnItem>, so onErrorMapper must turn the model into that list before
        // onSuccess receives it.
        executeSingleMapped(itemRepository, onSuccess, onError, onErrorMapper);
    }
}
