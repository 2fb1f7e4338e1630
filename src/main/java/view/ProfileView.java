/*
 * Profile screen contract on top of BaseView for toggling notifications, validating credentials
 * with a PrivacyListener and loading an address, each reporting through callbacks.
 */
package view;

import androidx.annotation.NonNull;

import app.model.AnalyticsUpdateModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public interface ProfileView extends BaseView {
    void setNotificationsEnabled(boolean flag, @NonNull Action onSuccess, @NonNull Consumer<Throwable> callback);

    void validateCredentials(@NonNull PrivacyListener listener, @NonNull Consumer<Boolean> referenceId,
                             @NonNull Consumer<Throwable> callback);

    void loadAddress(@NonNull String addressRequired, @NonNull final Consumer<String> success,
                     @NonNull final Consumer<Throwable> errorCallback);

    /**
     * The default body is empty, so unless an implementation overrides it, neither onValidated nor
     * onFailure is ever called.
     */
    default void onCallback(AnalyticsUpdateModel data, @NonNull final Action onValidated,
                            @NonNull final Consumer<Throwable> onFailure) {

    }
}
