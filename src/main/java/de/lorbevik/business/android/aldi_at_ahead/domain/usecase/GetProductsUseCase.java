/*
 * Hands the tiles request to the shared manager's buildTargetRequest and returns its Single. It
 * passes a flag that is true when ProductStore holds a non-null session, and null as the last
 * argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetManager;

import io.reactivex.Single;

import app.contract.ProductStore;

import app.model.CartProduct;

import app.usecase3.SingleWithParamUseCase;

import javax.inject.Inject;

public class GetProductsUseCase implements SingleWithParamUseCase<TilesRequest, CartProduct> {
    @NonNull
    private final ProductStore repository;

    @Inject
    public GetProductsUseCase(@NonNull ProductStore repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<CartProduct> executeWith(@NonNull TilesRequest path) {
        // The session is checked when executeWith is called, not when the Single is subscribed.
        return AdobeTargetManager.INSTANCE.buildTargetRequest(path, !(repository.getSession() == null), null);
    }
}
