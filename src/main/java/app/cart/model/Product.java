/*
 * Gson-mapped product nested in a cart entry, carrying names, codes, descriptions, image and
 * energy-label strings, order quantity limits, stock, price and variant flags. Fields are only
 * filled by parsing; the class has no setters.
 */
package app.cart.model;

import response.Asset;
import productentity.ProductPrice;
import productentity.Stock;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

	@SerializedName("approvalStatus")
	private String approvalStatus;

	@SerializedName("ancestorProductName")
	private String ancestorProductName;

	@SerializedName("ancestorProduct")
	private String ancestorProduct;

	/**
	 * Boxed Integer, like maxOrderQuantity and minOrderQuantity, so a missing key leaves null;
	 * unboxing such a getter result into an int throws NullPointerException.
	 */
	@SerializedName("ancestorMaxOrderQuantity")
	private Integer ancestorMaxOrderQuantity;

	@SerializedName("assets")
	private List<Asset> assets;

	@SerializedName("code")
	private String code;

	@SerializedName("contentType")
	private String contentType;

	@SerializedName("energyRatingSheetLink")
	private String energyRatingSheetLink;

	@SerializedName("genericProductCode")
	private String genericProductCode;

	@SerializedName("maxOrderQuantity")
	private Integer maxOrderQuantity;

	@SerializedName("minOrderQuantity")
	private Integer minOrderQuantity;

	@SerializedName("marketingName")
	private String marketingName;

	@SerializedName("energyRating")
	private String energyRating;

	@SerializedName("energyLabelImage")
	private String energyLabelImage;

	@SerializedName("mainImage")
	private String mainImage;

	@SerializedName("longDescription")
	private String longDescription;

	@SerializedName("spectrum")
	private String spectrum;

	@SerializedName("name")
	private String name;

	@SerializedName("productType")
	private String productType;

	@SerializedName("stock")
	private Stock stock;

	/**
	 * The JSON key "price" fills productPriceEntity, which is read through getProductPriceEntity.
	 */
	@SerializedName("price")
	private ProductPrice productPriceEntity;

	@SerializedName("variantLongDescription")
	private String variantLongDescription;

	/**
	 * Primitive booleans here and below read as false when the key is absent, so absence and an
	 * explicit false look the same.
	 */
	@SerializedName("hasVariants")
	private boolean hasVariants;

	/**
	 * The JSON key keeps the "is" prefix; the getter isEnergyClassLegacy returns this field
	 * directly.
	 */
	@SerializedName("isEnergyClassLegacy")
	private boolean isEnergyClassLegacy;

	@SerializedName("hasVariantsOrAdditionalServices")
	private boolean hasVariantsOrAdditionalServices;

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public String getAncestorProductName() {
		return ancestorProductName;
	}

	public Integer getAncestorMaxOrderQuantity() {
		return ancestorMaxOrderQuantity;
	}

	public String getCode() {
		return code;
	}

	public String getContentType() {
		return contentType;
	}

	public String getEnergyRatingSheetLink() {
		return energyRatingSheetLink;
	}

	public String getGenericProductCode() {
		return genericProductCode;
	}

	public Integer getMaxOrderQuantity() {
		return maxOrderQuantity;
	}

	public Integer getMinOrderQuantity() {
		return minOrderQuantity;
	}

	public String getMarketingName() {
		return marketingName;
	}

	public String getEnergyRating() {
		return energyRating;
	}

	public String getEnergyLabelImage() {
		return energyLabelImage;
	}

	public String getMainImage() {
		return mainImage;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getSpectrum() {
		return spectrum;
	}

	public String getVariantLongDescription() {
		return variantLongDescription;
	}

	public boolean isEnergyClassLegacy() {
		return isEnergyClassLegacy;
	}

	public String getName() {
		return name;
	}

	public Stock getStock() {
		return stock;
	}

	public ProductPrice getProductPriceEntity() {
		return productPriceEntity;
	}

	public String getAncestorProduct() {
		return ancestorProduct;
	}

	/**
	 * Reads a field declared just below; Gson maps it from "ancestorMarketingName" regardless of
	 * where in the class it appears.
	 */
	public String getAncestorProductMarketingName() {
		return ancestorProductMarketingName;
	}

	@SerializedName("ancestorMarketingName")
	private String ancestorProductMarketingName;

	/**
	 * Returns the JSON flag as given; it is not derived from other fields such as the variant
	 * flag.
	 */
	public boolean hasVariantsOrAdditionalServices() {
		return hasVariantsOrAdditionalServices;
	}

	public String getProductType() {
		return productType;
	}
}
