/*
 * Maps a recipe detail page to the CatalogViewModel shown on screen, in a single pass through map.
 * map reads the page and derives an optional category, the recommended product cell and up to
 * three carousels. From the sorted assets it takes the image URLs and one video, and it also
 * builds the ingredient entries. It then hands all of these, with the page's plain fields, to the
 * view model's constructor. Carousel cells come from toListingItems, which caps each list and
 * picks a sub-mapper by element type, and the injected mappers are the only state the methods
 * share.
 */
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
import mappers.AttributeMapper;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogFilterItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.PriceDisplayItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/** Mapper class for {@link CatalogViewModel}. */
public class CatalogViewModelMapper extends Mapper<CatalogItemDetailsPage, CatalogViewModel> {

  /**
   * Supplies the star-rating view for the page's average rating; the shown code assigns this field
   * and the four below only in the constructor.
   */
  @NonNull private RatingStarsViewMapper service;
  /**
   * Turns the recipe steps into the numbered, grouped step list.
   */
  @NonNull private IndexedListingMapper itemMapper;
  /**
   * Maps the recommended product, and ProductDetails carousel elements, to cells.
   */
  @NonNull private ListingItemMapper gridMapper;
  /**
   * Maps RecipeItem carousel elements; it takes a list, so toListingItem wraps each item before
   * calling it.
   */
  @NonNull private AttributeMapper priceMapper;
  /**
   * Turns the ingredients into grouped text rows, of which map keeps only the text.
   */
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

  /**
   * Ingredients feed two outputs, the grouped text lines and the CatalogEntry list, and steps feed
   * two more, the indexed step list and the plain descriptions, so each of these lists is mapped
   * twice in different shapes.
   */
  @NonNull
  @Override
  public CatalogViewModel map(@NonNull CatalogItemDetailsPage catalogItemDetailsPage) {
    // An empty product type becomes null, so the view model sees only null for a missing category,
    // never an empty string.
    String category =
        isNullOrEmpty(catalogItemDetailsPage.getProductType())
            ? null
            : catalogItemDetailsPage.getProductType();

    // The recommended product cell is null when the page has no recommended product.
    ProductCellViewModel listingItem =
        catalogItemDetailsPage.getRecommendedProduct() != null
            ? gridMapper.map(catalogItemDetailsPage.getRecommendedProduct())
            : null;

    // Each carousel is built only from two or more entries, so a single related item gives no
    // carousel.
    CarouselViewModel relatedProductsCarousel =
        catalogItemDetailsPage.getRelatedProducts().size() >= 2
            ? new CarouselViewModel(
                "", toListingItems(catalogItemDetailsPage.getRelatedProducts()))
            : null;
    // Same threshold as above: one ingredient product gives null, three give a carousel of three
    // cells.
    CarouselViewModel ingredientProductsCarousel =
        catalogItemDetailsPage.getIngredientProducts().size() >= 2
            ? new CarouselViewModel(
                "", toListingItems(catalogItemDetailsPage.getIngredientProducts()))
            : null;
    // Related recipes pass through the same toListingItems, where RecipeItem elements are mapped
    // by priceMapper.
    CarouselViewModel relatedRecipesCarousel =
        catalogItemDetailsPage.getRelatedRecipes().size() >= 2
            ? new CarouselViewModel(
                "", toListingItems(catalogItemDetailsPage.getRelatedRecipes()))
            : null;

    // Images in position order; a video asset (type VIDEO or YOUTUBE) gives the page's video.
    List<CatalogItem> assets =
        Stream.of(catalogItemDetailsPage.getImages()).sortBy(CatalogItem::getPosition).toList();
    // Filtering keeps the sorted order, so the first URL, used as the main image, has the lowest
    // position; assets at positions 2 (image A), 1 (video) and 3 (image B) give [A, B] and main
    // image A.
    List<String> imageUrls =
        Stream.of(assets).filterNot(CatalogViewModelMapper::isVideo).map(CatalogItem::getValue).toList();
    // Only the first video by position is kept; with none, the video type and value are passed as
    // empty strings.
    CatalogItem video = Stream.of(assets).filter(CatalogViewModelMapper::isVideo).findFirst().orElse(null);

    // Ingredients without a product code cannot go to the shopping list.
    List<CatalogEntry> ingredientEntries =
        Stream.of(catalogItemDetailsPage.getIngredients())
            .map(price -> new CatalogEntry(price.getCode(), price.getLabel(), isNullOrEmpty(price.getCode())))
            .toList();

    // Arguments are positional and must follow CatalogViewModel's constructor order.
    return new CatalogViewModel(
        catalogItemDetailsPage.getCode(),
        "RECIPE",
        catalogItemDetailsPage.getName(),
        category,
        service.toStarRatings(catalogItemDetailsPage.getAverageRating(), true),
        catalogItemDetailsPage.getReviewCount(),
        catalogItemDetailsPage.isShowRatings(),
        catalogItemDetailsPage.isWishlisted(),
        imageUrls.isEmpty() ? null : imageUrls.get(0),
        imageUrls,
        catalogItemDetailsPage.getUrl(),
        catalogItemDetailsPage.getPreparationTime(),
        catalogItemDetailsPage.getCookingTime(),
        catalogItemDetailsPage.getTotalTime(),
        catalogItemDetailsPage.getDifficulty(),
        catalogItemDetailsPage.getServings(),
        Stream.of(groupMapper.mapList(catalogItemDetailsPage.getIngredients()))
            .map(PriceDisplayItem::getText)
            .toList(),
        ingredientEntries,
        itemMapper.mapList(catalogItemDetailsPage.getSteps()),
        catalogItemDetailsPage.getTips(),
        Stream.of(catalogItemDetailsPage.getSteps()).map(CatalogFilterItem::getDescription).toList(),
        Stream.of(catalogItemDetailsPage.getNutrients())
            .map(nutrient -> String.format(Locale.getDefault(), "%s %s", nutrient.getName(), nutrient.getValue()).trim())
            .toList(),
        catalogItemDetailsPage.getKeywords(),
        video != null ? video.getType() : "",
        video != null ? video.getValue() : "",
        null, // the recipe page carries no alternative video link
        listingItem,
        relatedProductsCarousel,
        ingredientProductsCarousel,
        relatedRecipesCarousel);
  }

  /**
   * Matching ignores case, so "video" and "YouTube" count too; a null type matches neither, since
   * equalsIgnoreCase returns false for a null argument.
   */
  private static boolean isVideo(@NonNull CatalogItem asset) {
    return "VIDEO".equalsIgnoreCase(asset.getType()) || "YOUTUBE".equalsIgnoreCase(asset.getType());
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
   * Only the first 12 elements in list order become cells, so 20 related products give 12; an
   * element of neither known type becomes a null entry.
   */
  private List<ProductItemViewModel> toListingItems(@NonNull List<ProductItem> products) {
    return Stream.of(products)
        .limit(12)
        .map(this::toListingItem)
        .toList();
  }

  /**
   * Chooses the sub-mapper by runtime type; a RecipeItem is wrapped in a one-element list because
   * priceMapper maps lists, and the single result is taken back with get(0).
   */
  private ProductItemViewModel toListingItem(ProductItem item) {
    if (item instanceof ProductDetails) {
      return gridMapper.map((ProductDetails) item);
    } else if (item instanceof RecipeItem) {
      return priceMapper.map(Collections.singletonList((RecipeItem) item)).get(0);
    }
    return null;
  }
}
