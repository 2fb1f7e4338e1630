/*
 * Gson wrapper for the "carts" array, plus one shared constant holding an immutable empty list.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CartsResponse {

	/**
	 * Response holding an empty cart list.
	 */
	public static final CartsResponse CARTS_ENTITY_RESPONSE = new CartsResponse(Collections.emptyList());

	@SerializedName("carts")
	private List<Cart> carts;

	private CartsResponse(List<Cart> carts) {
		this.carts = carts;
	}

	/**
	 * On the shared constant this list is immutable.
	 */
	public List<Cart> getCarts() {
		return carts;
	}
}
