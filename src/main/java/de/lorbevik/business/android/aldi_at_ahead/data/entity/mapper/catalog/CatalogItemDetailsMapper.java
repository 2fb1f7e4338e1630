/*
 * Builds the full CatalogItemDetails model from one CatalogItemEntity. Missing scalar values are
 * replaced with fixed defaults, and nested parts such as price, stock, images, 360° images,
 * badges, warranties, services, nutrients, categories and variants go to injected sub-mappers.
 * Related products pass through mapRelations and mapItem, which choose the product or recipe
 * mapper from each item's type. Assets are checked against the asset types in the app
 * configuration read from the PreferenceStore, and each matching asset is tagged with that type's
 * name. All fields are set only in the constructor, so a map call leaves no state behind in the
 * mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import api.model.CatalogItemEntity;
import api.model.ProductRelations;
import api.model.SocialChannelEntity;
import api.model.StringProvider;

import assets.AssetType;
import item.ItemModel;

import approval.ApprovalStatus;

import configuration.ConfigurationModel;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductPriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CatalogAttributeMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.NutrientListDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.LinkDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeDataMapper;

import product.mapping.ProductMapper;

import settings.repository.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps a CatalogItemEntity object to the model object CatalogItemDetails.
 */
public class CatalogItemDetailsMapper extends EntityMapper<CatalogItemEntity, CatalogItemDetails> {

  @NonNull
  private ItemDataMapper imageDataDataMapper;

  @NonNull
  private LinkDataMapper catalogItemCategoryDataMapper;

  @NonNull
  private PriceMapper priceDataMapper;

  @NonNull
  private StockMapper stockDataMapper;

  /**
   * Turns the entity's 360° data into a list of URL strings; map passes an empty list as the
   * fallback for it.
   */
  @NonNull
  private ThreeSixtyImageDataMapper threeSixtyImageDataMapper;

  @NonNull
  private BadgeDataMapper badgesDataMapper;

  @NonNull
  private ProductPriceMapper additionalServiceDataMapper;

  @NonNull
  private CatalogAttributeMapper warrantyDataMapper;

  @NonNull
  private NutrientListDataMapper nutritionalInformationDataMapper;

  @NonNull
  private ProductDetailMapper variantDataMapper;

  @NonNull
  private ProductMapper productDataMapper;

  @NonNull
  private RecipeMapper recipeDataMapper;

  @NonNull
  private CategoryMapper socialChannelDataMapper;

  /**
   * Supplies the configuration whose asset types getFilteredAssets matches against; it is read
   * again on every map call.
   */
  @NonNull
  private final PreferenceStore appConfigurationRepository;

  /**
   * Called by the injector; every collaborator is required and is stored as given.
   */
  @Inject
  public CatalogItemDetailsMapper(@NonNull final ItemDataMapper imageDataDataMapper,
      @NonNull final LinkDataMapper catalogItemCategoryDataMapper,
      @NonNull final PriceMapper priceDataMapper,
      @NonNull final StockMapper stockDataMapper,
      @NonNull final ThreeSixtyImageDataMapper threeSixtyImageDataMapper,
      @NonNull final BadgeDataMapper badgesDataMapper,
      @NonNull final ProductPriceMapper additionalServiceDataMapper,
      @NonNull final CatalogAttributeMapper warrantyDataMapper,
      @NonNull final NutrientListDataMapper nutritionalInformationDataMapper,
      @NonNull final ProductDetailMapper variantDataMapper,
      @NonNull final ProductMapper productDataMapper,
      @NonNull final RecipeMapper recipeDataMapper,
      @NonNull final CategoryMapper socialChannelDataMapper,
      @NonNull final PreferenceStore appConfigurationRepository) {
    this.imageDataDataMapper = imageDataDataMapper;
    this.catalogItemCategoryDataMapper = catalogItemCategoryDataMapper;
    this.priceDataMapper = priceDataMapper;
    this.stockDataMapper = stockDataMapper;
    this.threeSixtyImageDataMapper = threeSixtyImageDataMapper;
    this.badgesDataMapper = badgesDataMapper;
    this.additionalServiceDataMapper = additionalServiceDataMapper;
    this.warrantyDataMapper = warrantyDataMapper;
    this.nutritionalInformationDataMapper = nutritionalInformationDataMapper;
    this.variantDataMapper = variantDataMapper;
    this.productDataMapper = productDataMapper;
    this.recipeDataMapper = recipeDataMapper;
    this.socialChannelDataMapper = socialChannelDataMapper;
    this.appConfigurationRepository = appConfigurationRepository;
  }

