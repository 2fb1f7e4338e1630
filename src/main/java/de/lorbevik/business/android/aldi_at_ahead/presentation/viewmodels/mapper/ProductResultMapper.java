package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.mapper2.FacetsMapper;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductResult;

import domain.FacetData;
import domain.FacetValueData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mappers.AttributeMapper;
import model.Facet;
import model.FacetValue;
import model.ProductSummary;

/**
 * Assembles a search result from a recipe list page, handing each part to its own mapper.
 */
public class ProductResultMapper extends Mapper<ProductSummary, ProductResult> {

    @NonNull
    private CategoryMapper categoryMapper;
    @NonNull
    private AttributeMapper attributeMapper;
    @NonNull
    private ProductTagMapper tagMapper;
    @NonNull
    private FacetsMapper specMapper;

    @Inject
    public ProductResultMapper(@NonNull CategoryMapper categoryMapper, @NonNull AttributeMapper attributeMapper,
                               @NonNull ProductTagMapper tagMapper, @NonNull FacetsMapper specMapper) {

        this.categoryMapper = categoryMapper;
        this.attributeMapper = attributeMapper;
        this.tagMapper = tagMapper;
        this.specMapper = specMapper;
    }

    @NonNull
    @Override
    public ProductResult map(@NonNull ProductSummary data) {
        // Id and description pass through unchanged. The pagination goes to CategoryMapper.map,
        // which takes a non-null record. The list parts go through mapList, and with the base
        // Mapper a null list becomes empty.
        return new ProductResult(
                data.getId(),
                categoryMapper.map(data.getPagination()),
                attributeMapper.map(data.getItems()),
                tagMapper.mapList(data.getSorts()),
                specMapper.mapList(toFacetData(data.getFacets())),
                data.getDescription()
        );
    }

    /**
     * The page's facets in the form FacetsMapper reads: a range facet becomes a slider, and each
     * value stands for its own code, labelled with its name.
     */
    @NonNull
    private static List<FacetData> toFacetData(@NonNull List<Facet> facets) {
        List<FacetData> facetDataList = new ArrayList<>();
        for (Facet facet : facets) {
            List<FacetValueData> values = new ArrayList<>();
            for (FacetValue value : facet.getValues()) {
                values.add(new FacetValueData(value.getCode(), Collections.singletonList(value.getCode()), value.getName()));
            }
            facetDataList.add(new FacetData(facet.getCode(), facet.getName(), toFacetType(facet.getType()), values));
        }
        return facetDataList;
    }

    @NonNull
    private static FacetData.Type toFacetType(@NonNull Facet.Type type) {
        switch (type) {
            case RADIO:
                return FacetData.Type.RADIO;
            case RANGE:
                return FacetData.Type.SLIDER;
            default:
                return FacetData.Type.CHECKBOX;
        }
    }
}
