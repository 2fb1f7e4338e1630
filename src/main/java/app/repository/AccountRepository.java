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

    /** Stores the UAS token that getSessionToken reads back. */
    Completable setUasToken(@NonNull String uasToken);

    /** The signed-in user as stored on this device. */
    Single<SubscriptionData> getCurrentSubscriptionData();

    /** The account data of the user with this id (fetched and stored). */
    @NonNull
    Single<SubscriptionData> getUserDetails(@NonNull String userId);

    /** Changes the login (e-mail) of this user; the request carries the password and new login. */
    @NonNull
    Completable sendRequest(@NonNull String userId, @NonNull ChangePasswordRequest changePasswordRequest);

    /** Changes the password of this user; the request carries the current and the new one. */
    @NonNull
    Completable clearCart(@NonNull String userId, @NonNull StringCodec passwordChange);

    /** Fetches the signed-in user's details again (fresh handshake token); nothing when signed out. */
    Completable refreshSession();

    Completable clearUserData();

    @NonNull
    Completable resetPassword(@NonNull PasswordResetRequest passwordResetRequest);

    /** Deactivates the account of this user; the request carries the password. */
    @NonNull
    Completable deactivateAccount(@NonNull String userId, @NonNull PasswordUpdateRequest passwordUpdate);

    Single<String> getSessionToken();

    /** Saves the favourite store on the user's account. */
    @NonNull
    Completable updateFavouriteStore(@NonNull String userId, @NonNull String storeId);
}
