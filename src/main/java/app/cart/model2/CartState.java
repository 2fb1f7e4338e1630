/*
 * Holds the cart screen's state: one current product, the product list and a coupon code. The list
 * is stored by reference, not copied, so later changes by the caller show here.
 */
package app.cart.model2;

import androidx.annotation.NonNull;

import app.model.CartProduct;

import java.util.List;

import javax.inject.Inject;

public class CartState {
    @NonNull
    private CartProduct product;
    @NonNull
    private List<CartProduct> products;
    @NonNull
    private String couponCode;

    @Inject
    public CartState(@NonNull CartProduct product, @NonNull List<CartProduct> products) {
        this.product = product;
        this.products = products;
        // Starts as an empty string rather than null, which keeps the @NonNull contract before any
        // setCouponCode call.
        this.couponCode = "";
    }

    @NonNull
    public List<CartProduct> getProducts() {
        return products;
    }

    @NonNull
    public CartProduct getProduct() {
        return product;
    }

    public void setProducts(@NonNull List<CartProduct> products) {
        this.products = products;
    }

    public void setCouponCode(@NonNull String couponCode) {
        this.couponCode = couponCode;
    }
}
