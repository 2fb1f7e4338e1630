package pin;

import androidx.annotation.NonNull;

import device.DeviceInfo;
import product.VoucherProduct;

/**
 * Turns the backend's answer to a redeemed voucher PIN into the product the voucher stands for.
 */
public interface PinRepository {

    @NonNull
    VoucherProduct handle(@NonNull DeviceInfo pinStatus);
}
