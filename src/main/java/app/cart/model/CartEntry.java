/*
 * Gson-mapped line of a cart: quantity, entry number, base, total and with-services prices, the
 * nested Product, a PIN code and a list of related integers, all read-only once parsed.
 */
package app.cart.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import product.Price;

import java.util.List;

/**
 * This is the json response for the cart entry
 */
public class CartEntry {
	
	@SerializedName("basePrice")
	private Price basePrice;
	
	@SerializedName("entryNumber")
	private int entryNumber;
	
	@SerializedName("quantity")
	private int quantity;
	
	@SerializedName("totalPrice")
	private Price totalPrice;
	
	@SerializedName("totalWithServices")
	private Price totalWithServices;
	
	@SerializedName("product")
	private Product product;
	
	/**
	 * The JSON key is "PINcode" with exactly this casing; Gson matches names case-sensitively, so
	 * a differently cased key leaves pinCode null.
	 */
	@SerializedName("PINcode")
	private String pinCode;
	
	@SerializedName("relatedEntries")
	private List<Integer> relatedEntries;
	
	public Price getBasePrice() {
		return basePrice;
	}
	
	public int getEntryNumber() {
		return entryNumber;
	}
	
	public String getPinCode() {
		return pinCode;
	}
	
	public Product getProduct() {
		return product;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public List<Integer> getRelatedEntries() {
		return relatedEntries;
	}
	
	public Price getTotalPrice() {
		return totalPrice;
	}
	
	public Price getTotalWithServices() {
		return totalWithServices;
	}
	
	/**
	 * True only when pinCode is neither null nor empty, since TextUtils.isEmpty reports both as
	 * empty.
	 */
	public boolean hasPinCode() {
		return !TextUtils.isEmpty(pinCode);
	}
}
