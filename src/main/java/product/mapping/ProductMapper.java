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
   * stays null when absent, badges map to null, and stock falls back to ProductStock.DEFAULT. The
   * literal null, 0 and false arguments are the same for every item mapped here. Unwrapped getters
   * pass their values through, nulls included.
   */
  @NonNull
  @Override
  public ProductDetails map(@NonNull ItemModel itemData) {
    return new ProductDetails(
            firstNonNull(itemData.g(), ""),
            firstNonNull(itemData.h(), ""),
            firstNonNull(itemData.A(), ""),
            firstNonNull(itemData.v(), ""),
            firstNonNull(itemData.e(), 0.0),
            firstNonNull(itemData.M(), 0),
            null,
                    null,
                    mapOrDefault(priceDataMapper, itemData.F(), null),
                    null,
                    null,
                    itemData.a(),
                    itemData.I(),
            mapOrNull(badgesDataMapper, itemData.f()),
            mapOrDefault(stockDataMapper, itemData.K(), ProductStock.DEFAULT),
            firstNonNull(itemData.L(), true),
            firstNonNull(itemData.z(), 1),
            firstNonNull(itemData.x(), Integer.MAX_VALUE),
            firstNonNull(itemData.b(), -1),
                 itemData.R(),
                 0,
            false,
            ApprovalStatus.fromStatus(itemData.d()),
            null,
            itemData.m(),
            itemData.B(),
            itemData.C(),
            (Boolean) firstNonNull(itemData.D(), Boolean.FALSE),
            firstNonNull(itemData.u(), Boolean.FALSE),
            firstNonNull(itemData.w(), ""),
            null,
            itemData.q(),
            itemData.c(),
            itemData.O(),
            firstNonNull(itemData.o(), ""),
            firstNonNull(itemData.J(), ""),
            firstNonNull(itemData.S(), Boolean.FALSE),
            firstNonNull(itemData.T(), Boolean.FALSE),
            firstNonNull(itemData.Q(), Boolean.FALSE),
            firstNonNull(itemData.n(), ""),
            firstNonNull(itemData.p(), ""),
            firstNonNull(itemData.r(), ""),
            firstNonNull(itemData.s(), ""),
            firstNonNull(itemData.j(), ""),
            firstNonNull(itemData.P(), Boolean.FALSE),
            firstNonNull(itemData.G(), ""),
            firstNonNull(itemData.t(), ""),
            firstNonNull(itemData.y(), ""),
            firstNonNull(itemData.H(), Boolean.FALSE)
    );
  }
}
