package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import app.store2.CategoryModel;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryEntityMapper;

import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.ProductDetailsRepository;

/**
 * Implementation of {@link ProductDetailsRepository} to handle the data request from the Subcategory screen.
 */
public class SubcategoryScreenRepositoryImpl implements ProductDetailsRepository {

    /**
     * Both dependencies are set once by the injected constructor and never reassigned.
     */
    @NonNull
    private final CategoryDataSource subcategoryScreenDataSource;
    @NonNull
    private final CategoryEntityMapper subcategoryScreenMapper;

    @Inject
    public SubcategoryScreenRepositoryImpl(@NonNull CategoryDataSource subcategoryScreenDataSource,
                                           @NonNull CategoryEntityMapper subcategoryScreenMapper) {
        this.subcategoryScreenDataSource = subcategoryScreenDataSource;
        this.subcategoryScreenMapper = subcategoryScreenMapper;
    }

    /**
     * Retrieves the subcategory screen configuration from the data source and maps it to the domain model.
     */
    @Override
    @NonNull
    public Single<CategoryModel> getCategories(@NonNull String ahead, @NonNull String storeService, @NonNull String language) {
        // The three arguments are forwarded in the same order, with nothing checked or defaulted
        // here. @NonNull is not enforced at runtime, so null or empty values reach the data source
        // as given.
        return subcategoryScreenDataSource
                .retrieveSubcategoryScreenConfiguration(ahead, storeService, language)
                .map(subcategoryScreenMapper::map);
    }
}
