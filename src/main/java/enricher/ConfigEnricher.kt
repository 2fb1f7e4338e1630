package enricher

import app.cart.model2.CartState
import app.model.CartProduct
import app.model.CarouselTileModel
import app.carouselmodel.CarouselViewModel
import app.tiles.TileViewModel
import basket.BasketItemUpdate
import cart.CartPayload
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import greeting.Basket
import home.HomeViewModel
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import model.CartDetails
import model.CatalogProductModel
import model.WishListEntryOfflineModel

/**
 * Joins a screen model with the user's favourite codes (recipes and products) and the cart, once
 * all of them have arrived: favourite items are marked as saved (wishlisted) and products get the
 * quantity the cart holds of them.
 *
 * Every method subscribes to all its sources together and fails when one of them fails; callers
 * turn failing favourite lookups into empty lists before passing them in. The screen model is
 * changed in place and emitted.
 */
object ConfigEnricher {

    /** Shop screen: the tiles of [shopConfig]. Cart quantities count only when the shop is live. */
    @JvmStatic
    fun enrichShopConfig(
        configuration: Single<ConfigurationModel>,
        shopConfig: Single<CartState>,
        recipeCodes: Single<List<String>>,
        productCodes: Single<List<String>>,
        cartItems: Single<List<BasketItemUpdate>>
    ): Single<CartState> = Single.zip(configuration, shopConfig, recipeCodes, productCodes, cartItems,
        Function5 { config: ConfigurationModel, shop: CartState, recipes: List<String>, products: List<String>,
                    cart: List<BasketItemUpdate> ->
            markTiles(listOf(shop.product) + shop.products, recipes + products, cartOf(config, cart))
            shop
        })

    /** Home screen: the tiles of [homeConfig]. Cart quantities count only when the shop is live. */
    @JvmStatic
    fun enrichHomeConfig(
        configuration: Single<ConfigurationModel>,
        homeConfig: Single<Basket>,
        recipeCodes: Single<List<String>>,
        productCodes: Single<List<String>>,
        cartItems: Single<List<BasketItemUpdate>>
    ): Single<Basket> = Single.zip(configuration, homeConfig, recipeCodes, productCodes, cartItems,
        Function5 { config: ConfigurationModel, home: Basket, recipes: List<String>, products: List<String>,
                    cart: List<BasketItemUpdate> ->
            markTiles(home.items, recipes + products, cartOf(config, cart))
            home
        })

    /** Recipe screen: the entries of [recipesConfig]. */
    @JvmStatic
    fun enrichRecipesConfig(
        configuration: Single<ConfigurationModel>,
        recipesConfig: Single<CartDetails>,
        recipeCodes: Single<List<String>>,
        productCodes: Single<List<String>>,
        cartItems: Single<List<BasketItemUpdate>>
    ): Single<CartDetails> = Single.zip(configuration, recipesConfig, recipeCodes, productCodes, cartItems,
        Function5 { config: ConfigurationModel, recipes: CartDetails, recipeList: List<String>, products: List<String>,
                    cart: List<BasketItemUpdate> ->
            markTiles(listOf(recipes.header) + recipes.entries, recipeList + products, cartOf(config, cart))
            recipes
        })

    /**
     * Home tiles already mapped for the screen: carousel items of content type "recipe" are saved
     * when their code is a favourite recipe, all others when it is a favourite product.
     */
    @JvmStatic
    fun enrichHomeViewModel(
        tiles: Single<List<TileViewModel>>,
        recipeCodes: Single<List<String>>,
        productCodes: Single<List<String>>,
        cartItems: Single<List<BasketItemUpdate>>
    ): Single<HomeViewModel> = Single.zip(tiles, recipeCodes, productCodes, cartItems,
        Function4 { tileList: List<TileViewModel>, recipes: List<String>, products: List<String>,
                    cart: List<BasketItemUpdate> ->
            tileList.filterIsInstance<CarouselViewModel>().forEach { carousel ->
                carousel.itemList.filterNotNull().forEach { item ->
                    val codes = if ("recipe".equals(item.contentType, ignoreCase = true)) recipes else products
                    item.isSaved = codes.contains(item.code)
                    if (item is ProductCellViewModel) {
                        item.quantity = cartQuantity(item.code, cart)
                    }
                }
            }
            HomeViewModel(tileList)
        })

