/*
 * Turns store models into map-marker view models, labelling each marker with its one-based
 * position in the given list.
 */
package app.store.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import storeviewmodels.MarkerStoreViewModel;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import store.StoreModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProductItemMapper {

    @Inject
    public ProductItemMapper() {
    }

    @NonNull
    public MarkerStoreViewModel toItem(int index, @NonNull StoreModel model) {
        return new MarkerStoreViewModel(
                model.getStoreId(),
                model.getName(),
                String.valueOf(index + 1),
                model.getLatitude(),
                model.getLongitude(), CommonUtils.firstNonNull(model.getDistance(), ""),
                model.getIsocode()
                );
    }

    @NonNull
    public List<MarkerStoreViewModel> toItems(@Nullable List<StoreModel> models) {
        // A null list gives an empty list; the input order is kept as is, with no sorting before
        // the labels are assigned.
        if (models != null) {
            return Stream.of(models)
                    .mapIndexed(this::toItem)
                    .toList();
        }
        return Collections.emptyList();
    }

}
