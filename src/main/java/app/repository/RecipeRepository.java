package app.repository;

import mylist.MyListSuggestion;

import java.util.List;
import io.reactivex.Single;

/**
 * Suggestions for the shopping list: products matching a search term, at most pageSize of them.
 */
public interface RecipeRepository {

  Single<List<MyListSuggestion>> fetchMyListSuggestions(String searchTerm, int pageSize);
}
