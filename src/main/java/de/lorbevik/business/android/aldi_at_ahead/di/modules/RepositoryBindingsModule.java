/*
 * Maps repository interfaces to implementations with Dagger @Binds methods, so injecting an
 * interface yields the bound class's instance with no wrapper. Each implementation must itself be
 * bound in the component, for example through an @Inject constructor, because Dagger builds it
 * before handing it out under the interface type. Several interface names exist in two packages
 * (CartRepository, WishlistRepository, AccountRepository, CatalogRepository), and the import list
 * decides which one an unqualified name means. Only the methods marked @Singleton share one
 * instance; the rest follow whatever scope the implementation class has.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.Binds;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ContentRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AccountRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ContentRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CreateUserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DeliveryAndReturnsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HybrisHealthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.MarketingConsentRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.NotificationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PageConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PinStatusRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreiskickListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeLandingPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ReviewRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductSearchResultsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StringRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.TooltipRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PdfDownloader;
import app.repository.AccountRepository;
import app.repository.ArticleRepository;
import app.repository.CartRepository;
import app.repository.CatalogRepository;
import app.repository.CategoryRepository;
import app.repository.ConfigRepository;
import app.repository.ConsentRepository;
import app.repository.DocumentRepository;
import app.repository.ErrorReportRepository;
import app.repository.FilterRepository;
import app.repository.LegalRepository;
import app.repository.ListingRepository;
import app.repository.NotificationRepository;
import app.repository.OrderRepository;
import app.repository.ProductCatalogRepository;
import app.repository.ProductDetailsRepository;
import app.repository.ProductRepository;
import app.repository.ProfileRepository;
import app.repository.PromotionRepository;
import app.repository.RecipeRepository;
import app.repository.ReviewRepository;
import app.repository.ReviewSubmissionRepository;
import app.repository.SearchRepository;
import app.repository.SessionRepository;
import app.repository.ShopRepository;
import app.repository.ShortUrlService;
import app.repository.StoreRepository;
import app.repository.StoreSearchRepository;
import app.repository.SyncRepository;
import app.repository.TokenRepository;
import app.repository.UserRepository;
import app.search.data.SearchSuggestionRepository;
import app.repository.WishlistRepository;
import settings.repository.PreferenceStore;
import shorturl.ShortUrlServiceImpl;
import javax.inject.Singleton;

@dagger.Module
public interface RepositoryBindingsModule {

    @Binds
    ContentRepository bindContentRepository(ContentRepositoryImpl contentRepositoryImpl);

    /**
     * Both types are written with their full packages, so no import decides which StoreLocator or
     * StoreRepositoryImpl is meant.
     */
    @Binds
    app.repository.StoreLocator bindStoreLocator(de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreRepositoryImpl storeRepositoryImpl);

    /**
     * Injecting ConfigRepository yields a HybrisHealthRepositoryImpl. Interface and implementation
     * names often do not correspond in this module, so look up the binding here instead of
     * guessing from names.
     */
    @Binds
    ConfigRepository bindConfigRepository(HybrisHealthRepositoryImpl hybrisHealthRepository);

    @Binds
    ShortUrlService bindShortUrlService(ShortUrlServiceImpl shortUrlService);

    @Binds
    TokenRepository bindTokenRepository(LanguageRepositoryImpl languageRepository);

    /**
     * UserRepository gets CreateUserRepositoryImpl, while AccountRepository below gets
     * UserRepositoryImpl. The similar names cross over, so check the parameter type, not the
     * method name.
     */
    @Binds
    UserRepository bindUserRepository(CreateUserRepositoryImpl userRepository);

    @Binds
    OrderRepository bindOrderRepository(WishListRepositoryImpl wishListRepository);

    @Binds
    ProductRepository bindProductRepository(ZenneTixRepositoryImpl zenneTixRepository);

    /**
     * ReviewRepository is served by DeliveryAndReturnsRepositoryImpl, whereas
     * ReviewSubmissionRepository further down gets ReviewRepositoryImpl.
     */
    @Binds
    ReviewRepository bindReviewRepository(DeliveryAndReturnsRepositoryImpl reviewRepository);

    @Binds
    CatalogRepository bindCatalogRepository(ProductListRepositoryImpl productListRepository);

    /** The search screens' suggestions, places and recent searches (app.repository2.CatalogRepository). */
    @Binds
    app.repository2.CatalogRepository bindSearchSuggestionRepository(SearchSuggestionRepository searchSuggestionRepository);

    @Binds
    ErrorReportRepository bindErrorReportRepository(ErrorRepositoryImpl repositoryProvider);

    /**
     * The marketing-consent store (app.repository.WishlistRepository). WishlistRepository is
     * served by MarketingConsentRepositoryImpl, so changing that class changes what every
     * WishlistRepository consumer receives.
     */
    @Binds
    WishlistRepository bindWishlistRepository(MarketingConsentRepositoryImpl wishlistRepository);

    /** The my-list and favourites store (repository.WishlistRepository) 20+ use cases inject. */
    @Singleton
    @Binds
    repository.WishlistRepository bindMyListRepository(
            de.lorbevik.business.android.aldi_at_ahead.data.repository.WishlistRepositoryImpl myListRepository);

    @Singleton
    @Binds
    StoreRepository bindStoreRepository(
            de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepository storeRepository);

    /**
     * The bound type ConfigurationRepository must itself be injectable. Dagger resolves it before
     * aliasing it as PreferenceStore.
     */
    @Binds
    PreferenceStore bindConfigurationSource(ConfigurationRepository configurationRepository);

    @Binds
    NotificationRepository bindNotificationRepository(NotificationRepositoryImpl notificationRepository);

    @Binds
    RecipeRepository bindRecipeRepository(RecipeRepositoryImpl recipePageRepository);

    /**
     * AccountRepository here is the app.repository interface and gets UserRepositoryImpl. The next
     * binding's repository.AccountRepository gets AccountRepositoryImpl, and the package prefix is
     * the only thing separating the two.
     */
    @Binds
    AccountRepository bindAccountRepository(UserRepositoryImpl userRepository);

    @Binds
    repository.AccountRepository bindAccountSettingsRepository(AccountRepositoryImpl accountRepository);

    /**
     * The repository.* interfaces are written with their package because no import covers them.
     */
    @Binds
    repository.TooltipRepository bindTooltipRepository(TooltipRepositoryImpl tooltipRepository);

    @Binds
    repository.StringRepository bindStringRepository(StringRepositoryImpl stringRepository);

    @Binds
    repository.PageConfigurationRepository bindPageConfigurationRepository(PageConfigurationRepositoryImpl pageConfigurationRepository);

    /** Also serves the login use cases' AuthRepository (the same interface). */
    @Singleton
    @Binds
    CartRepository bindCartRepository(AuthRepositoryImpl cartRepository);

    /** The locally kept basket lines (app.cart.repository.CartRepository), one store for the app. */
    @Singleton
    @Binds
    app.cart.repository.CartRepository bindLocalCartRepository(app.cart.repository.CartRepositoryImpl cartRepository);

    /**
     * CategoryRepository gets CatalogItemDetailsRepositoryImpl, while ProductCatalogRepository
     * further down gets the similarly named CatalogItemDetailsPageRepositoryImpl.
     */
    @Binds
    CategoryRepository bindCategoryRepository(CatalogItemDetailsRepositoryImpl catalogItemDetailsRepository);

    /**
     * DocumentRepository is served by PdfDownloader from data.utils, a class outside the
     * repository package that must be injectable like the rest.
     */
    @Binds
    DocumentRepository bindDocumentRepository(PdfDownloader pdfDownloader);

    @Binds
    LegalRepository bindLegalRepository(ShopLandingRepositoryImpl shopLandingRepository);

    @Binds
    ReviewSubmissionRepository bindReviewSubmissionRepository(ReviewRepositoryImpl reviewRepository);

    @Binds
    StoreSearchRepository bindStoreSearchRepository(GoLiveRepositoryImpl goLiveRepository);

    @Binds
    FilterRepository bindFilterRepository(PreiskickListRepositoryImpl preiskickListRepository);

    @Binds
    ShopRepository bindShopRepository(PinStatusRepositoryImpl shopRepository);

    /** The voucher redeem screen's status-to-product mapping and server-time lookup. */
    @Binds
    pin.PinRepository bindPinRepository(voucher.RedeemVoucherMapper redeemVoucherMapper);

    @Binds
    pin.RedeemPinTracker bindRedeemPinTracker(voucher.RedeemVoucherErrorMapper redeemVoucherErrorMapper);

    @Binds
    SyncRepository bindSyncRepository(ShoppingListRepositoryImpl shoppingListRepository);

    /**
     * ListingRepository and SearchRepository use two distinct classes, SearchResultsRepositoryImpl
     * and ProductSearchResultsRepositoryImpl. Swapping the imports silently swaps behaviour.
     */
    @Binds
    ListingRepository bindListingRepository(SearchResultsRepositoryImpl searchResultsRepository);

    /**
     * From here on, each interface maps to a data.repository implementation named after a screen
     * or feature, such as PromotionRepository to RecipeLandingPageRepositoryImpl. The binding line
     * is the only link between them.
     */
    @Binds
    PromotionRepository bindPromotionRepository(RecipeLandingPageRepositoryImpl recipeLandingPageRepository);

    @Binds
    ConsentRepository bindConsentRepository(EntryScreenRepositoryImpl entryScreenRepository);

    @Binds
    ProfileRepository bindProfileRepository(HomePageRepositoryImpl homePageRepository);

    @Binds
    ProductCatalogRepository bindProductCatalogRepository(CatalogItemDetailsPageRepositoryImpl catalogItemDetailsPageRepository);

    @Binds
    ProductDetailsRepository bindProductDetailsRepository(SubcategoryScreenRepositoryImpl subcategoryScreenRepository);

    @Binds
    SessionRepository bindSessionRepository(WalkthroughRepositoryImpl walkthroughRepository);

    @Binds
    ArticleRepository bindArticleRepository(RecipeListRepositoryImpl recipeListRepository);

    /**
     * Parameter names mean nothing to Dagger; here searchResultsRepository names a
     * ProductSearchResultsRepositoryImpl.
     */
    @Binds
    SearchRepository bindSearchRepository(ProductSearchResultsRepositoryImpl searchResultsRepository);
}
