/*
 * Gson-mapped cart as it appears in the cart JSON: identifiers, a timestamp string, unit count, a
 * tax-inclusive total and the list of CartEntry lines, read through getters, with guid as the only
 * field that can be set afterwards.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import product.Price;

import java.util.List;

/**
 * This is the JsonPojo response for cart
 */
public class Cart {

	@SerializedName("guid")
	private String guid;

	@SerializedName("code")
	private String code;

	@SerializedName("timeStamp")
	private String timeStamp;

	@SerializedName("amendmentMode")
	private boolean amendmentMode;

	/**
	 * JSON keys differ from field names here and below: totalUnitCount fills unitsCount, and
	 * totalPriceWithTax fills price.
	 */
	@SerializedName("totalUnitCount")
	private int unitsCount;

	@SerializedName("totalItems")
	private int itemsCount;

	@SerializedName("totalPriceWithTax")
	private Price price;

	@SerializedName("entries")
	private List<CartEntry> entries;

	public String getCode() {
		return code;
	}

	public List<CartEntry> getEntries() {
		return entries;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public Price getPrice() {
		return price;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public int getUnitsCount() {
		return unitsCount;
	}

	public boolean isAmendmentMode() {
		return amendmentMode;
	}
}
