package app.repository;

import androidx.annotation.NonNull;

import app.domain.LoginResult;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NewsletterUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordResetRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.StringCodec;

import favourite.store.SubscriptionData;

public interface AccountRepository {

    /**
     * Takes a NewsletterUpdateRequest, even though the parameter is named emailLoginRequest.
     */
    @NonNull
    io.reactivex.t_2<LoginResult> login(@NonNull NewsletterUpdateRequest emailLoginRequest);

    io.reactivex.t_2<String> getUserToken();

    /**
     * Takes no source, unlike getSubscriptionData below, which requires one.
     */
    io.reactivex.t_2<SubscriptionData> getCurrentSubscriptionData();

    @NonNull
    io.reactivex.t_2<SubscriptionData> getSubscriptionData(@NonNull String source);

    @NonNull
    io.reactivex.b changePassword(@NonNull String source, @NonNull ChangePasswordRequest changePasswordRequest);

    io.reactivex.b refreshSession();

    @NonNull
    io.reactivex.b resetPassword(@NonNull PasswordResetRequest passwordResetRequest);

    @NonNull
    io.reactivex.b updatePassword(@NonNull String source, @NonNull PasswordUpdateRequest passwordUpdateRequest);

    @NonNull
    io.reactivex.b unsubscribe(@NonNull String source, @NonNull StringCodec unsubscribeRequest);

    io.reactivex.b deleteAccount(@NonNull String source);

    io.reactivex.b verifyAccount(@NonNull String source);

    io.reactivex.t_2<String> getSessionToken();

    @NonNull
    io.reactivex.b updateNewsletter(@NonNull String source, @NonNull String newsletterPayload);
}
