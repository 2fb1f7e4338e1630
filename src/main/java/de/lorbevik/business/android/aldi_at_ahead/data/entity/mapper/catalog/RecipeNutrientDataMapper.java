/*
 * Maps one RecipeNutrientEntity into a RecipeNutrient row made of position, name and a display
 * value that joins amount and unit; a missing position or name becomes 0 or "".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import api.model.RecipeNutrientEntity;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.RecipeNutrient;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

public class RecipeNutrientDataMapper extends EntityMapper<RecipeNutrientEntity, RecipeNutrient> {

  @NonNull
  @Override
  public RecipeNutrient map(@NonNull RecipeNutrientEntity recipeNutrientEntity) {
    // A missing amount or unit becomes "", and trim drops the spare space: "12" and "g" give "12
    // g", "12" alone gives "12", and neither gives "".
    return new RecipeNutrient(CommonUtils.getOrDefault(recipeNutrientEntity.getPosition(), 0),
        CommonUtils.getOrDefault(recipeNutrientEntity.getName(), ""),
        ((recipeNutrientEntity.getAmount() != null ? recipeNutrientEntity.getAmount() : "") + " "
            + (recipeNutrientEntity.getUnit() != null ? recipeNutrientEntity.getUnit() : "")).trim());
  }

  @Inject
  public RecipeNutrientDataMapper() {

  }
}
