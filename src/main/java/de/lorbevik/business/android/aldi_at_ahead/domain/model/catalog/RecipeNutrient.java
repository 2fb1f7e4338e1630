package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * One row of a recipe's nutrition table: its position, the nutrient's name and the amount with
 * its unit (e.g. "12 g"). The header row has position 0.
 */
public class RecipeNutrient {

    private final int position;
    @NonNull private final String name;
    @NonNull private final String value;

    public RecipeNutrient(int position, @NonNull String name, @NonNull String value) {
        this.position = position;
        this.name = name;
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
