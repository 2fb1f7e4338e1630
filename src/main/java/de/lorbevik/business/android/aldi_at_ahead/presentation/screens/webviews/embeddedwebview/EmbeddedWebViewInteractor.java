package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import androidx.annotation.NonNull;

import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;

import disposable.DisposableBag;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;

import favourite.store.SubscriptionData;

import token.RefreshTokenUseCase;

import app.usecase.GetUserDataUseCase;

/**
 * The interactor to handle load embedded web view use cases.
 */
public class EmbeddedWebViewInteractor extends BaseInteractor {

    @NonNull
    private final RefreshTokenUseCase refreshTokenUseCase;
    @NonNull
    private final GetUserDataUseCase userDataUseCase;

    private final GetAppSettingsUseCase appSettingsUseCase;

    private final GetLanguageUseCase languageUseCase;

    /**
     * Constructs a new Interactor
     *
     * @param schedulerProvider   The provider of observable and subscription schedulers.
     * @param disposableBag       A bag/wrapper for disposable.
     * @param refreshTokenUseCase The use case to refresh a token
     * @param userDataUseCase     The use case to get user data
     */
    @Inject
    public EmbeddedWebViewInteractor(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull DisposableBag disposableBag,
            @NonNull RefreshTokenUseCase refreshTokenUseCase,
            @NonNull GetUserDataUseCase userDataUseCase,
            GetAppSettingsUseCase getAppSettingsUseCase,
            @NonNull GetLanguageUseCase languageUseCase) {
        super(schedulerProvider, disposableBag);
        this.refreshTokenUseCase = refreshTokenUseCase;
        this.userDataUseCase = userDataUseCase;
        this.appSettingsUseCase = getAppSettingsUseCase;
        this.languageUseCase = languageUseCase;
    }

    /**
     * @return language code
     */
    public String getLanguageCode() {
        // The text is lower-cased with the rules of the language it names, so "DE" gives "de". The
        // use case result must not be null.
        String languageString = languageUseCase.execute().blockingGet();
        return languageString.toLowerCase(Locale.forLanguageTag(languageString));
    }

    /**
     * Gets the user data.
     *
     * @param onSuccess The action that must run when result is not an error.
     * @param onError   The action that must run when an exception occurs.
     */
    public void fetchUserData(@NonNull Consumer<SubscriptionData> onSuccess, @NonNull Consumer<Throwable> onError) {
        // onSuccess receives the data whose region the presenter adds to the URL.
        executeSingle(userDataUseCase, onSuccess, onError);
    }

    /**
     * Refreshes the app token.
     *
     * @param onSuccess The action that must run when result is not an error.
     * @param onError   The action that must run when an exception occurs.
     */
    public void refreshToken(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        executeCompletable(refreshTokenUseCase, onSuccess, onError);
    }


    /**
     * The result supplies the presenter's allowed URL rules and domain. The presenter treats
     * failures as reported with no follow-up action.
     */
    public void fetchAppSettings(@NonNull Consumer<ConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        executeSingle(appSettingsUseCase, onSuccess, onError);
    }

}
