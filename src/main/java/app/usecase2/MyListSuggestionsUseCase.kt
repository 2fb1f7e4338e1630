/*
 * Fetches suggestions for the user's list from the repository, using the search term and page size
 * taken from the parameter object.
 */
package app.usecase2

import app.repository.RecipeRepository
import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import mylist.MyListSuggestion
import mylist.MyListSuggestionParameter

class MyListSuggestionsUseCase @Inject constructor(
    private val myListSuggestionsRepository: RecipeRepository
) : SingleWithParamUseCase<MyListSuggestionParameter, List<MyListSuggestion>> {

    override fun executeWith(parameter: MyListSuggestionParameter): Single<List<MyListSuggestion>> {
        // pageSize is converted with toInt before the call; the Single comes back from the
        // repository unchanged.
        return myListSuggestionsRepository.fetchMyListSuggestions(parameter.searchTerm, parameter.pageSize.toInt())
    }
}
