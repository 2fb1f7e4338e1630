package app.repository;

import app.recipe.RecipeSearchResult;

import java.util.List;
import io.reactivex.Single;

/**
 * Searches recipes by an ingredients string and the ingredient count to use.
 */
public interface RecipeRepository {

  Single<List<RecipeSearchResult>> searchRecipes(String ingredientsString, int ingredientCountForSearch);
}
