/*
 * Converts a generic item model into a RecipeItem. Text fields default to "", rating values to 0
 * and difficulty to "Missing Difficulty", while badges go through BadgeDataMapper or stay null.
 * RECIPE_TYPE is a public constant that this mapper does not read.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import item.ItemModel;
import recipe.RecipeItem;

import javax.inject.Inject;

public class RecipeMapper extends EntityMapper<ItemModel, RecipeItem> {
    public static final String RECIPE_TYPE = "recipe";

    @NonNull
    private BadgeDataMapper badgesDataMapper;

    @Inject
    public RecipeMapper(@NonNull BadgeDataMapper badgesDataMapper) {
        this.badgesDataMapper = badgesDataMapper;
    }

    @NonNull
    @Override
    public RecipeItem map(@NonNull ItemModel itemModel) {
        // Image URL, cooking time, category and total time are passed with no fallbacks and may be
        // null. Servings arrive as text and go through parseIntOrDefault with a default of 0, and
        // the literal false slot is fixed.
        return new RecipeItem(
                CommonUtils.firstNonNull(itemModel.getCode(), ""),
                CommonUtils.firstNonNull(itemModel.getContentType(), ""),
                CommonUtils.firstNonNull(itemModel.getTitle(), ""),
                itemModel.getImageUrl(),
                CommonUtils.firstNonNull(itemModel.getAverageRating(), 0d),
                CommonUtils.firstNonNull(itemModel.getRatingCount(), 0),
                itemModel.getCookingTime(),
                itemModel.getCategory(),
                itemModel.getTotalTime(),
                CommonUtils.parseIntOrDefault(itemModel.getServings(), 0),
                CommonUtils.firstNonNull(itemModel.getDifficulty(), "Missing Difficulty"),
                false,
                CommonUtils.firstNonNull(itemModel.getName(), ""),
                CommonUtils.mapOrNull(badgesDataMapper, itemModel.getBadges()),
                CommonUtils.firstNonNull(itemModel.getUrl(), ""));
    }
}