    /** A product listing: its products are wishlisted by code and get their cart quantity. */
    @JvmStatic
    fun enrichCatalog(
        catalog: Single<CatalogProductModel>,
        favouriteCodes: Single<List<String>>,
        cartItems: Single<List<BasketItemUpdate>>
    ): Single<CatalogProductModel> = Single.zip(catalog, favouriteCodes, cartItems,
        Function3 { model: CatalogProductModel, codes: List<String>, cart: List<BasketItemUpdate> ->
            model.products.forEach { markProduct(it, codes, cart) }
            model
        })

    /**
     * Stored wishlist entries: each product entry gets the quantity [cartEntries] holds of it
     * (callers pass an empty list when the app is not transactional).
     */
    @JvmStatic
    fun enrichFavourites(
        configuration: Single<ConfigurationModel>,
        cartEntries: Single<List<BasketItemUpdate>>,
        entries: Single<List<WishListEntryOfflineModel>>
    ): Single<List<WishListEntryOfflineModel>> = Single.zip(configuration, cartEntries, entries,
        Function3 { _: ConfigurationModel, cart: List<BasketItemUpdate>, list: List<WishListEntryOfflineModel> ->
            list.forEach { entry -> entry.product?.let { it.quantity = cartQuantity(it.code, cart) } }
            list
        })

    /**
     * One carousel tile loaded for a page: its items are marked as favourites when their code is
     * among [recipeCodes] or [productCodes] (non-String entries are ignored), with cart quantities
     * from [cartItems]. Runs synchronously and returns the same tile.
     */
    @JvmStatic
    fun enrich(
        tile: CarouselTileModel,
        recipeCodes: List<String>,
        productCodes: List<*>,
        cartItems: List<BasketItemUpdate>
    ): CartProduct {
        markTiles(listOf(tile), recipeCodes + productCodes.filterIsInstance<String>(), cartItems)
        return tile
    }

    /** A product list page: its products are wishlisted when their code is a favourite. */
    @JvmStatic
    fun enrich(
        products: Single<CartPayload>,
        favouriteCodes: Single<List<String>>
    ): Single<CartPayload> = Single.zip(products, favouriteCodes,
        io.reactivex.functions.BiFunction { payload: CartPayload, codes: List<String> ->
            payload.items?.forEach { product ->
                product.selected = codes.contains(product.code)
                product.wishlisted = product.selected
            }
            payload
        })

    /** A search result: its items are marked as saved when their code is a favourite. */
    @JvmStatic
    fun enrichProduct(
        searchList: Single<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList>,
        favouriteCodes: Single<List<String>>,
        cartItems: Single<List<BasketItemUpdate>>
    ): Single<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList> =
        Single.zip(searchList, favouriteCodes, cartItems,
            Function3 { list: de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList, codes: List<String>, _: List<BasketItemUpdate> ->
                list.items.forEach { it.isSaved = codes.contains(it.code) }
                list
            })

    private fun cartOf(configuration: ConfigurationModel, cart: List<BasketItemUpdate>): List<BasketItemUpdate> =
        if (configuration.isShopLive) cart else emptyList()

    private fun markTiles(tiles: List<CartProduct?>, favouriteCodes: List<String>, cart: List<BasketItemUpdate>) {
        tiles.filterIsInstance<CarouselTileModel>().forEach { carousel ->
            carousel.itemModels.forEach { markProduct(it, favouriteCodes, cart) }
        }
    }

    private fun markProduct(item: ProductItem, favouriteCodes: List<String>, cart: List<BasketItemUpdate>) {
        val isFavourite = favouriteCodes.contains(item.code)
        item.selected = isFavourite
        if (item is ProductDetails) {
            item.wishlisted = isFavourite
            item.stepQuantity = cartQuantity(item.code, cart)
        }
    }

    /** Sum of the quantities of the cart entries with this product code; 0 when there are none. */
    private fun cartQuantity(code: String, cart: List<BasketItemUpdate>): Int =
        cart.filter { it.entry.code == code }.sumOf { it.entry.quantity }
}
