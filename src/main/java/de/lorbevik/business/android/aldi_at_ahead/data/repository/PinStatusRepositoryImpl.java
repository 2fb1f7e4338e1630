/*
 * Checks a voucher PIN for the stored cart. The request carries the session user id, or the
 * literal "anonymous" when no session exists, and the response is mapped to DeviceInfo before a
 * refresh is triggered.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.PinStatusRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;

import app.contract.ProductStore;

import app.repository.ShopRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;
import javax.inject.Named;

import mapper.ItemMapper;

import device.DeviceInfo;

public class PinStatusRepositoryImpl implements ShopRepository {

    @NonNull
    private RedeemVoucherDataSource dataSource;
    @NonNull
    private LocalCache localCache;
    @NonNull
    private ProductStore secretStore;
    @NonNull
    private RefreshManager refresher;
    @NonNull
    private ItemMapper pinStatusMapper;
    /**
     * Injected under the name "ipAddress" and sent unchanged in every PIN status request.
     */
    String ipAddress;

    @Inject
    public PinStatusRepositoryImpl(@NonNull RedeemVoucherDataSource dataSource,
                                   @NonNull LocalCache localCache,
                                   @NonNull ProductStore secretStore,
                                   @NonNull RefreshManager refresher,
                                   @NonNull ItemMapper pinStatusMapper,
                                   @NonNull @Named("ipAddress") String ipAddress) {
        this.dataSource = dataSource;
        this.localCache = localCache;
        this.secretStore = secretStore;
        this.refresher = refresher;
        this.pinStatusMapper = pinStatusMapper;
        this.ipAddress = ipAddress;
    }

    private String getUserName() {
        // Returns the session's user id, or "anonymous" when no session is stored; isAnonymous
        // keys off that same literal.
        return secretStore.getSession() != null ? secretStore.getSession().getUserId() : "anonymous";
    }

    private static boolean isAnonymous(String userName) {
        // Calling equals on the literal makes a null user name give false rather than throw.
        return "anonymous".equals(userName);
    }

    /**
     * Sends the stored cart id, pin, user name, IP address and anonymous flag; each status result
     * triggers a refresh.
     */
    private SingleSource fetchPinStatus(String pin) throws Exception {

        String userName = getUserName();

        // The mapper runs before doOnSuccess, so a data-source error or a mapping exception skips
        // the refresh and reaches the subscriber as an error.
        return dataSource.getPinStatus(localCache.getCartId(), pin, new PinStatusRequest(getUserName(), ipAddress, isAnonymous(userName)))
                .map(pinStatusMapper::map)
                .doOnSuccess(this::refreshSession);
    }

    private void refreshSession(DeviceInfo deviceInfo) throws Exception {
        // The refresh fires after every successful mapping, whatever status the DeviceInfo
        // carries.
        refresher.triggerRefresh();
    }

    /**
     * fetchPinStatus is wrapped in a lambda, so the cart id and session lookups run only when
     * that lambda is invoked.
     */
    @Override
    public Single<DeviceInfo> getPinStatus(@NonNull String pincode, @NonNull String accessToken) {
        // Every subscription runs fetchPinStatus anew, so resubscribing resends the request with
        // the cart id and session current at that time.
        return Single.defer(() -> fetchPinStatus(pincode));
    }
}
