package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.Binds;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.ContentRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ContentRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DeliveryAndReturnsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HybrisHealthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.MarketingConsentRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.NotificationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;

import app.repository.AccountRepository;
import app.repository.ConfigRepository;
import app.repository.ConsentRepository;
import app.repository.ErrorReportRepository;
import app.repository.NotificationRepository;
import app.repository.ReviewRepository;
import app.repository.SessionRepository;
import app.repository.StoreRepository;
import app.repository.SyncRepository;
import app.repository.TokenRepository;
import repository.WishlistRepository;

import app.repository.CartRepository;

import javax.inject.Singleton;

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

    /**
     * Pairings follow parameter types, not names. ConfigRepository is served by
     * HybrisHealthRepositoryImpl, and TokenRepository by LanguageRepositoryImpl.
     */
    @Binds
    ConfigRepository bindConfigRepository(HybrisHealthRepositoryImpl hybrisHealthRepository);

    @Binds
    TokenRepository bindTokenRepository(LanguageRepositoryImpl languageRepository);

    /**
     * ReviewRepository gets DeliveryAndReturnsRepositoryImpl, while ReviewSubmissionRepository
     * gets ReviewRepositoryImpl. Match on the interface, not the class name.
     */
    @Binds
    ReviewRepository bindReviewRepository(DeliveryAndReturnsRepositoryImpl reviewRepository);

    @Binds
    ErrorReportRepository bindErrorReportRepository(ErrorRepositoryImpl repositoryProvider);

    /**
     * WishlistRepository is served by MarketingConsentRepositoryImpl, so changing that class
     * changes what every WishlistRepository consumer receives.
     */
    @Binds
    WishlistRepository bindWishlistRepository(MarketingConsentRepositoryImpl wishlistRepository);

    /**
     * One StoreRepository instance per component. Any state it holds is shared by all injection
     * sites.
     */
    @Singleton
    @Binds
    StoreRepository bindStoreRepository(
            de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepository storeRepository);

    @Binds
    NotificationRepository bindNotificationRepository(NotificationRepositoryImpl notificationRepository);

    @Binds
    AccountRepository bindAccountRepository(UserRepositoryImpl userRepository);

    @Singleton
    @Binds
    CartRepository bindCartRepository(AuthRepositoryImpl cartRepository);

    @Binds
    SyncRepository bindSyncRepository(ShoppingListRepositoryImpl shoppingListRepository);

    @Binds
    ConsentRepository bindConsentRepository(EntryScreenRepositoryImpl entryScreenRepository);

    @Binds
    SessionRepository bindSessionRepository(WalkthroughRepositoryImpl walkthroughRepository);
}
