package view;

import androidx.annotation.NonNull;

import app.model.AnalyticsUpdateModel;

import functions.Action2;
import functions.Consumer2;

public interface ProfileView extends BaseView {
    /**
     * Success and failure are reported through separate callbacks.
     */
    void setNotificationsEnabled(boolean flag, @NonNull Action2 onSuccess, @NonNull Consumer2<Throwable> callback);

    void validateCredentials(@NonNull PrivacyListener listener, @NonNull Consumer2<Boolean> referenceId,
                             @NonNull Consumer2<Throwable> callback);

    void loadAddress(@NonNull String addressRequired, @NonNull final Consumer2<String> success,
                     @NonNull final Consumer2<Throwable> errorCallback);

    /**
     * The default body does nothing, so onValidated and onFailure are never invoked unless an
     * implementation overrides this.
     */
    default void onCallback(AnalyticsUpdateModel data, @NonNull final Action2 onValidated,
                            @NonNull final Consumer2<Throwable> onFailure) {

    }
}
