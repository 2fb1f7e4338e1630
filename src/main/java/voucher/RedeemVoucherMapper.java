package voucher;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import device.DeviceInfo;
import pin.PinRepository;
import product.VoucherProduct;

/**
 * The redeem screen's PinRepository: turns the checked PIN's status into the product the voucher
 * stands for. The status carries the product's texts as its first three texts, in the order the
 * product takes them (name, image URL, formatted price).
 */
public class RedeemVoucherMapper implements PinRepository {

    @Inject
    public RedeemVoucherMapper() {
    }

    @NonNull
    @Override
    public VoucherProduct handle(@NonNull DeviceInfo pinStatus) {
        return new VoucherProduct(pinStatus.getModel(), pinStatus.getManufacturer(), pinStatus.getOsVersion());
    }
}
