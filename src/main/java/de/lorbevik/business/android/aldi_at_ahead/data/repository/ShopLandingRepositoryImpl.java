package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.Country;

import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.LegalRepository;
import app.cart.model2.CartState;

/**
 * An implementation of {@link LegalRepository} to handle the data from the Shop landing screen.
 */
public class ShopLandingRepositoryImpl implements LegalRepository {

    @NonNull
    private final PageServiceDataSource pageServiceDataSource;
    @NonNull
    private final ShopMapper shopLandingMapper;

    /**
     * The constructor is package-private; ShopLandingRepositoryFactory in this package calls it
     * directly.
     */
    @Inject
    ShopLandingRepositoryImpl(@NonNull PageServiceDataSource dataSource,
                              @NonNull ShopMapper mapper) {
        pageServiceDataSource = dataSource;
        shopLandingMapper = mapper;
    }

    /**
     * Retrieves the shop landing page configuration from the remote data source.
     * For the "hu" country the new version of the page is requested.
     *
     * @return The mapped shop landing page configuration
     */
    @NonNull
    @Override
    public Single<CartState> getLegalDetails() {
        String country = Country.COUNTRY_AT.get();

        // Only the exact lowercase "hu" selects the new-version page and the ForAT retrieval. Any
        // other value, null included, takes the ForDE path, and calling equals on the literal
        // keeps a null country from throwing.
        if ("hu".equals(country)) {
            return pageServiceDataSource.retrieveShopLandingPageConfigurationForAT
                    ("shop-landing-screen-new-version.infinity")
                    .map(shopLandingMapper::map);
        } else {
            return pageServiceDataSource.retrieveShopLandingPageConfigurationForDE("shop-landing-screen.infinity")
                    .map(shopLandingMapper::map);
        }
    }
}
