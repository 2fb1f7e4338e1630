/*
 * Holds the account and preference actions of one screen, with each method handing a single
 * injected use case to a BaseInteractor helper. Loaders emit a value to onSuccess. The three
 * setters pass the boolean, autoboxed, to a completable use case and signal completion through an
 * Action. The methods carry no @Override and the class implements no interface, so callers reach
 * them directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase.AddCartItemsAndNotifyUseCase;
import app.usecase.AddCartItemsUseCase;
import app.usecase.GetAddressUseCase;
import app.usecase.UpdateCartUseCase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;

import favourite.store.SubscriptionData;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;

import configuration.ConfigurationModel;

import app.config2.LoadConfigUseCase;

import disposable.DisposableBag;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class NewsPermissionInteractor extends BaseInteractor {

    @NonNull
    private final IsAuthenticatedUseCase isAuthenticatedUseCase;

    @NonNull
    private final GetAddressUseCase getAddressUseCase;

    @NonNull
    private final LoadConfigUseCase loadConfigUseCase;

    @NonNull
    private final UpdateCartUseCase updateCartUseCase;

    @NonNull
    private final AddCartItemsUseCase addCartItemsUseCase;

    @NonNull
    private final AddCartItemsAndNotifyUseCase addCartItemsAndNotifyUseCase;

    /**
     * Dependencies are only stored here; no use case runs until a method is called.
     */
    @Inject
    public NewsPermissionInteractor(@NonNull final SchedulerProvider schedulerProvider,
                              @NonNull final DisposableBag disposableBag,
                              @NonNull final IsAuthenticatedUseCase isAuthenticatedUseCase,
                              @NonNull final GetAddressUseCase getAddressUseCase,
                              @NonNull final LoadConfigUseCase loadConfigUseCase,
                              @NonNull final UpdateCartUseCase updateCartUseCase,
                              @NonNull final AddCartItemsUseCase addCartItemsUseCase,
                              @NonNull final AddCartItemsAndNotifyUseCase addCartItemsAndNotifyUseCase) {
        super(schedulerProvider, disposableBag);
        this.isAuthenticatedUseCase = isAuthenticatedUseCase;
        this.getAddressUseCase = getAddressUseCase;
        this.loadConfigUseCase = loadConfigUseCase;
        this.updateCartUseCase = updateCartUseCase;
        this.addCartItemsUseCase = addCartItemsUseCase;
        this.addCartItemsAndNotifyUseCase = addCartItemsAndNotifyUseCase;
    }

    /**
     * Passes the caller's query unchanged to LoadConfigUseCase. An empty string gives the same
     * request that the listing interactors send from loadProducts.
     */
    public void loadProfile(@NonNull final String query,
                            @NonNull final Consumer<ConfigurationModel> onSuccess,
                            @NonNull final Consumer<Throwable> onError) {
        executeParamSingle(loadConfigUseCase, query, onSuccess, onError);
    }

    /**
     * Takes no parameter, so the plain executeSingle helper is used.
     */
    public void loadLoginState(@NonNull final Consumer<Boolean> onSuccess,
                               @NonNull final Consumer<Throwable> onError) {
        executeSingle(isAuthenticatedUseCase, onSuccess, onError);
    }

    /**
     * Despite the method's name, yields SubscriptionData from GetAddressUseCase.
     */
    public void loadAccountDetails(@NonNull final Consumer<SubscriptionData> onSuccess,
                                   @NonNull final Consumer<Throwable> onError) {
        executeSingle(getAddressUseCase, onSuccess, onError);
    }

    /**
     * Each of the three setters writes through a different use case. This one uses
     * AddCartItemsUseCase, setMarketingEnabled uses AddCartItemsAndNotifyUseCase and
     * setPersonalisationEnabled uses UpdateCartUseCase.
     */
    public void setNotificationsEnabled(boolean enabled, @NonNull Action onSuccess,
                                        @NonNull Consumer<Throwable> onError) {
        executeParamCompletable(addCartItemsUseCase, enabled, onSuccess, onError);
    }

    /**
     * Uses the same use case type that AnalyticsInteractor.setNotificationsEnabled uses for its
     * flag.
     */
    public void setMarketingEnabled(boolean enabled, @NonNull Action onSuccess,
                                    @NonNull Consumer<Throwable> onError) {
        executeParamCompletable(addCartItemsAndNotifyUseCase, enabled, onSuccess, onError);
    }

    /**
     * Follows the same boolean-to-completable path as the other setters; onSuccess is an Action
     * because no value is returned.
     */
    public void setPersonalisationEnabled(boolean enabled, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        executeParamCompletable(updateCartUseCase, enabled, onSuccess, onError);
    }

}
