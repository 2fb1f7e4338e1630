package app.repository;

import androidx.annotation.NonNull;

import app.shop.DeviceInfo;

/**
 * Shop info for a country code and a cart id; both must be non-null.
 */
public interface ShopRepository {

  io.reactivex.t_2<DeviceInfo> getShopInfo(@NonNull String countryCode, @NonNull String cartId);
}
