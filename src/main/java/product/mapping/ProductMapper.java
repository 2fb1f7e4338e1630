package product.mapping;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapOrNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

import item.ItemModel;

import approval.ApprovalStatus;

import javax.inject.Inject;

import app.store2.ProductStock;

/**
 * This is an implementation of the {@link EntityMapper} class. It maps a
 * {@link ItemModel} to a {@link ProductDetails}.
 */
public class ProductMapper extends EntityMapper<ItemModel, ProductDetails> {

  /**
   * Type tag string for products.
   */
  public static final String PRODUCT_TYPE = "product";
  @NonNull
  private PriceMapper priceDataMapper;
  @NonNull
  private BadgeDataMapper badgesDataMapper;
  @NonNull
  private StockMapper stockDataMapper;


  @Inject
  public ProductMapper(@NonNull PriceMapper priceDataMapper,
                @NonNull BadgeDataMapper badgesDataMapper,
                @NonNull StockMapper stockDataMapper) {
        this.priceDataMapper = priceDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.stockDataMapper = stockDataMapper;
  }


  /**
   * ProductDetails takes its arguments by position, so reordering or inserting an argument
   * silently shifts every later value. Most nullable inputs get defaults: "" for strings, 0.0 and
   * 0 for numbers, true, 1, Integer.MAX_VALUE or -1 for some ints, and FALSE for flags. Price
   * stays null when absent, badges map to null, and stock falls back to ProductStock.EMPTY. The
   * literal null, 0 and false arguments are the same for every item mapped here. Unwrapped getters
   * pass their values through, nulls included.
   */
  @NonNull
  @Override
  public ProductDetails map(@NonNull ItemModel itemData) {
    return new ProductDetails(
            firstNonNull(itemData.getCode(), ""),
            firstNonNull(itemData.getContentType(), ""),
            firstNonNull(itemData.getName(), ""),
            firstNonNull(itemData.getImageUrl(), ""),
            firstNonNull(itemData.getAverageRating(), 0.0),
            firstNonNull(itemData.getRatingCount(), 0),
            null,
                    null,
                    mapOrDefault(priceDataMapper, itemData.getPrice(), null),
                    null,
                    null,
                    itemData.getShortDescription(),
                    itemData.getProductType(),
            mapOrNull(badgesDataMapper, itemData.getBadges()),
            mapOrDefault(stockDataMapper, itemData.getStock(), ProductStock.EMPTY),
            firstNonNull(itemData.getInStock(), true),
            firstNonNull(itemData.getMinOrderQuantity(), 1),
            firstNonNull(itemData.getMaxOrderQuantity(), Integer.MAX_VALUE),
            firstNonNull(itemData.getAncestorMaxOrderQuantity(), -1),
                 itemData.getHasVariantsOrAdditionalServices(),
                 0,
            false,
            ApprovalStatus.fromStatus(itemData.getApprovalStatus()),
            null,
            itemData.getAvailabilityDate(),
            itemData.getSaleStart(),
            itemData.getSaleEnd(),
            firstNonNull(itemData.getPickupOnly(), Boolean.FALSE),
            firstNonNull(itemData.getDeliveryOnly(), Boolean.FALSE),
            firstNonNull(itemData.getMarketingName(), ""),
            null,
            itemData.getPriceBadge(),
            itemData.getAncestorProductMarketingName(),
            itemData.getVariantLongDescription(),
            firstNonNull(itemData.getEnergyRating(), ""),
            firstNonNull(itemData.getSpectrum(), ""),
            firstNonNull(itemData.getReturnable(), Boolean.FALSE),
            firstNonNull(itemData.getTaxable(), Boolean.FALSE),
            firstNonNull(itemData.isEnergyClassLegacy(), Boolean.FALSE),
            firstNonNull(itemData.getEnergyLabelImage(), ""),
            firstNonNull(itemData.getEnergyRatingSheetLink(), ""),
            firstNonNull(itemData.getCategoryName(), ""),
            firstNonNull(itemData.getCategoryId(), ""),
            firstNonNull(itemData.getDepartmentName(), ""),
            firstNonNull(itemData.getHasSubstitutes(), Boolean.FALSE),
            firstNonNull(itemData.getDeepLink(), ""),
            firstNonNull(itemData.getGenericProductCode(), ""),
            firstNonNull(itemData.getMboxID(), ""),
            firstNonNull(itemData.getFlagged(), Boolean.FALSE)
    );
  }
}
