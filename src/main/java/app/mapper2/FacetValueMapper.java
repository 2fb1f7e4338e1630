/*
 * Converts one FacetValueData into a FacetItem by passing value, options, label and the selected
 * flag to its constructor in that order. FacetsMapper uses its mapList for radio and checkbox
 * facets.
 */
package app.mapper2;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import domain.FacetValueData;

import javax.inject.Inject;

/**
 * This class is responsible for converting {@link FacetValueData} to {@link FacetItem}.
 */
public class FacetValueMapper extends Mapper<FacetValueData, FacetItem> {

    /**
     * No-argument constructor marked for injection, so FacetsMapper can receive an instance.
     */
    @Inject
    public FacetValueMapper() {
    }

    @NonNull
    @Override
    public FacetItem map(@NonNull FacetValueData facetValueData) {
        return new FacetItem(facetValueData.getValue(), facetValueData.getOptions(), facetValueData.getLabel(), facetValueData.getSelected());
    }
}
