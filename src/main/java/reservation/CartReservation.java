package reservation;

import androidx.annotation.Nullable;

/**
 * The cart reserved for the current session: the cart id with the session's login token and
 * mobile handshake, which together identify the cart to the web checkout.
 */
public class CartReservation {

    @Nullable private final String cartId;
    @Nullable private final String loginToken;
    @Nullable private final String mobileHandshake;

    public CartReservation(@Nullable String cartId, @Nullable String loginToken,
                           @Nullable String mobileHandshake) {
        this.cartId = cartId;
        this.loginToken = loginToken;
        this.mobileHandshake = mobileHandshake;
    }

    @Nullable
    public String getCartId() {
        return cartId;
    }

    @Nullable
    public String getLoginToken() {
        return loginToken;
    }

    @Nullable
    public String getMobileHandshake() {
        return mobileHandshake;
    }
}
