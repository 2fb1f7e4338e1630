package app.repository;

import androidx.annotation.NonNull;

import device.DeviceInfo;
import io.reactivex.Single;

/**
 * Shop info for a country code and a cart id; both must be non-null.
 */
public interface ShopRepository {

  Single<DeviceInfo> getShopInfo(@NonNull String countryCode, @NonNull String cartId);
}
