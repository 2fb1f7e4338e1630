/*
 * Builds a Facet from a FacetResponse and hands the facet's value list to the injected
 * FacetValueMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import model.Facet;

import product.FacetResponse;

import javax.inject.Inject;

public class FacetMapper extends BaseMapper<FacetResponse, Facet> {

    @NonNull
    private FacetValueMapper facetValueDataMapper;

    @Inject
    public FacetMapper(@NonNull FacetValueMapper facetValueDataMapper) {
        this.facetValueDataMapper = facetValueDataMapper;
    }

    @NonNull
    @Override
    public Facet map(@NonNull FacetResponse source) {
        // Code and name default to "". The type string is resolved by Facet.Type.fromType, and the
        // values are mapped by the inherited mapList.
        return new Facet(firstNonNull(source.getCode(), ""),
                firstNonNull(source.getName(), ""),
                Facet.Type.fromType(source.getType()),
                facetValueDataMapper.mapList(source.getValues()));
    }
}
