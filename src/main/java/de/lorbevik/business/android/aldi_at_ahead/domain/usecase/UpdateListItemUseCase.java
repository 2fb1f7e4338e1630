/*
 * Applies one wishlist change described by a WishlistType. Online, or for any RECIPE item, the
 * change is sent to the repository; the offline-to-online merge runs first when the wishlist is
 * empty. Offline non-recipe changes instead become a MyListItemRequest for MyListItemsUseCase,
 * after which the repository is cleared. Type names are compared ignoring case, and connectivity
 * is read when executeWith is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import model.MyListItemRequest;
import repository.WishlistRepository;

import app.usecase3.CompletableWithParamUseCase;

import javax.inject.Inject;

public class UpdateListItemUseCase implements CompletableWithParamUseCase<WishlistType> {
    @NonNull
    private final WishlistRepository listRepository;
    @NonNull
    private final MyListItemsUseCase updateUseCase;
    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase productLoader;
    @NonNull
    private final ConnectionChecker connectivity;

    @Inject
    public UpdateListItemUseCase(@NonNull WishlistRepository listRepository,
                                 @NonNull MyListItemsUseCase updateUseCase,
                                 @NonNull MergeOfflineToOnlineMyListItemsUseCase productLoader,
                                 @NonNull ConnectionChecker connectivity) {
        this.listRepository = listRepository;
        this.updateUseCase = updateUseCase;
        this.productLoader = productLoader;
        this.connectivity = connectivity;
    }

    /**
     * FREETEXT items go through updateItem with quantity, type, added flag and name, and the
     * repository refreshes only after that completes.
     */
    private Completable sendItemUpdate(@NonNull WishlistType model) {
        Completable apiCall;

        if (model.getType().equalsIgnoreCase("FREETEXT")) {
            apiCall =
                listRepository.updateItem(model.getQuantity(), model.getType(), model.isAdded(), model.getName())
                    .andThen(Completable.fromAction(listRepository::refresh));
        } else {
            // Every other type goes through removeWishlistItem with the whole model, and
            // refreshProducts runs only after it completes.
            apiCall =
                listRepository.removeWishlistItem(model)
                    .andThen(Completable.fromAction(() -> refreshProducts(model)));
        }

        return apiCall;
    }

    /**
     * Only PRODUCT triggers a refresh; RECIPE and other types complete without one.
     */
    private void refreshProducts(WishlistType model) throws Exception {
        if (model.getType().equalsIgnoreCase("PRODUCT")) {
            listRepository.refresh();
        }
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull WishlistType model) {
        // A RECIPE item takes this path even when offline.
        if (connectivity.isConnected() || model.getType().equalsIgnoreCase("RECIPE")) {
            if (listRepository.isWishlistEmpty()) {
                // Completion maps to an empty string, and an error maps to its message or an empty
                // string. The update is therefore sent after the merge whether it succeeded or
                // not.
                return productLoader.execute()
                    .toSingleDefault("")
                    .onErrorReturn(error -> error.getMessage() != null ? error.getMessage() : "")
                    .flatMapCompletable(message -> retryItemUpdate(model, message));
            } else {
                return sendItemUpdate(model);
            }
        } else {
            // Offline changes become ADDED or DELETED requests, depending on isAdded.
            // The name is both the free text to add and the text to remove; an add brings one
            // entry. The change carries no numeric list id.
            MyListItemRequest request = new MyListItemRequest(model.getType(), model.getId(),
                model.getName(), model.getName(), null,
                model.getProduct() instanceof ProductCellViewModel ? (ProductCellViewModel) model.getProduct() : null,
                0, model.isAdded() ? 1 : 0, model.getPosition(),
                model.isAdded() ? TextFormatUtils.ServiceChangeType.ADDED : TextFormatUtils.ServiceChangeType.DELETED,
                model.isAdded(), null);
            // clear runs only after the request completes. If the request fails, andThen never
            // subscribes to clear and the error reaches the caller.
            return updateUseCase.executeWith(request)
                .andThen(Completable.fromAction(listRepository::clear));
        }
    }

    /**
     * The merge message is ignored; this only lets sendItemUpdate follow the merge inside
     * flatMapCompletable.
     */
    private CompletableSource retryItemUpdate(WishlistType model, String message) throws Exception {
        return sendItemUpdate(model);
    }
}
