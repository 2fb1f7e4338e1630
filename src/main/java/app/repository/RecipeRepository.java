package app.repository;

import app.recipe.RecipeSearchResult;

import java.util.List;

/**
 * Searches recipes by an ingredients string and the ingredient count to use.
 */
public interface RecipeRepository {

  io.reactivex.t_2<List<RecipeSearchResult>> searchRecipes(String ingredientsString, int ingredientCountForSearch);
}
