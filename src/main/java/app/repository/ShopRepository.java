package app.repository;

import androidx.annotation.NonNull;

import device.DeviceInfo;
import io.reactivex.Single;

/**
 * Pin status (device info) for a scanned pin code and an access token; both must be non-null.
 */
public interface ShopRepository {

  Single<DeviceInfo> getPinStatus(@NonNull String pincode, @NonNull String accessToken);
}
