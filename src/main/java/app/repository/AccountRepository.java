package app.repository;

import androidx.annotation.NonNull;

import model.NewsletterResponse;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NewsletterUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordResetRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.StringCodec;

import favourite.store.SubscriptionData;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface AccountRepository {

    /**
     * Takes a NewsletterUpdateRequest, even though the parameter is named emailLoginRequest.
     */
    @NonNull
    Single<NewsletterResponse> login(@NonNull NewsletterUpdateRequest emailLoginRequest);

    Single<String> getUserToken();

    /** Stores the review-service auth token that getUserToken reads back. */
    @NonNull
    Completable setAuthToken(@NonNull String token);

    /**
     * Takes no source, unlike getSubscriptionData below, which requires one.
     */
    Single<SubscriptionData> getCurrentSubscriptionData();

    @NonNull
    Single<SubscriptionData> getSubscriptionData(@NonNull String source);

    @NonNull
    Completable changePassword(@NonNull String source, @NonNull ChangePasswordRequest changePasswordRequest);

    Completable refreshSession();

    @NonNull
    Completable resetPassword(@NonNull PasswordResetRequest passwordResetRequest);

    @NonNull
    Completable updatePassword(@NonNull String source, @NonNull PasswordUpdateRequest passwordUpdateRequest);

    @NonNull
    Completable unsubscribe(@NonNull String source, @NonNull StringCodec unsubscribeRequest);

    Completable deleteAccount(@NonNull String source);

    Completable verifyAccount(@NonNull String source);

    Single<String> getSessionToken();

    @NonNull
    Completable updateNewsletter(@NonNull String source, @NonNull String newsletterPayload);
}
