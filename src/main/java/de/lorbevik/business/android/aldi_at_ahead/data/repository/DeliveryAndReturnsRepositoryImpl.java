/*
 * Keeps delivery-and-returns content across four sources of one type, chosen by name at injection:
 * remote, local, cache and bundled assets. updateDeliveryAndReturns pulls from remote with the
 * session user id, rejects incomplete responses, writes accepted ones to local and cache, and
 * stores the response's user id back in the session. getDeliveryAndReturnsStream reads cache
 * first, falls back to local and then assets, refills the cache from whichever fallback answered,
 * and maps the response to the domain model.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DeliveryAndReturnsMapper;

import delivery.DeliveryAndReturnsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import deliverymodel.DeliveryAndReturnsModel;
import app.repository.ReviewRepository;
import session.UserSession;

public class DeliveryAndReturnsRepositoryImpl implements ReviewRepository {

    @NonNull
    private DeliveryAndReturnsDataSource localDataSource;
    @NonNull
    private DeliveryAndReturnsDataSource remoteDataSource;
    @NonNull
    private DeliveryAndReturnsDataSource assetsDataSource;
    @NonNull
    private DeliveryAndReturnsDataSource cacheDataSource;
    @NonNull
    private DeliveryAndReturnsMapper deliveryAndReturnsMapper;
    @NonNull
    private UserSession userSession;

    @Inject
    public DeliveryAndReturnsRepositoryImpl(@NonNull UserSession userSession,
                                            @Named("local") @NonNull DeliveryAndReturnsDataSource localDataSource,
                                            @Named("remote") @NonNull DeliveryAndReturnsDataSource remoteDataSource,
                                            @Named("assets") @NonNull DeliveryAndReturnsDataSource assetsDataSource,
                                            @Named("cache") @NonNull DeliveryAndReturnsDataSource cacheDataSource,
                                            @NonNull DeliveryAndReturnsMapper mapper) {
        this.userSession = userSession;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.assetsDataSource = assetsDataSource;
        this.cacheDataSource = cacheDataSource;
        deliveryAndReturnsMapper = mapper;
    }

    @Override
    public Completable updateDeliveryAndReturns() {
        // The stored id is passed on as read, without a null check.
        String userId = userSession.getUserId();
        // Order matters here: filter turns an invalid response into an empty result, switchIfEmpty
        // turns that into an error, and so doOnSuccess saves only valid data. If a save throws,
        // the Completable ends with that exception.
        return remoteDataSource
                .getDeliveryAndReturns(userId)
                .filter(DeliveryAndReturnsRepositoryImpl::isValidDeliveryAndReturns)
                .switchIfEmpty(Single.error(new Throwable("Received empty D&R")))
                .doOnSuccess(this::saveDeliveryAndReturns)
                .doOnError(DeliveryAndReturnsRepositoryImpl::ignoreError)
                .ignoreElement();
    }

    /**
     * A response counts as valid only with non-null details, a non-null product block and at
     * least one product item.
     */
    private static boolean isValidDeliveryAndReturns(DeliveryAndReturnsResponse response) throws Exception {
        // Checks run left to right, so getItems is reached only once products is known to be
        // non-null. Example: details and products present with an empty items list gives false,
        // and the update fails with "Received empty D&R".
        return response.getDetails() != null && response.getProducts() != null
                && !response.getProducts().getItems().isEmpty();
    }

    /**
     * Local is written before cache, and the session id is replaced last, so the next update sends
     * the id the server returned.
     */
    private void saveDeliveryAndReturns(DeliveryAndReturnsResponse response) throws Exception {
        localDataSource.save(response);
        cacheDataSource.save(response);
        userSession.setUserId(response.getUserId());
    }

    /**
     * As a doOnError callback with an empty body, it only observes the error, which still reaches
     * the subscriber.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
        // Errors are ignored
    }

    /**
     * The local and assets calls are made while the chain is built, but their Singles are
     * subscribed only after the source before them fails. If all three fail, the assets error
     * reaches the subscriber and nothing is cached.
     */
    @Override
    public Single<DeliveryAndReturnsModel> getDeliveryAndReturnsStream() {
        // All three reads pass a null user id, unlike updateDeliveryAndReturns, which passes the
        // session id. The sources are named in the order cache, local, assets, and
        // cacheDataSource::save is attached only to the local/assets branch.
        return cacheDataSource.getDeliveryAndReturns(null)
                .onErrorResumeNext(localDataSource.getDeliveryAndReturns(null)
                        .onErrorResumeNext(assetsDataSource.getDeliveryAndReturns(null))
                        .doOnSuccess(cacheDataSource::save))
                .map(deliveryAndReturnsMapper::map);
    }

}
