package voucher;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import golive.GoLiveTimestamp;
import lookup.ProductLookup;
import pin.RedeemPinTracker;

/**
 * The redeem screen's RedeemPinTracker: writes the server time (epoch milliseconds) in the format
 * the stored PIN lock date is read with ("dd.MM.yyyy HH:mm:ss", device time zone), so that the
 * presenter can compare the two.
 */
public class RedeemVoucherErrorMapper implements RedeemPinTracker {

    @Inject
    public RedeemVoucherErrorMapper() {
    }

    @NonNull
    @Override
    public ProductLookup track(@NonNull GoLiveTimestamp serverTime) {
        return new ProductLookup(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                .format(new Date(serverTime.getTimestamp())));
    }
}
