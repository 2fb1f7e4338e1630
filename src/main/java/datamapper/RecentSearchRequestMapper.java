package datamapper;

import androidx.annotation.NonNull;

import cart.CartItem;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

import search.SearchRequestItem;

/** A recent search to the form in which the recent-search store keeps it. */
public class RecentSearchRequestMapper extends Mapper<SearchRequestItem, CartItem> {

    @Inject
    public RecentSearchRequestMapper() {
    }

    @NonNull
    @Override
    public CartItem map(@NonNull SearchRequestItem data) {
        return new CartItem(data.getId(), data.getText());
    }
}
