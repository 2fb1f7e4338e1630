package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.scheduler.SchedulerProvider;
import app.usecase.GetUserDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetSettingsUseCase;
import favourite.store.SubscriptionData;
import configuration.ConfigurationModel;
import page.PageParam;
import auth.LogoutUseCase;
import account.SaveSettingsUseCase;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Interactor for the settings.
 */

public class SettingsInteractor extends BaseInteractor {
    @NonNull
    private GetSettingsUseCase settingsStore;

    @NonNull
    private SaveSettingsUseCase preferenceStore;

    @NonNull
    private GetUserDataUseCase storeRepository;

    @NonNull
    private LogoutUseCase sessionStore;

    private GetAppSettingsUseCase userSettingsUseCase;

    @NonNull
    private GetLanguageUseCase languageUseCase;

    @Inject
    public SettingsInteractor(@NonNull SchedulerProvider schedulerProvider,
                              @NonNull DisposableBag disposables,
                              @NonNull GetSettingsUseCase settingsRepository,
                              @NonNull SaveSettingsUseCase preferenceStore,
                              @NonNull GetUserDataUseCase storeRepository,
                              @NonNull LogoutUseCase sessionStore,
                              GetAppSettingsUseCase userSettingsUseCase,
                              @NonNull GetLanguageUseCase languageUseCase) {
        super(schedulerProvider, disposables);
        this.settingsStore = settingsRepository;
        this.preferenceStore = preferenceStore;
        this.storeRepository = storeRepository;
        this.sessionStore = sessionStore;
        this.userSettingsUseCase = userSettingsUseCase;
        this.languageUseCase = languageUseCase;
    }

    /**
     * Reads the language code synchronously. It lowercases the code using the rules of that same
     * language rather than the device default, so "DE" becomes "de" whatever the device locale is.
     */
    public String getLanguageCode() {
        String languageCode = languageUseCase.execute().blockingGet();
        return languageCode.toLowerCase(Locale.forLanguageTag(languageCode));
    }

    /**
     * Loads the settings for the app
     *
     * @param onSuccess operation to run when the settings are successfully loaded with settings returned as param.
     * @param onError   operation to run if there is any exception.
     */
    public void loadSettings(@NonNull Consumer<PageParam> onSuccess,
                             @NonNull Consumer<Throwable> onError) {
        // Loads the current cart's id through the use case stored in settingsStore; it reaches
        // onSuccess as the value for the checkout and order page URLs.
        executeSingle(settingsStore, onSuccess, onError);
    }

    /**
     * Loads the Store Info
     *
     * @param onSuccess operation to run when the Store info is successfully loaded with the data returned as param.
     * @param onError   operation to run if there is any exception.
     */
    public void loadStoreInfo(@NonNull Consumer<SubscriptionData> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Despite the Store Info wording in the doc comment, this runs the user-data use case, and
        // its result is a SubscriptionData.
        executeSingle(storeRepository, onSuccess, onError);
    }

    /**
     * Saves the Current settings for the app
     *
     * @param onSuccess operation to run when the settings are successfully saved.
     * @param onError   operation to run if there is any exception.
     */
    public void saveSettings(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Saving takes no argument and produces no value, so onSuccess is an action rather than a
        // consumer.
        executeCompletable(preferenceStore, onSuccess, onError);
    }

    /**
     * Loads a ConfigurationModel through the app-settings use case, not through the user-data use
     * case that loadStoreInfo uses.
     */
    public void loadUserProfile(@NonNull Consumer<ConfigurationModel> onSuccess,
                                @NonNull Consumer<Throwable> onError) {
        executeSingle(userSettingsUseCase, onSuccess, onError);
    }

    /**
     * Logs the user out.
     *
     * @param request   operation to run once the logout completes.
     * @param onError   operation to run in case of any issue during the logout.
     * @param onFinally operation to run after the logout.
     */
    @Override
    public void runWithRetry(@NonNull Action request,
                             @NonNull Consumer<Throwable> onError,
                             Action onFinally) {
        // The logout runs through sessionStore. onFinally is passed along with request and
        // onError, and it is the only callback here without @NonNull.
        executeCompletableFinally(sessionStore, request, onError, onFinally);
    }
}
