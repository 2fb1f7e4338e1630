/*
 * Converts one FacetValueResponse into a FacetValue; FacetMapper reaches it through mapList for
 * each value of a facet.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import model.FacetValue;

import product.FacetValueResponse;

import javax.inject.Inject;

public class FacetValueMapper extends BaseMapper<FacetValueResponse, FacetValue> {

    @Inject
    public FacetValueMapper() {
    }

    @NonNull
    @Override
    public FacetValue map(@NonNull FacetValueResponse source) {
        // Code and name default to "", while count and the selected flag are copied unchanged.
        return new FacetValue(firstNonNull(source.getCode(), ""),
                source.getCount(),
                firstNonNull(source.getName(), ""),
                source.isSelected());
    }
}