  /**
   * Maps the CatalogItemEntity instance to the model object CatalogItemDetails
   *
   * @param catalogItemEntity the model object which is to be mapped
   * @return catalog item details object created using the information from the model class
   */
  @NonNull
  @Override
  public CatalogItemDetails map(@NonNull final CatalogItemEntity catalogItemEntity) {
    // Related products are mapped only when both the relations object and its product list exist;
    // otherwise the details get an empty, mutable list.
    ProductRelations productRelations = catalogItemEntity.getRelations();
    List<ProductItem> productItems = new ArrayList<>();
    if (productRelations != null && productRelations.getRelatedProducts() != null) {
      productItems = mapRelations(productRelations);
    }

    String promotionWas = "";
    if (catalogItemEntity.getNutritionalInformation() != null
        && catalogItemEntity.getNutritionalInformation().getHeader() != null) {
      // promotionWas joins the nutrition header's amount and unit with one space, so amount 100
      // and unit "g" give "100 g"; without nutritional information or a header it stays "".
      promotionWas = catalogItemEntity.getNutritionalInformation().getHeader().getAmount() + " "
          + catalogItemEntity.getNutritionalInformation().getHeader().getUnit();
    }

    // Arguments are positional and must follow the CatalogItemDetails constructor order exactly.
    // In each getOrDefault call the second argument is the fallback for a missing value, so flags
    // fall back to false, texts to "" and lists to an empty list. Min order quantity falls back to
    // 1, max to Integer.MAX_VALUE so no upper bound applies, available quantity to -1, and rating
    // and review count to zero. Date fields, labels, dimensions, packaging, documents,
    // specifications, origin and content pass through unchanged and may be null. A missing social
    // channel becomes an empty SocialChannelEntity, so toSocialChannel yields a Category with code
    // and name "".
    return new CatalogItemDetails(
        CommonUtils.getOrDefault(catalogItemEntity.isSellable(), false),
        CommonUtils.getOrDefault(catalogItemEntity.isOnlineOnly(), false),
        ApprovalStatus.fromStatus(catalogItemEntity.getStatus()),
        CommonUtils.getOrDefault(catalogItemEntity.getCode(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getName(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getSubtitle(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getBrand(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getDescription(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.isNew(), false),
        CommonUtils.getOrDefault(catalogItemEntity.isSoldOut(), false),
        CommonUtils.getOrDefault(catalogItemEntity.isHighlighted(), false),
        CommonUtils.getOrDefault(catalogItemEntity.getManufacturer(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getMinOrderQuantity(), 1),
        CommonUtils.getOrDefault(catalogItemEntity.getMaxOrderQuantity(), Integer.MAX_VALUE),
        CommonUtils.getOrDefault(catalogItemEntity.getAvailableQuantity(), -1),
        CommonUtils.getOrDefault(catalogItemEntity.getAverageRating(), 0.0),
        CommonUtils.getOrDefault(catalogItemEntity.getReviewCount(), 0),
        CommonUtils.getOrDefault(catalogItemEntity.getOriginCountry(), ""),
        CommonUtils.mapNullable(priceDataMapper, catalogItemEntity.getPrice()),
        CommonUtils.getOrDefault(catalogItemEntity.getProductType(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getPromotionText(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.isExclusive(), false),
        CommonUtils.getOrDefault(catalogItemEntity.isFeatured(), false),
        CommonUtils.getOrDefault(catalogItemEntity.isReturnable(), false),
        CommonUtils.mapNullable(stockDataMapper, catalogItemEntity.getStock()),
        CommonUtils.mapListOrDefault(imageDataDataMapper, catalogItemEntity.getImages(), Collections.emptyList()),
        CommonUtils.mapOrDefault(threeSixtyImageDataMapper, catalogItemEntity.getThreeSixty(), Collections.emptyList()),
        CommonUtils.mapNullable(badgesDataMapper, catalogItemEntity.getBadges()),
        CommonUtils.getOrDefault(catalogItemEntity.getUrl(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getLegalText(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getWarrantyText(), ""),
        CommonUtils.mapListOrDefault(warrantyDataMapper, catalogItemEntity.getWarranties(), Collections.emptyList()),
        CommonUtils.mapListOrDefault(additionalServiceDataMapper, catalogItemEntity.getAdditionalServices(),
            Collections.emptyList()),
        CommonUtils.getOrDefault(catalogItemEntity.getAdditionalInfo(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getAllergenText(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getLongDescription(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.isDeliverable(), false),
        CommonUtils.getOrDefault(catalogItemEntity.isPickupAvailable(), false),
        catalogItemEntity.getOnlineFrom(),
        catalogItemEntity.getOnlineUntil(),
        CommonUtils.getOrDefault(catalogItemEntity.getTags(), Collections.emptyList()),
        CommonUtils.getOrDefault(catalogItemEntity.isAgeRestricted(), false),
        CommonUtils.mapOrDefault(nutritionalInformationDataMapper, catalogItemEntity.getNutritionalInformation(),
            Collections.emptyList()),
        CommonUtils.mapListOrDefault(catalogItemCategoryDataMapper, catalogItemEntity.getCategories(),
            Collections.emptyList()),
        CommonUtils.mapListOrDefault(variantDataMapper, catalogItemEntity.getVariants(), Collections.emptyList()),
        productItems,
        0,
        catalogItemEntity.getDeliveryFrom(),
        catalogItemEntity.getDeliveryUntil(),
        catalogItemEntity.getPickupFrom(),
        catalogItemEntity.getPickupUntil(),
        catalogItemEntity.getLabels(),
        catalogItemEntity.getDimensions(),
        CommonUtils.getOrDefault(catalogItemEntity.isBulky(), false),
        catalogItemEntity.getPackaging(),
        catalogItemEntity.getDocuments(),
        catalogItemEntity.getSpecifications(),
        catalogItemEntity.getOrigin(),
        CommonUtils.getOrDefault(catalogItemEntity.isPreorder(), false),
        toSocialChannel(CommonUtils.getOrDefault(catalogItemEntity.getSocialChannel(), new SocialChannelEntity())),
        CommonUtils.getOrDefault(catalogItemEntity.getEnergyLabel(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getEnergyClass(), ""),
        CommonUtils.getOrDefault(promotionWas,""),
        CommonUtils.getOrDefault(catalogItemEntity.isSpecialBuy(), false),
        CommonUtils.getOrDefault(catalogItemEntity.getDeliveryText(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getDeliveryTime(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getHighlights(),Collections.emptyList()),
        CommonUtils.getOrDefault(catalogItemEntity.getDisclaimer(),""),
        CommonUtils.getOrDefault(catalogItemEntity.getDisclaimerTitle(),""),
        catalogItemEntity.getContent(),
        getFilteredAssets(catalogItemEntity),
        CommonUtils.getOrDefault(catalogItemEntity.isRegional(),false),
        CommonUtils.getOrDefault(catalogItemEntity.getWeight(),""),
        CommonUtils.getOrDefault(catalogItemEntity.getLocalizedTexts(), new StringProvider())
    );
  }



  /**
   * The social channel has the same code and name as a category; missing texts become "".
   */
  private static Category toSocialChannel(@NonNull final SocialChannelEntity socialChannel) {
    // Code and name fall back separately, so a channel with a code but no name keeps its code and
    // gets "" as its name.
    return new Category(CommonUtils.firstNonNull(socialChannel.getCode(), ""),
        CommonUtils.firstNonNull(socialChannel.getName(), ""));
  }

  /**
   * Keeps the item's assets whose code matches a configured asset type and gives them that type.
   */
  private ArrayList<AssetViewModel> getFilteredAssets(final CatalogItemEntity catalogItemEntity) {
    // The result starts empty and is returned empty when either the configured types or the item's
    // assets are missing or empty.
    ArrayList<AssetViewModel> assets = new ArrayList<>();

    // blockingGet waits on the calling thread until the stored configuration is emitted, so each
    // map call blocks its caller for that read.
    ConfigurationModel configurationModel = appConfigurationRepository.getHistory().blockingGet();
    ArrayList<AssetType> assetTypeArrayList = configurationModel.getAssetTypes();

    if (CollectionUtils.isNotEmpty(assetTypeArrayList) && CollectionUtils.isNotEmpty(catalogItemEntity.getAssets())) {

      // For each asset, every configured type is checked in turn, and kept assets follow the order
      // of the entity's assets. If an asset's code matches two types, the asset is added twice and
      // ends up with the name of the last matching type, because the same object is updated each
      // time.
      Stream.of(catalogItemEntity.getAssets())
          .forEach(assetViewModel -> addMatchingAssets(assetTypeArrayList, assets, assetViewModel));
    }

    return assets;
  }

  /**
   * Inner loop of getFilteredAssets: tries one asset against every configured type and appends
   * each match to the shared result list.
   */
  private static void addMatchingAssets(ArrayList<AssetType> assetTypeArrayList,
      ArrayList<AssetViewModel> assets, AssetViewModel assetViewModel) {

    Stream.of(assetTypeArrayList).forEach(assetType -> addIfMatching(assetViewModel, assets, assetType));
  }

  private static void addIfMatching(AssetViewModel assetViewModel, ArrayList<AssetViewModel> assets,
      AssetType assetType) {
    // Code and key must both be non-empty before they are compared, and the comparison ignores
    // case, so code "IMG" matches key "img".
    if (TextFormatUtils.isNotEmpty(assetViewModel.getCode()) && TextFormatUtils.isNotEmpty(assetType.getKey()) &&
        assetViewModel.getCode().equalsIgnoreCase(assetType.getKey())) {
      // The type is set before the asset is added, so the kept entry carries the configured type's
      // name rather than its key.
      assetViewModel.setType(assetType.getName());
      assets.add(assetViewModel);
    }
  }

  /**
   * Keeps one entry per related item, in the same order; an item of an unknown type becomes a null
   * entry, because mapItem returns null for it.
   */
  private List<ProductItem> mapRelations(ProductRelations relations) {
    return Stream.of(relations.getRelatedProducts()).map(item -> mapItem(item)).toList();
  }

  private ProductItem mapItem(ItemModel item) {
    // The type comparison ignores case, so "Product" and "PRODUCT" both go to the product mapper.
    // Any other type, including a null one, falls through to null, since equalsIgnoreCase(null) is
    // false.
    if ("product".equalsIgnoreCase(item.getType())) {
      return productDataMapper.map(item);
    } else if ("recipe".equalsIgnoreCase(item.getType())) {
      return recipeDataMapper.map(item);
    }
    return null;
  }
}
