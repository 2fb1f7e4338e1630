package pin;

import androidx.annotation.NonNull;

import golive.GoLiveTimestamp;
import lookup.ProductLookup;

/**
 * Turns the server time into the lookup the redeem screen compares a stored PIN lock date with.
 */
public interface RedeemPinTracker {

    @NonNull
    ProductLookup track(@NonNull GoLiveTimestamp serverTime);
}
