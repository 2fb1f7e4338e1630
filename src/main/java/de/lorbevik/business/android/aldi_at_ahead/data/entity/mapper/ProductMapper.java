/*
 * Turns cart entries into BasketItemUpdate items. map builds a ProductDetails for one entry:
 * prices go through PriceMapper, stock through StockMapper and deposit pricing through
 * DepositInformationMapper, while many slots hold fixed constants. mapList keeps only entries
 * whose content type is PRODUCT and passes each to mapWithVariants, which sets the wishlisted flag
 * and attaches the SERVICE entries listed among its related entries as promotions. The input is
 * copied once into a list, so related-entry indices resolve against the whole cart, services
 * included.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.cart.model.CartEntry;
import app.cart.model.Product;
import app.store2.Country;
import app.store2.ProductRecord;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import approval.ApprovalStatus;
import basket.BasketItemUpdate;

public class ProductMapper extends EntityMapper<CartEntry, BasketItemUpdate> {

    @NonNull
    private PriceMapper priceDataMapper;
    @NonNull
    private StockMapper stockDataMapper;
    /**
     * Maps the product's price entity into the DepositPrice stored in the details.
     */
    private DepositInformationMapper productPriceDataMapper;

    @Inject
    ProductMapper(@NonNull PriceMapper priceDataMapper, @NonNull StockMapper stockDataMapper,
                  DepositInformationMapper productPriceDataMapper) {
        this.priceDataMapper = priceDataMapper;
        this.stockDataMapper = stockDataMapper;
        this.productPriceDataMapper = productPriceDataMapper;
    }

    @NonNull
    @Override
    public BasketItemUpdate map(@NonNull CartEntry cartEntry) {
        // The product is used without a null check, so an entry without a product throws here.
        Product product = cartEntry.getProduct();
        // Arguments follow the ProductDetails constructor order, and the literal 0.0d, 0, "",
        // null, true and false slots are fixed values rather than data from the entry. The base
        // price is mapped directly, while the two total prices go through mapOrNull and may be
        // null. The minimum and maximum order quantities default to 1 and Integer.MAX_VALUE, and
        // the ancestor maximum defaults to -1.
        ProductDetails productDetails = new ProductDetails(product.getCode(),
                product.getContentType(),
                product.getName(),
                CommonUtils.firstNonNull(product.getMainImage(), ""),
                0.0d,
                0,
                product.getAncestorProduct(),
                product.getAncestorProductName(),
                priceDataMapper.map(cartEntry.getBasePrice()),
                CommonUtils.mapOrNull(priceDataMapper, cartEntry.getTotalPrice()),
                CommonUtils.mapOrNull(priceDataMapper, cartEntry.getTotalWithServices()),
                "",
                product.getProductType(),
                null,
                stockDataMapper.map(cartEntry.getProduct().getStock()),
                true,
                CommonUtils.firstNonNull(cartEntry.getProduct().getMinOrderQuantity(), 1),
                CommonUtils.firstNonNull(cartEntry.getProduct().getMaxOrderQuantity(), Integer.MAX_VALUE),
                CommonUtils.firstNonNull(product.getAncestorMaxOrderQuantity(), -1),
                product.hasVariantsOrAdditionalServices(),
                cartEntry.getQuantity(),
                false,
                ApprovalStatus.fromStatus(cartEntry.getProduct().getApprovalStatus()),
                cartEntry.getPinCode(),
                null,
                null,
                null,
                true,
                true,
                CommonUtils.firstNonNull(product.getMarketingName(), ""),
                productPriceDataMapper.map(cartEntry.getProduct().getProductPriceEntity()),
                null,
                product.getAncestorProductMarketingName(),
                product.getVariantLongDescription(),
                CommonUtils.firstNonNull(product.getEnergyRating(), ""),
                CommonUtils.firstNonNull(product.getSpectrum(), ""),
                false,
                false,
                CommonUtils.firstNonNull(product.isEnergyClassLegacy(), Boolean.FALSE),
                CommonUtils.firstNonNull(product.getEnergyLabelImage(), ""),
                CommonUtils.firstNonNull(product.getEnergyRatingSheetLink(), ""),
                "",
                "",
                "",
                false,
                "",
                CommonUtils.firstNonNull(cartEntry.getProduct().getGenericProductCode(), ""),
                "",
                false);
        // Pairs the cart entry number with the details. mapWithVariants later changes these
        // details in place.
        return new BasketItemUpdate(cartEntry.getEntryNumber(), productDetails);
    }

    @NonNull
    @Override
    public List<BasketItemUpdate> mapList(@Nullable Collection<CartEntry> collection) {
        // A null collection gives an empty list, and an empty collection also gives an empty list
        // through the stream.
        if (collection == null) {
            return Collections.emptyList();
        }
        // Copied into a List because mapWithVariants looks up related entries by index with get,
        // which a Collection lacks. The copy keeps the input's iteration order.
        List<CartEntry> cartEntries = new ArrayList<>(collection);
        return Stream.of(cartEntries)
                .filter(this::isProduct)
                .map(cartEntry ->  mapWithVariants(cartEntries, cartEntry))
                .toList();
    }

    /**
     * The match ignores case, so "product" and "PRODUCT" both count. A null content type throws
     * NullPointerException.
     */
    private boolean isProduct(CartEntry cartEntry) {
        return cartEntry.getProduct().getContentType().equalsIgnoreCase("PRODUCT");
    }

    /**
     * Same comparison against SERVICE. In this class it is used only to pick promotions out of the
     * related entries.
     */
    private boolean isService(CartEntry cartEntry) {
        return cartEntry.getProduct().getContentType().equalsIgnoreCase("SERVICE");
    }

    // Related entries are indices into the cart; the service entries among them become promotions
    private BasketItemUpdate mapWithVariants(List<CartEntry> cartEntries, CartEntry entryWithVariant) {
        // Wishlisted becomes true when any PRODUCT entry in the cart has the same code and a pin
        // code. The entry being mapped is included in that search, so an entry with its own pin
        // code marks itself. For example, entry A with code 10 and a pin code and entry B with
        // code 10 and no pin code both get true.
        BasketItemUpdate map = map(entryWithVariant);
        map.getProductDetails().setWishlisted(
                Stream.of(cartEntries)
                        .filter(this::isProduct)
                        .filter(cartItem -> isSameProduct(map, cartItem))
                        .findFirst()
                        .isPresent()
        );
        List<ProductRecord> promotions = null;
        // An index outside the cart list throws IndexOutOfBoundsException, and indices that point
        // at non-SERVICE entries are skipped. For example, related entries [2, 5], where entry 2
        // is a SERVICE and entry 5 is a PRODUCT, give one promotion.
        if (entryWithVariant.getRelatedEntries() != null) {
            promotions = Stream.of(entryWithVariant.getRelatedEntries()).map(cartEntries::get)
                    .filter(this::isService)
                    .map(this::createPrice)
                    .toList();

        }
        // When there are no related entries, promotions stays null and falls back to an empty list
        // through firstNonNull.
        map.getProductDetails().setPromotions(CommonUtils.firstNonNull(promotions, Collections.emptyList()));
        return map;
    }

    /**
     * Builds a promotion record from a service entry using its code, name, base price
     * (Country.EMPTY_COUNTRY when absent) and long description. The last slot, which
     * ProductPriceMapper fills from the preselected flag, is set to false.
     */
    private ProductRecord createPrice(CartEntry cartEntry) {
        return new ProductRecord(
                cartEntry.getProduct().getCode(),
                cartEntry.getProduct().getName(),
                CommonUtils.mapOrDefault(priceDataMapper,
                        cartEntry.getBasePrice(), Country.EMPTY_COUNTRY),
                cartEntry.getProduct().getLongDescription(),
                false
        );
    }

    /**
     * Compares product codes with equals, so a null code on the mapped details throws. A matching
     * entry without a pin code does not count.
     */
    private static boolean isSameProduct(BasketItemUpdate basketItemUpdate, CartEntry cartEntry) {
        return basketItemUpdate.getProductDetails().getCode().equals(cartEntry.getProduct().getCode()) && cartEntry.hasPinCode();
    }
}
