/*
 * Runs a catalog search through GetCategoryUseCase and lets each caller choose its result type by
 * supplying a mapper from CategoryModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import io.reactivex.functions.Function;

import app.scheduler.SchedulerProvider;

import app.store2.CategoryModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;

import disposable.DisposableBag;

import io.reactivex.functions.Consumer;

public class ProductSearchInteractor extends BaseInteractor {

    @NonNull
    private final GetCategoryUseCase searchUseCase;

    @Inject
    public ProductSearchInteractor(@NonNull SchedulerProvider schedulerProvider,
                                   @NonNull DisposableBag disposableBag,
                                   @NonNull GetCategoryUseCase getCategoryUseCase) {
        super(schedulerProvider, disposableBag);
        this.searchUseCase = getCategoryUseCase;
    }

    /**
     * The mapper is applied to the use case result before onSuccess sees it, so one interactor
     * serves callers that need different view types. StoreInteractor.loadRegions does the same
     * with the same use case type.
     */
    public <T> void loadSearchResults(@NonNull final CatalogRequest request,
                                      @NonNull final Consumer<T> onSuccess,
                                      @NonNull final Consumer<Throwable> onError,
                                      @NonNull final Function<CategoryModel, T> mapper) {
        executeParamSingleMapped(searchUseCase, request, onSuccess, onError, mapper);
    }

}
