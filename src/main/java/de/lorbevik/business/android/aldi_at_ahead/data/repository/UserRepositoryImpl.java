/*
 * Keeps the signed-in user's account data. It fetches user details, maps them with UserMapper and
 * persists each value, encoded through AuthManager, into PreferenceStore, while holding the latest
 * SubscriptionData in memory. getCurrentSubscriptionData decodes those preferences back into a
 * SubscriptionData, and clearUserData wipes them. The token setters and getters follow the same
 * encode-on-write, decode-on-read pairing. The remaining account operations attach the user id
 * where the request needs it and delegate to a data source.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PairMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user.UserMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.StringCodec;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SavedStoresRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NewsletterUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordResetRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserEmailRequest;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import app.contract.ProductStore;

import app.repository.AccountRepository;

import auth.AuthManager;

import model.NewsletterResponse;

import favourite.store.SubscriptionData;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class UserRepositoryImpl implements AccountRepository {

    /**
     * Preference keys for the stored user. The handshake, store iso code, street line, postal code
     * and town keys are written as inline literals in both saveUserDetails and
     * getCurrentSubscriptionData, so a renamed key must change in both places.
     */
    private final String userIdKey = "KEY_AUTH_USER_ID";
    private final String userNameKey = "KEY_AUTH_USER_NAME";
    private final String communityNameKey = "KEY_AUTH_USER_COMMUNITYNAME";
    private final String subscribeNewsletterKey = "KEY_AUTH_USER_SUBSCRIBETONEWSLETTER";
    private final String subscribeDirectMarketingKey = "KEY_AUTH_USER_SUBSCRIBETODIRECTMARKETING";
    private final String subscribeNewsletterAndDirectKey = "KEY_AUTH_USER_SUBSCRIBETO_NEWSLETTER_AND_DIRECTMARKETING";
    private final String favStoreIdKey = "KEY_AUTH_USER_FAVSTOREID";
    private final String favStoreNameKey = "KEY_AUTH_USER_FAVSTORENAME";
    private final String salesforceIdKey = "KEY_AUTH_USER_SALESFORCEID";
    private final String bvAuthTokenKey = "KEY_BV_AUTH_TOKEN";
    private final String bvUasTokenKey = "KEY_BV_UAS_TOKEN";
    private final String favStoreAddressKey = "KEY_AUTH_USER_FAVSTOREADDRESS";

    @NonNull
    private UserDataSource userDataSource;
    @NonNull
    private UserMapper userMapper;
    @NonNull
    private PairMapper userDetailsMapper;
    @NonNull
    private UpdateUserNewsletterDataSource newsletterDataSource;
    /**
     * Encodes every string before it is written to preferences and decodes it after it is read;
     * the auth and uas tokens go through it too.
     */
    @NonNull
    private AuthManager sessionStore;
    @NonNull
    private PreferenceStore preferenceStorage;
    @NonNull
    private final ProductStore secretStore;
    /**
     * In-memory copy of the user, set by getCurrentSubscriptionData and saveUserDetails and set to null by
     * clearUserData.
     */
    private SubscriptionData user;

    @Inject
    public UserRepositoryImpl(@NonNull UserDataSource userDataSource,
                       @NonNull UserMapper userMapper,
                       @NonNull PairMapper userDetailsMapper,
                       @NonNull UpdateUserNewsletterDataSource newsletterDataSource,
                       @NonNull AuthManager sessionStore,
                       @NonNull PreferenceStore preferenceStorage,
                       @NonNull ProductStore secretStore) {
        this.userDataSource = userDataSource;
        this.userMapper = userMapper;
        this.userDetailsMapper = userDetailsMapper;
        this.newsletterDataSource = newsletterDataSource;
        this.sessionStore = sessionStore;
        this.preferenceStorage = preferenceStorage;
        this.secretStore = secretStore;
    }

    /**
     * User name and community name fall back to "" because saveUserDetails declares them non-null;
     * all other values pass through as received. SubscriptionData holds the user in constructor
     * order (see UserMapper and getCurrentSubscriptionData), so each getter below reads the slot of
     * the named user value: email = user id, firstName = user name, lastName = community name,
     * the three flags = the consents, city/street/phoneNumber = favourite store id/name/address,
     * houseNumber = salesforce id, postalCode = handshake, region/title/comment/referralCode =
     * store iso code/street line/postal code/town.
     */
    private void saveUserSubscription(SubscriptionData user) throws Exception {
        saveUserDetails(user.getEmail(),
                CommonUtils.firstNonNull(user.getFirstName(), ""),
                CommonUtils.firstNonNull(user.getLastName(), ""),
                user.isEmailOptin(),
                user.isTermsAccepted(),
                user.isOptedIn(),
                user.getCity(),
                user.getStreet(),
                user.getPhoneNumber(),
                user.getHouseNumber(),
                user.getPostalCode(),
                user.getRegion(),
                user.getTitle(),
                user.getComment(),
                user.getReferralCode()
        );
    }

    @Override
    public Completable setAuthToken(@NonNull String token) {
        // The token is stored encoded so getUserToken can decode it back. The write happens when
        // setAuthToken is called, not on subscription; the returned Completable only signals
        // completion.
        preferenceStorage.putString(bvAuthTokenKey, sessionStore.encode(token));
        return Completable.complete();
    }

    @NonNull
    @Override
    public Single<SubscriptionData> getUserDetails(@NonNull String userId) {
        // Fetches by user id, maps with UserMapper and persists the result before the subscriber
        // receives it. An exception thrown while saving turns the Single into an error, so the
        // caller does not receive a user that failed to save.
        return userDataSource.retrieveUserDetails(new UserEmailRequest(userId))
                .map(userMapper::map)
                .doOnSuccess(this::saveUserSubscription);
    }

    @Override
    public Completable setUasToken(@NonNull String uasToken) {
        preferenceStorage.putString(bvUasTokenKey, sessionStore.encode(uasToken));
        return Completable.complete();
    }

    @NonNull
    @Override
    public Completable sendRequest(@NonNull String userId, @NonNull ChangePasswordRequest changeEmailRequest) {
        // The passed request is changed in place: its user id is set before delegating, so a
        // caller reusing the object sees the new id.
        changeEmailRequest.setUserId(userId);
        return userDataSource.changeUserEmail(changeEmailRequest);
    }

    @Override
    public Completable clearUserData() {
        // String values are set to null and the three consent flags are removed, so later
        // getBoolean calls fall back to their default false. favStoreAddressKey, the uas token and
        // the inline-keyed handshake and store keys keep their stored values.
        preferenceStorage.putString(userIdKey, null);
        preferenceStorage.putString(userNameKey, null);
        preferenceStorage.putString(communityNameKey, null);

        preferenceStorage.putString(favStoreIdKey, null);
        preferenceStorage.putString(favStoreNameKey, null);
        preferenceStorage.putString(salesforceIdKey, null);
        preferenceStorage.remove(subscribeNewsletterKey);
        preferenceStorage.remove(subscribeDirectMarketingKey);
        preferenceStorage.remove(subscribeNewsletterAndDirectKey);

        preferenceStorage.putString(bvAuthTokenKey, null);
        // The in-memory copy is dropped too, so no earlier user stays reachable through this
        // field.
        user = null;
        return Completable.complete();
    }

    @Override
    public Single<String> getSessionToken() {
        // A never-set uas token yields "" instead of a decoded value or an error.
        if (preferenceStorage.getString(bvUasTokenKey, null) != null) {
            return Single.just(sessionStore.decode(preferenceStorage.getString(bvUasTokenKey, null)));
        } else {
            return Single.just("");
        }
    }

    @NonNull
    @Override
    public Completable clearCart(@NonNull String userId, @NonNull StringCodec changePasswordRequest) {
        // Sets the user id on the given request in place, then asks the data source to change the
        // password.
        changePasswordRequest.setUserId(userId);
        return userDataSource.changeUserPassword(changePasswordRequest);
    }

    @Override
    public Single<SubscriptionData> getCurrentSubscriptionData() {
        // All preferences are read when this method is called, not when the Single is subscribed.
        String userId = sessionStore.decode(preferenceStorage.getString(userIdKey, null));
        String userName = sessionStore.decode(preferenceStorage.getString(userNameKey, null));
        String communityName = sessionStore.decode(preferenceStorage.getString(communityNameKey, null));
        String favouriteStoreId = sessionStore.decode(preferenceStorage.getString(favStoreIdKey, null));
        String favouriteStoreName = sessionStore.decode(preferenceStorage.getString(favStoreNameKey, null));
        String salesforceId = sessionStore.decode(preferenceStorage.getString(salesforceIdKey, null));
        String favouriteStoreAddress = sessionStore.decode(preferenceStorage.getString(favStoreAddressKey, null));
        boolean isSubscribedToNewsletter = preferenceStorage.getBoolean(subscribeNewsletterKey, false);

        String handShake = sessionStore.decode(preferenceStorage.getString("auth_mobile_handshake", null));
        boolean isSubscribedToDirectMarketing = preferenceStorage.getBoolean(subscribeDirectMarketingKey, false);
        boolean isSubscribedToNewsletterAndDirectMarketing = preferenceStorage.getBoolean(subscribeNewsletterAndDirectKey, false);
        String isoCode = sessionStore.decode(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_ISOCODE", null));
        String streetLine = sessionStore.decode(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE", null));
        String postalCode = sessionStore.decode(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE", null));
        String town = sessionStore.decode(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN", null));

        // A missing user id means no stored user: every field is then null or false, except the
        // combined newsletter and direct-marketing flag, which is still taken from preferences.
        if (userId != null) {
            user = new SubscriptionData(userId, userName, communityName, isSubscribedToNewsletter,
                    isSubscribedToDirectMarketing, isSubscribedToNewsletterAndDirectMarketing,
                    favouriteStoreId, favouriteStoreName, favouriteStoreAddress, salesforceId, handShake,isoCode, streetLine, postalCode, town);
        } else {
            user = new SubscriptionData(null, null, null, false,
                    false, isSubscribedToNewsletterAndDirectMarketing, null, null, null, null, null, null, null, null, null);
        }
        // The built value also replaces the in-memory user, so each call refreshes that field.
        return Single.just(user);
    }

    @Override
    public Single<String> getUserToken() {
        // Works like getSessionToken: the auth token key decodes to the token, or gives "" when
        // nothing is stored.
        if (preferenceStorage.getString(bvAuthTokenKey, null) != null) {
            return Single.just(sessionStore.decode(preferenceStorage.getString(bvAuthTokenKey, null)));
        } else {
            return Single.just("");
        }
    }

    @NonNull
    @Override
    public Completable deactivateAccount(@NonNull String userId, @NonNull PasswordUpdateRequest passwordUpdate) {
        // Same pattern as sendRequest: the user id is written into the request before the data
        // source call.
        passwordUpdate.setUserId(userId);
        return userDataSource.deactivateAccount(passwordUpdate);
    }

    @NonNull
    @Override
    public Single<NewsletterResponse> login(@NonNull NewsletterUpdateRequest newsletterUpdateRequest) {
        // The newsletter update is sent and the response is mapped with PairMapper; no preference
        // or in-memory user is updated here.
        return newsletterDataSource.updateUserNewsletter(newsletterUpdateRequest)
                .map(userDetailsMapper::map);
    }

    /**
     * Persists every user value, encoding each string with sessionStore and storing the three
     * consent flags as plain booleans, then rebuilds the in-memory user from the same arguments.
     */
    public void saveUserDetails(
            @NonNull String userId, @NonNull String userName, @NonNull String communityName,
            boolean isSubscribedToNewsletter, boolean isSubscribedToDirectMarketing, boolean isSubscribedToNewsLetterAndDirectMarketing, @NonNull String favouriteStoreId,
            @NonNull String favouriteStoreName, @NonNull String favouriteStoreAddress,
            @Nullable String salesforceId,
            @NonNull String mobileHandshake,@NonNull String isoCode,String streetLine,String postalCode,String town) {
        preferenceStorage.putString(userIdKey, sessionStore.encode(userId));
        preferenceStorage.putString(userNameKey, sessionStore.encode(userName));
        preferenceStorage.putString(communityNameKey, sessionStore.encode(communityName));
        preferenceStorage.putBoolean(subscribeNewsletterKey, isSubscribedToNewsletter);
        preferenceStorage.putBoolean(subscribeDirectMarketingKey, isSubscribedToDirectMarketing);
        preferenceStorage.putBoolean(subscribeNewsletterAndDirectKey, isSubscribedToNewsLetterAndDirectMarketing);

        preferenceStorage.putString(favStoreIdKey, sessionStore.encode(favouriteStoreId));
        preferenceStorage.putString(favStoreNameKey, sessionStore.encode(favouriteStoreName));
        preferenceStorage.putString(salesforceIdKey, sessionStore.encode(salesforceId));
        preferenceStorage.putString(favStoreAddressKey, sessionStore.encode(favouriteStoreAddress));
        preferenceStorage.putString("auth_mobile_handshake", sessionStore.encode(mobileHandshake));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_ISOCODE", sessionStore.encode(isoCode));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE", sessionStore.encode(streetLine));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE", sessionStore.encode(postalCode));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN", sessionStore.encode(town));

        // The constructor order here matches UserMapper.map and getCurrentSubscriptionData;
        // saveUserSubscription relies on it to read values back by getter.
        user = new SubscriptionData(userId, userName, communityName, isSubscribedToNewsletter,
                isSubscribedToDirectMarketing, isSubscribedToNewsLetterAndDirectMarketing,
                favouriteStoreId, favouriteStoreName, favouriteStoreAddress, salesforceId, mobileHandshake,isoCode, streetLine, postalCode,town);
    }

    @NonNull
    @Override
    public Completable updateFavouriteStore(@NonNull String userId, @NonNull String storeId) {
        // Only the remote favourite store changes; the stored favourite store values stay as they
        // were until the next getUserDetails call writes them.
        return userDataSource.updateUserFavouriteStore(new SavedStoresRequest(userId, storeId));
    }

    /**
     * Fetches the stored user's details again, which also stores a fresh handshake token. Without
     * a stored user id nothing is fetched.
     */
    @Override
    public Completable refreshSession() {
        // getEmail holds the user id slot, which is null exactly when getCurrentSubscriptionData
        // found no stored user id.
        return getCurrentSubscriptionData().flatMapCompletable(current -> current.getEmail() == null
                ? Completable.complete()
                : getUserDetails(current.getEmail()).ignoreElement());
    }

    @NonNull
    @Override
    public Completable resetPassword(@NonNull PasswordResetRequest passwordResetRequest) {
        // Delegates directly; nothing is read from or written to local storage.
        return userDataSource.resetPassword(passwordResetRequest);
    }
}
