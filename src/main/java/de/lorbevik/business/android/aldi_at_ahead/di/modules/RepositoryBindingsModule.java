package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import searchsuggestion.SearchSuggestionRepositoryImpl;

import dagger.Binds;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.ContentRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepository;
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
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PinStatusRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreiskickListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeLandingPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ReviewRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepositoryImpl2;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopPresenter;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.StoreRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.MyListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PdfDownloader;

import repositories.AccountRepository;
import app.repository.ArticleRepository;
import repositories.AuthRepository;
import repositories.CatalogRepository;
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
import app.repository.StoreLocator;
import app.repository.StoreRepository;
import app.repository.StoreSearchRepository;
import app.repository.SyncRepository;
import app.repository.TokenRepository;
import app.repository.UserRepository;
import repositories.WishlistRepository;

import loaders.PreiskickPageLoader;
import loaders.UserLoader;

import app.actions.RedemptionActions;

import configuration.ConfigurationSource;

import account.ConnectedLoginRepository;
import account.MyListRepository;

import cart.CartRepository;

import app.search.data.SearchSuggestionRepository;

import voucher.VoucherActionsProvider;

import login.ConnectedLoginRepositoryImpl;

import shorturl.ShortUrlServiceImpl;

import javax.inject.Singleton;

import loading.PreiskickPageLoaderImpl;
import loading.UserLoaderImpl;

/**
 * Binds each repository or loader interface to exactly one implementation. Dagger fails the build
 * on a second binding for the same interface. Each implementation class must itself be injectable.
 */
@dagger.Module
public interface RepositoryBindingsModule {

    /**
     * Unscoped bindings give each injection a new instance unless the implementation class
     * declares its own scope.
     */
    @Binds
    ContentRepository bindContentRepository(ContentRepositoryImpl contentRepositoryImpl);

    @Binds
    RedemptionActions bindRedemptionActions(VoucherActionsProvider voucherActionsProvider);

    @Binds
    StoreLocator bindStoreLocator(ShopPresenter shopPresenter);

    /**
     * Pairings follow parameter types, not names. ConfigRepository is served by
     * HybrisHealthRepositoryImpl, and TokenRepository by LanguageRepositoryImpl.
     */
    @Binds
    ConfigRepository bindConfigRepository(HybrisHealthRepositoryImpl hybrisHealthRepository);

    @Binds
    ShortUrlService bindShortUrlService(ShortUrlServiceImpl shortUrlService);

    @Binds
    TokenRepository bindTokenRepository(LanguageRepositoryImpl languageRepository);

    /**
     * UserRepository and AccountRepository are separate keys. The first gets
     * CreateUserRepositoryImpl, the second UserRepositoryImpl.
     */
    @Binds
    UserRepository bindUserRepository(CreateUserRepositoryImpl userRepository);

    @Binds
    OrderRepository bindOrderRepository(WishListRepositoryImpl wishListRepository);

    @Binds
    ProductRepository bindProductRepository(ZenneTixRepositoryImpl zenneTixRepository);

    @Binds
    ConnectedLoginRepository bindConnectedLoginRepository(ConnectedLoginRepositoryImpl connectedLoginRepository);

    /**
     * ReviewRepository gets DeliveryAndReturnsRepositoryImpl, while ReviewSubmissionRepository
     * gets ReviewRepositoryImpl. Match on the interface, not the class name.
     */
    @Binds
    ReviewRepository bindReviewRepository(DeliveryAndReturnsRepositoryImpl reviewRepository);

    @Binds
    CatalogRepository bindCatalogRepository(ProductListRepositoryImpl productListRepository);

    @Binds
    UserLoader bindUserLoader(UserLoaderImpl userLoader);

    @Binds
    ErrorReportRepository bindErrorReportRepository(ErrorRepositoryImpl repositoryProvider);

    /**
     * WishlistRepository is served by MarketingConsentRepositoryImpl, so changing that class
     * changes what every WishlistRepository consumer receives.
     */
    @Binds
    WishlistRepository bindWishlistRepository(MarketingConsentRepositoryImpl wishlistRepository);

    @Binds
    MyListRepository bindMyListRepository(MyListRepositoryImpl myListRepository);

    /**
     * One StoreRepository instance per component. Any state it holds is shared by all injection
     * sites.
     */
    @Singleton
    @Binds
    StoreRepository bindStoreRepository(StoreRepositoryImpl storeRepository);

    /**
     * The bound type ConfigurationRepository must itself be injectable. Dagger resolves it before
     * aliasing it as ConfigurationSource.
     */
    @Binds
    ConfigurationSource bindConfigurationSource(ConfigurationRepository configurationRepository);

    @Binds
    NotificationRepository bindNotificationRepository(NotificationRepositoryImpl notificationRepository);

    @Binds
    RecipeRepository bindRecipeRepository(RecipeRepositoryImpl recipePageRepository);

    @Binds
    SearchSuggestionRepository bindSearchSuggestionRepository(SearchSuggestionRepositoryImpl searchSuggestionRepository);

    @Binds
    AccountRepository bindAccountRepository(UserRepositoryImpl userRepository);

    @Singleton
    @Binds
    CartRepository bindCartRepository(CartRepositoryImpl cartRepository);

    @Binds
    CategoryRepository bindCategoryRepository(CatalogItemDetailsRepositoryImpl catalogItemDetailsRepository);

    @Binds
    DocumentRepository bindDocumentRepository(PdfDownloader pdfDownloader);

    @Binds
    LegalRepository bindLegalRepository(ShopLandingRepositoryImpl shopLandingRepository);

    @Binds
    ReviewSubmissionRepository bindReviewSubmissionRepository(ReviewRepositoryImpl reviewRepository);

    @Binds
    StoreSearchRepository bindStoreSearchRepository(GoLiveRepositoryImpl goLiveRepository);

    @Binds
    PreiskickPageLoader bindPreiskickPageLoader(PreiskickPageLoaderImpl preiskickPageRepository);

    @Binds
    FilterRepository bindFilterRepository(PreiskickListRepositoryImpl preiskickListRepository);

    @Binds
    AuthRepository bindAuthRepository(AuthRepositoryImpl authRepository);

    @Binds
    ShopRepository bindShopRepository(PinStatusRepositoryImpl shopRepository);

    @Binds
    SyncRepository bindSyncRepository(ShoppingListRepositoryImpl shoppingListRepository);

    /**
     * ListingRepository and SearchRepository use two distinct classes, SearchResultsRepositoryImpl
     * and SearchResultsRepositoryImpl2. Swapping the imports silently swaps behaviour.
     */
    @Binds
    ListingRepository bindListingRepository(SearchResultsRepositoryImpl searchResultsRepository);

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

    @Binds
    SearchRepository bindSearchRepository(SearchResultsRepositoryImpl2 searchResultsRepository);
}
