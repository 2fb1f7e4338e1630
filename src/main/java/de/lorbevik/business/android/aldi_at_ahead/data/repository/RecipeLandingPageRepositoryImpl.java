/*
 * Loads the recipe landing page configuration from the page service under a fixed page key and
 * maps it into CartDetails with HomeTileMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.HomeTileMapper;

import app.repository.PromotionRepository;

import io.reactivex.Single;

import javax.inject.Inject;

import model.CartDetails;

public class RecipeLandingPageRepositoryImpl implements PromotionRepository {

    @NonNull
    private final PageServiceDataSource dataSource;

    @NonNull
    private final HomeTileMapper mapper;

    @Inject
    public RecipeLandingPageRepositoryImpl(@NonNull PageServiceDataSource dataSource, @NonNull HomeTileMapper mapper) {
        this.dataSource = dataSource;
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public Single<CartDetails> getPromotions() {
        // The key is fixed, so every call asks for the same page; mapping runs only on a
        // successful response, and a mapper exception becomes the Single's error.
        return dataSource.retrieveRecipeLandingPageConfiguration("recipe-landing-screen.infinity")
                .map(mapper::map);
    }
}
