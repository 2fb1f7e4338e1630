/*
 * Converts one FacetValueData into a FacetValueViewModel by copying value, options, label and the
 * selected flag in that order. FacetsMapper uses its mapList for rating-review facets, whose
 * values are not filtered by options.
 */
package app.mapper2;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import domain.FacetValueData;

import javax.inject.Inject;

/**
 * This class is used for convertion of {@link FacetValueData} to {@link FacetValueViewModel}.
 */
public class RatingMapper extends Mapper<FacetValueData, FacetValueViewModel> {

    /**
     * No-argument constructor marked for injection; the mapper keeps no state.
     */
    @Inject
    public RatingMapper() {
    }

    @NonNull
    @Override
    public FacetValueViewModel map(@NonNull FacetValueData facetValueData) {
        return new FacetValueViewModel(facetValueData.getValue(), facetValueData.getOptions(), facetValueData.getLabel(), facetValueData.getSelected());
    }

}
