/*
 * Builds one carousel tile view model from a target carousel entity. executeWith joins the
 * entity's product codes into a key, takes the first app-info value and asks OrderRepository for
 * the carousel. buildTiles then enriches each carousel model with product codes, recipe ids and
 * the cart's items, and TileMapper maps it. executeWith blocks on the app-info Single, and the map
 * step blocks on the login check and the list Singles. The tileIds field is state shared between
 * buildTiles and loadRecipes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;


import app.carouselmodel.CarouselViewModel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;

import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import enricher.ConfigEnricher;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import repository.WishlistRepository;

import app.repository.CartRepository;
import app.repository.OrderRepository;

import app.model.CarouselTileModel;
import app.model.CartProduct;

import app.usecase3.SingleWithParamUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.tiles.TileViewModel;

public class TileListUseCase implements SingleWithParamUseCase<TargetCarouselTileEntity, TileViewModel> {
    @NonNull
    private final OrderRepository repository;
    @NonNull
    private final GetAppInfoUseCase tileSource;
    @NonNull
    private final TileMapper tileMapper;
    @NonNull
    private final WishlistRepository dataSource;
    @NonNull
    private final ConnectionChecker connectivity;
    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase productFetcher;
    @NonNull
    private CartRepository config;
    /**
     * Reset to an empty list at the start of every buildTiles, so ids from an earlier call never
     * reach the guest or offline branches.
     */
    Single<List<String>> tileIds;

    @Inject
    public TileListUseCase(@NonNull OrderRepository repository,
                           @NonNull GetAppInfoUseCase tileSource,
                           @NonNull TileMapper tileMapper,
                           @NonNull WishlistRepository dataSource,
                           @NonNull CartRepository config,
                           @NonNull ConnectionChecker connectivity,
                           @NonNull MergeOfflineToOnlineMyListItemsUseCase productFetcher) {
        this.repository = repository;
        this.tileSource = tileSource;
        this.tileMapper = tileMapper;
        this.dataSource = dataSource;
        this.config = config;
        this.connectivity = connectivity;
        this.productFetcher = productFetcher;
    }

    private CartProduct buildTiles(CarouselTileModel tile) {
        tileIds = Single.just(new ArrayList<>());

        Single itemSource;
        // Branch order matters. Boolean.FALSE.equals treats a null answer as logged in, so only an
        // explicit false (a guest) takes this branch.
        if (Boolean.FALSE.equals(config.isLoggedIn().blockingGet())) {
            // For a guest, codes come from the stored PRODUCT search items turned into guest
            // favourite codes, and tileIds stays empty.
            itemSource = DomainUtils.getGuestFavouriteCodes(FilterUtils.INSTANCE.extractCodes(dataSource.searchItems("PRODUCT")));
        } else if (connectivity.isConnected() && dataSource.isWishlistEmpty()) {
            // When online with an empty wishlist, the merge runs first and both an error and plain
            // completion become an empty list. loadRecipes therefore always runs and fills tileIds
            // and the products.
            itemSource = productFetcher
                .execute()
                .toSingleDefault(Collections.emptyList())
                .onErrorReturnItem(Collections.emptyList())
                .flatMap(list -> loadRecipes(list));
        } else if (!connectivity.isConnected()) {
            // When offline and logged in, PRODUCT search suggestions are used and tileIds stays
            // empty.
            itemSource = dataSource.getSearchSuggestions("PRODUCT");
        } else {
            tileIds = DomainUtils.toSingle(dataSource.getProductsForStore("RECIPE", false));
            itemSource = DomainUtils.toSingle(dataSource.getProductsForStore("PRODUCT", false));
        }

        // tileIds is read below, after itemSource is resolved, so a reassignment made while resolving it is used there
        List products = (List) itemSource.blockingGet();

        // The cart items come from the CartManager singleton at the moment of mapping.
        return ConfigEnricher.enrich(tile, tileIds.blockingGet(), products, CartManager.getInstance().getCartItems());
    }

    private SingleSource loadRecipes(List list) throws Exception {
        // The merged list is ignored, and only the stored RECIPE and PRODUCT ids are read, in that
        // order.
        tileIds = DomainUtils.toSingle(dataSource.getProductsForStore("RECIPE", false));
        return DomainUtils.toSingle(dataSource.getProductsForStore("PRODUCT", false));
    }

    @NonNull
    @Override
    public Single<TileViewModel> executeWith(@NonNull TargetCarouselTileEntity parameter) {
        // A null product list becomes empty, which makes codeKeys an empty string.
        List<ProductEntity> parameters = CommonUtils.firstNonNull(parameter.getProducts(), Collections.emptyList());
        // Blocks on the app-info use case, and a failure there is thrown from executeWith itself,
        // outside the onErrorReturn below. An empty item list gives an empty string.
        String configValue = Stream.of(tileSource.execute().blockingGet().getItems())
            .map(value -> value.getValue()).findFirst().orElse("");
        // Codes are joined with no separator, so codes 12 and 34 give code:12:code:34:.
        String codeKeys = Stream.of(parameters)
            .map(product -> TileListUseCase.toCodeKey(product)).collect(Collectors.joining());

        String fallbackText = parameter.getTitle() != null ? parameter.getTitle() : "";
        // onErrorReturn sits after map, so failures in getCarousel and in the blocking reads of
        // buildTiles both end in an empty carousel.
        return repository.getCarousel(codeKeys, configValue, parameter.getName(), fallbackText, parameter.getCategory())
            .map(carouselModel -> mapTiles(carouselModel))
            .onErrorReturn(e -> TileListUseCase.emptyTilesOnError(e));
    }

    private TileViewModel mapTiles(CarouselTileModel input) throws Exception {
        return tileMapper.map(buildTiles(input));
    }

    private static TileViewModel emptyTilesOnError(Throwable e) throws Exception {
        return new CarouselViewModel("", new ArrayList<>());
    }

    private static String toCodeKey(ProductEntity product) {
        return String.format("%s:%s:", "code", product.getCode());
    }
}
