/*
 * Loads the home screen configuration under the ProfileRepository contract and turns it into a
 * Basket with HomeMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import greeting.Basket;

import io.reactivex.Single;

import javax.inject.Inject;

import app.mapper.HomeMapper;
import app.repository.ProfileRepository;

public class HomePageRepositoryImpl implements ProfileRepository {

    @NonNull
    private final PageServiceDataSource homePageDataSource;
    @NonNull
    private final HomeMapper homePageMapper;

    @Inject
    public HomePageRepositoryImpl(@NonNull PageServiceDataSource dataSource,
                                  @NonNull HomeMapper mapper) {
        homePageDataSource = dataSource;
        homePageMapper = mapper;
    }

    @NonNull
    @Override
    public Single<Basket> getBasket() {
        // Both page arguments are fixed, so every call requests the same configuration. The mapped
        // Basket is emitted only when the data source succeeds, and its errors pass through
        // unchanged.
        return homePageDataSource.retrieveHomePageConfiguration("homescreen.infinity", "_preiskick")
                .map(homePageMapper::map);
    }
}
