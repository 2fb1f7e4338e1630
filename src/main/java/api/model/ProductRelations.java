package api.model;

import com.google.gson.annotations.SerializedName;

import item.ItemModel;

import java.util.List;

/**
 * Items related to a catalog item: related products, related recipes and, for a recipe, the
 * products of its ingredients. Each list may be null.
 */
public class ProductRelations {

    @SerializedName("relatedProducts")
    private List<ItemModel> relatedProducts;

    @SerializedName("relatedRecipes")
    private List<ItemModel> relatedRecipes;

    @SerializedName("ingredientProducts")
    private List<ItemModel> ingredientProducts;

    public List<ItemModel> getRelatedProducts() {
        return relatedProducts;
    }

    public List<ItemModel> getRelatedRecipes() {
        return relatedRecipes;
    }

    public List<ItemModel> getIngredientProducts() {
        return ingredientProducts;
    }
}
