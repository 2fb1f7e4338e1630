package catalog.mapping;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.isNullOrEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;
import static java.util.Collections.emptyList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.carouselmodel.CarouselViewModel;
import app.listing.ListingItemMapper;
import rating.RatingStarsViewMapper;
import recipe.RecipeItem;
import app.recipelisting.AttributeMapper;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogGroup;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ItemListingViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/** Mapper class for {@link CatalogViewModel}. */
public class CatalogViewModelMapper extends Mapper<CatalogItemDetailsPage, CatalogViewModel> {

  /**
   * Field names do not match their types. service is the RatingStarsViewMapper, and priceMapper is
   * the AttributeMapper that converts RecipeItems.
   */
  @NonNull private RatingStarsViewMapper service;
  @NonNull private IndexedListingMapper itemMapper;
  @NonNull private ListingItemMapper gridMapper;
  @NonNull private AttributeMapper priceMapper;
  @NonNull private ListingGroupMapper groupMapper;

  @Inject
  public CatalogViewModelMapper(
      @NonNull RatingStarsViewMapper serviceMapper,
      @NonNull IndexedListingMapper itemsMapper,
      @NonNull ListingItemMapper gridItemMapper,
      @NonNull AttributeMapper pricingMapper,
      @NonNull ListingGroupMapper groupMapper) {
    service = serviceMapper;
    itemMapper = itemsMapper;
    gridMapper = gridItemMapper;
    priceMapper = pricingMapper;
    this.groupMapper = groupMapper;
  }

  @NonNull
  @Override
  public CatalogViewModel map(@NonNull CatalogItemDetailsPage catalogItemDetailsPage) {
    String warrantyLabel = null;
    if (isNotEmpty(catalogItemDetailsPage.getCategories())
        && catalogItemDetailsPage.getCategories().get(0) != null) {
      warrantyLabel = catalogItemDetailsPage.getCategories().get(0).getName();
    }

    List<String> priceList =
        Stream.of(catalogItemDetailsPage.getPrices())
            .map(this::formatPrice)
            .toList();
    // The featured product cell is null when the page has no featured product.
    ProductCellViewModel listingItem =
        catalogItemDetailsPage.getFeaturedProduct() != null
            ? gridMapper.map(catalogItemDetailsPage.getFeaturedProduct())
            : null;

    // Each cross-sell carousel is built only from two or more entries, so a single related product
    // gives no carousel. getAlsoViewed(), getAlsoBought() and getSimilarProducts() must not be
    // null.
    CarouselViewModel alsoViewedCrossSell =
        catalogItemDetailsPage.getAlsoViewed().size() >= 2
            ? new CarouselViewModel(
                "", toListingItems(catalogItemDetailsPage.getAlsoViewed()))
            : null;
    CarouselViewModel alsoBoughtCrossSell =
        catalogItemDetailsPage.getAlsoBought().size() >= 2
            ? new CarouselViewModel(
                "", toListingItems(catalogItemDetailsPage.getAlsoBought()))
            : null;
    CarouselViewModel similarProductsCrossSell =
        catalogItemDetailsPage.getSimilarProducts().size() >= 2
            ? new CarouselViewModel(
                "", toListingItems(catalogItemDetailsPage.getSimilarProducts()))
            : null;

    // Cross-selling counts as enabled when at least one of the three carousels was built.
    boolean isCrossSellEnabled =
        (alsoViewedCrossSell != null)
            || (alsoBoughtCrossSell != null)
            || (similarProductsCrossSell != null);

    // Arguments are positional and must follow CatalogViewModel's constructor order. The main
    // image is the first of getImageUrls(), or null when there are none. getDocument() must not be
    // null.
    return new CatalogViewModel(
        catalogItemDetailsPage.getProductId(),
        warrantyLabel,
        catalogItemDetailsPage.getName(),
        firstNonNull(catalogItemDetailsPage.getBrand(), ""),
        firstNonNull(catalogItemDetailsPage.getSubtitle(), ""),
        catalogItemDetailsPage.getArticleNumber(),
        service.toRatingViewModel(catalogItemDetailsPage.getRating()),
        catalogItemDetailsPage.getDescription(),
        catalogItemDetailsPage.getShortDescription(),
        catalogItemDetailsPage.getOrigin(),
        catalogItemDetailsPage.getImageUrl(),
        catalogItemDetailsPage.getSlogan(),
        catalogItemDetailsPage.getBasePrice(),
        catalogItemDetailsPage.getDisclaimer(),
        groupMapper.mapList(catalogItemDetailsPage.getPrices()),
        catalogItemDetailsPage.getStatus(),
        itemMapper.mapList(catalogItemDetailsPage.getFilterItems()),
            ! isNotEmpty(catalogItemDetailsPage.getImageUrls()) ? null: catalogItemDetailsPage.getImageUrls().get(0),
        listingItem,
        similarProductsCrossSell,
        alsoViewedCrossSell,
        alsoBoughtCrossSell,
        firstNonNull(catalogItemDetailsPage.getLegalText(), ""),
        catalogItemDetailsPage.getDeliveryInfo(),
        catalogItemDetailsPage.getSpecifications() != null
            ? catalogItemDetailsPage.getSpecifications().getFeatures()
            : emptyList(),
        catalogItemDetailsPage.getSpecifications() != null
            ? catalogItemDetailsPage.getSpecifications().getMaterials()
            : emptyList(),
        catalogItemDetailsPage.getSpecifications() != null
            ? catalogItemDetailsPage.getSpecifications().getDimensions()
            : emptyList(),
        catalogItemDetailsPage.getSpecifications() != null
            ? catalogItemDetailsPage.getSpecifications().getCareInstructions()
            : emptyList(),
        catalogItemDetailsPage.getSpecifications() != null
            && isNotEmpty(catalogItemDetailsPage.getSpecifications().getHighlights()),
        itemAt(catalogItemDetailsPage.getSpecifications(), 0),
        itemAt(catalogItemDetailsPage.getSpecifications(), 1),
        itemAt(catalogItemDetailsPage.getSpecifications(), 2),
        itemAt(catalogItemDetailsPage.getSpecifications(), 3),
        isCrossSellEnabled,
        catalogItemDetailsPage.getShareUrl(),
        catalogItemDetailsPage.getDocument().getTitle(),
        catalogItemDetailsPage.getDocument().getUrl());
  }

