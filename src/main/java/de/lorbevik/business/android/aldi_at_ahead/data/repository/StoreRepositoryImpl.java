package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import app.repository.StoreLocator;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

import store.StoreModel;

/**
 * The store locator's stores from the backend: the search around a position, one store's details,
 * and the stock check (list and one store). The last list searched is kept, so that getStores()
 * gives the stores on screen for filtering by tag.
 */
@Singleton
public class StoreRepositoryImpl implements StoreLocator {

    @NonNull
    private final StoreListDataSource storeListDataSource;
    @NonNull
    private final StoreMapper storeMapper;
    @NonNull
    private final StoreDetailsDataSource storeDetailsDataSource;
    /** The same service as storeDetailsDataSource, used for the one-store stock lookup. */
    @NonNull
    private final StoreDetailsDataSource storeServicesDataSource;
    @NonNull
    private final StoreListStockCheckDataSource storeListStockCheckDataSource;

    /** The last list that getStores(parameter) or getStoreStockList gave; empty before one. */
    private volatile List<StoreModel> lastStores = Collections.emptyList();

    @Inject
    public StoreRepositoryImpl(@NonNull StoreListDataSource storeListDataSource,
                               @NonNull StoreMapper storeMapper,
                               @NonNull StoreDetailsDataSource storeDetailsDataSource,
                               @NonNull StoreDetailsDataSource storeServicesDataSource,
                               @NonNull StoreListStockCheckDataSource storeListStockCheckDataSource) {
        this.storeListDataSource = storeListDataSource;
        this.storeMapper = storeMapper;
        this.storeDetailsDataSource = storeDetailsDataSource;
        this.storeServicesDataSource = storeServicesDataSource;
        this.storeListStockCheckDataSource = storeListStockCheckDataSource;
    }

    @Override
    public Single<StoreModel> getStoreDetails(String storeId) {
        return storeDetailsDataSource.retrieveStoreDetails(storeId).map(storeMapper::map);
    }

    /** The stores of the last search, as a new list (an empty one before any search). */
    @Override
    public Single<List<StoreModel>> getStores() {
        return Single.fromCallable(() -> new ArrayList<>(lastStores));
    }

    @Override
    public Single<List<StoreModel>> getStores(RetrieveStoreListParameter parameter) {
        String productId = parameter.getProductId().isEmpty() ? null : parameter.getProductId();
        return storeListDataSource
                .retrieveStoreList(parameter.getLat(), parameter.getLon(), parameter.getRadius(), productId)
                .map(entities -> remember(storeMapper.mapList(entities)));
    }

    @Override
    public Single<StoreModel> getStoreStockDetails(String storeId, String productId) {
        return storeServicesDataSource
                .retrieveStoreStockDetails(new RetrieveStockCheckStoreDetailsParameter(productId, storeId))
                .map(storeMapper::map);
    }

    @Override
    public Single<List<StoreModel>> getStoreStockList(RetrieveStockCheckStoreListParameter retrieveStockCheckStoreListParameter) {
        return storeListStockCheckDataSource
                .retrieveStoreStockList(retrieveStockCheckStoreListParameter)
                .map(entities -> remember(storeMapper.mapList(entities)));
    }

    private List<StoreModel> remember(List<StoreModel> stores) {
        lastStores = Collections.unmodifiableList(new ArrayList<>(stores));
        return stores;
    }
}
