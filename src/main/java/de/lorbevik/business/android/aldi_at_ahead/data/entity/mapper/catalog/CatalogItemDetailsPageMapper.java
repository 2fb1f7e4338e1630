/*
 * Builds the CatalogItemDetailsPage model (the steps, ingredients, times and nutrients of a
 * catalog item) from a CatalogItemEntity. map first replaces three instance lists, fills them
 * through setRelatedItems, mapItems and mapItem, then sorts steps and nutrients by position and
 * puts a serving-size row in front of the nutrients. Because those related lists are instance
 * fields written during each call, map is synchronized, so two calls on the same mapper cannot mix
 * their lists. Scalar values get fixed defaults, and nested parts go to injected sub-mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import api.model.CatalogItemEntity;
import api.model.RecipeNutrientEntity;
import api.model.SocialChannelEntity;

import item.ItemModel;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogFilterItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.RecipeNutrient;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import product.mapping.ProductMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CatalogItemDetailsPageMapper extends EntityMapper<CatalogItemEntity, CatalogItemDetailsPage> {

  @NonNull
  private ItemDataMapper imageDataDataMapper;

  @NonNull
  private ProductMapper productDataMapper;

  @NonNull
  private IngredientDataMapper ingredientDataMapper;

  @NonNull
  private RecipeMapper recipeDataMapper;

  @NonNull
  private BadgeDataMapper badgesDataMapper;

  @NonNull
  private StepDataMapper stepDataMapper;

  @NonNull
  private RecipeNutrientDataMapper recipeNutrientDataMapper;

  @NonNull
  private CategoryMapper socialChannelDataMapper;

  /**
   * Label of the first nutrient row; the value of that row is the text from buildNutrientHeader.
   */
  private String nutrientHeaderName = "Serving Size";

  /**
   * Working list for one call; it is replaced at the start of every map call and handed to the
   * page that call builds.
   */
  List<ProductItem> relatedProducts = new ArrayList<>();

  List<ProductItem> relatedRecipes = new ArrayList<>();

  List<ProductItem> ingredientProducts = new ArrayList<>();

  @Inject
  public CatalogItemDetailsPageMapper(@NonNull final ItemDataMapper imageDataDataMapper,
      @NonNull final ProductMapper productDataMapper,
      @NonNull final IngredientDataMapper ingredientDataMapper,
      @NonNull final RecipeMapper recipeDataMapper,
      @NonNull final BadgeDataMapper badgesDataMapper,
      @NonNull final StepDataMapper stepDataMapper,
      @NonNull final RecipeNutrientDataMapper recipeNutrientDataMapper,
      @NonNull final CategoryMapper socialChannelDataMapper) {
    this.imageDataDataMapper = imageDataDataMapper;
    this.productDataMapper = productDataMapper;
    this.ingredientDataMapper = ingredientDataMapper;
    this.recipeDataMapper = recipeDataMapper;
    this.badgesDataMapper = badgesDataMapper;
    this.stepDataMapper = stepDataMapper;
    this.recipeNutrientDataMapper = recipeNutrientDataMapper;
    this.socialChannelDataMapper = socialChannelDataMapper;
  }


  /**
   * Maps the related products, related recipes and ingredient products of the entity, where present.
   *
   * @param catalogItemEntity catalogItemEntity
   */

  private void setRelatedItems(@NonNull CatalogItemEntity catalogItemEntity) {

    // Precondition: getRelations() is non-null, which map checks before calling. Each list is
    // mapped only when present, so a missing one keeps the empty list map has just assigned.
    if (catalogItemEntity.getRelations().getRelatedProducts() != null) {
      relatedProducts = mapItems(catalogItemEntity.getRelations().getRelatedProducts());
    }

    if (catalogItemEntity.getRelations().getRelatedRecipes() != null) {
      relatedRecipes = mapItems(catalogItemEntity.getRelations().getRelatedRecipes());
    }

    if (catalogItemEntity.getRelations().getIngredientProducts() != null) {
      ingredientProducts = mapItems(catalogItemEntity.getRelations().getIngredientProducts());
    }
  }

  private String buildNutrientHeader(@NonNull final CatalogItemEntity catalogItemEntity) {
    // Precondition: the nutritional information and its header are non-null. E.g. serving name
    // "Portion", amount 250 and unit "g" give "Portion (250 g)".
    return catalogItemEntity.getNutritionalInformation().getHeader().getServingName() +
        " (" + catalogItemEntity.getNutritionalInformation().getHeader().getServingAmount() + " " +
        catalogItemEntity.getNutritionalInformation().getHeader().getServingUnit() + ")";
  }


  private List<ProductItem> mapItems(@NonNull List<ItemModel> itemModels) {
    // Keeps the count and order of the input; an item whose type is neither product nor recipe
    // becomes a null entry.
    return Stream.of(itemModels).map(item -> mapItem(item)).toList();
  }

  private ProductItem mapItem(ItemModel item) {
    // The type check ignores case, and a null type falls through to the null result.
    if ("product".equalsIgnoreCase(item.getType())) {
      return productDataMapper.map(item);
    } else if ("recipe".equalsIgnoreCase(item.getType())) {
      return recipeDataMapper.map(item);
    }
    return null;
  }


  /**
   * Maps the CatalogItemEntity instance to the model object CatalogItemDetailsPage
   *
   * @param catalogItemEntity the model object which is to be mapped
   * @return catalog item details page object created using the information from the model class
   */
  @NonNull
  @Override
  public synchronized CatalogItemDetailsPage map(@NonNull final CatalogItemEntity catalogItemEntity) {
    // Without relations, the three related lists stay empty.
    relatedProducts = new ArrayList<>();
    // New lists are assigned instead of clearing the old ones, so no list handed to an earlier
    // page is changed here.
    relatedRecipes = new ArrayList<>();
    ingredientProducts = new ArrayList<>();
    if (catalogItemEntity.getRelations() != null) {
      setRelatedItems(catalogItemEntity);
    }
    // Steps come out in ascending position order whatever order the entity gives them in;
    // positions 3, 1, 2 become 1, 2, 3.
    List<CatalogFilterItem> steps = Stream.of(stepDataMapper
        .mapList(catalogItemEntity.getSteps())).sortBy(CatalogFilterItem::getPosition).toList();

    // Stays empty when there is no nutritional information, and an empty list later means no
    // serving-size row is added.
    List<RecipeNutrientEntity> recipeNutritionInformations =
        Collections.emptyList();
    String whiteHeaderName = "";
    if (catalogItemEntity.getNutritionalInformation() != null) {
      recipeNutritionInformations = catalogItemEntity.getNutritionalInformation().getNutrients();
      if (catalogItemEntity.getNutritionalInformation().getHeader() != null) {
        // With nutrients but no header, the serving-size row is still added, but its value is "".
        whiteHeaderName = buildNutrientHeader(catalogItemEntity);
      }
    }

    // Nutrients are sorted by ascending position before the header row is inserted.
    List<RecipeNutrient> recipeNutrients = Stream.of(recipeNutrientDataMapper.mapList
        (recipeNutritionInformations)).sortBy(RecipeNutrient::getPosition).toList();

    // The serving size row goes in front of the nutrients
    if (recipeNutrients != null && recipeNutrients.size() > 0) {
      // Inserted after sorting so it stays first even when a nutrient also has position 0;
      // nutrients at positions 1 and 2 become the serving-size row, then 1, then 2.
      recipeNutrients.add(0, new RecipeNutrient(0, nutrientHeaderName, whiteHeaderName));
    }

    // Positional arguments must follow the CatalogItemDetailsPage constructor order; the related
    // lists go in as products, ingredients, then recipes. Preparation, cooking and total time fall
    // back to 0 through getIntOrDefault.
    return new CatalogItemDetailsPage(
        CommonUtils.getOrDefault(catalogItemEntity.getCode(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getName(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getSubtitle(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getDescription(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getAverageRating(), 0.0),
        CommonUtils.getOrDefault(catalogItemEntity.getReviewCount(), 0),
        CommonUtils.getOrDefault(catalogItemEntity.getOriginCountry(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getProductType(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getPromotionText(), ""),
        CommonUtils.mapListOrDefault(imageDataDataMapper, catalogItemEntity.getImages(), Collections.emptyList()),
        CommonUtils.getOrDefault(catalogItemEntity.getUrl(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getLongDescription(), ""),
        relatedProducts,
        ingredientProducts,
        relatedRecipes,
        CommonUtils.mapNullable(productDataMapper, catalogItemEntity.getRecommendedProduct()),
        CommonUtils.getOrDefault(catalogItemEntity.getKeywords(), Collections.emptyList()),
        CommonUtils.mapListOrDefault(ingredientDataMapper, catalogItemEntity.getIngredients(), Collections.emptyList()),
        steps,
        CommonUtils.getOrDefault(catalogItemEntity.getTips(), Collections.emptyList()),
        CommonUtils.getIntOrDefault(catalogItemEntity.getPreparationTime(), 0),
        CommonUtils.getIntOrDefault(catalogItemEntity.getCookingTime(), 0),
        CommonUtils.getIntOrDefault(catalogItemEntity.getTotalTime(), 0),
        CommonUtils.getOrDefault(catalogItemEntity.getDifficulty(), ""),
        CommonUtils.getOrDefault(catalogItemEntity.getServings(), ""),
        CommonUtils.mapNullable(badgesDataMapper, catalogItemEntity.getBadges()),
        recipeNutrients,
        toSocialChannel(CommonUtils.getOrDefault(catalogItemEntity.getSocialChannel(), new SocialChannelEntity()))
    );
  }

  /** The social channel as a Category: a missing code or name becomes "", as CategoryMapper does. */
  @NonNull
  private static Category toSocialChannel(@NonNull final SocialChannelEntity socialChannel) {
    // Code and name fall back separately, so one missing field does not clear the other.
    return new Category(CommonUtils.firstNonNull(socialChannel.getCode(), ""),
        CommonUtils.firstNonNull(socialChannel.getName(), ""));
  }
}