  /**
   * This returns "" when specifications are null or hold too few highlights. For example, two
   * highlights with position 2 gives "". getHighlights() must not be null when specifications
   * exist.
   */
  private String itemAt(@Nullable CatalogGroup list, int position) {
    if (list != null && list.getHighlights().size() >= position + 1) {
      return list.getHighlights().get(position);
    }
    return "";
  }

  private String formatPrice(CatalogPrice catalogPrice) {
    if (catalogPrice.getAmount() == 0.0 && catalogPrice.getAmountText().length() <= 0) {
      return !isNullOrEmpty(catalogPrice.getUnit())
          ? String.format(
              Locale.getDefault(),
              "%s %s",
              catalogPrice.getUnit(),
              catalogPrice.getLabel())
          : catalogPrice.getLabel();
    } else {
      return String.format(
          Locale.getDefault(),
          "%s %s %s",
          catalogPrice.getAmountText() != null
                  && catalogPrice.getAmountText() != ""
                  && catalogPrice.getAmountText().trim().length() > 0
              ? catalogPrice.getAmountText()
              : catalogPrice.getAmount(),
          catalogPrice.getUnit(),
          catalogPrice.getLabel());
    }
  }

  /**
   * The list must not be null. Entries go through toListingItem, so unsupported item types become
   * null entries.
   */
  private List<ItemListingViewModel> toListingItems(@NonNull List<ProductItem> products) {
    return Stream.of(products)
        .limit(12)
        .map(this::toListingItem)
        .toList();
  }

  /**
   * Only ProductDetails and RecipeItem are converted. Any other subtype yields null.
   */
  private ItemListingViewModel toListingItem(ProductItem item) {
    if (item instanceof ProductDetails) {
      return gridMapper.map((ProductDetails) item);
    } else if (item instanceof RecipeItem) {
      return priceMapper.map((RecipeItem) item);
    }
    return null;
  }
}
