/*
 * Turns a stored recent search into a SearchRequestItem by copying its id and text, the same two
 * values RecentSearchRequestMapper copies the other way.
 */
package datamapper;

import androidx.annotation.NonNull;

import cart.CartItem;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

import search.SearchRequestItem;

/** A stored recent search to the SearchRequestItem the search screens show. */
public class RecentSearchDataMapper extends Mapper<CartItem, SearchRequestItem> {

    @Inject
    public RecentSearchDataMapper() {
    }

    @NonNull
    @Override
    public SearchRequestItem map(@NonNull CartItem data) {
        return new SearchRequestItem(data.getId(), data.getText());
    }
}
