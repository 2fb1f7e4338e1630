package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.mapper2.FacetsMapper;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductResult;

import app.model.ProductSummary;

import javax.inject.Inject;

import placeholders.AttributeMapper;

/**
 * Assembles a search result from a ProductSummary, handing each part to its own mapper.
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
        // Title and message pass through unchanged. The brand goes to CategoryMapper.map, which
        // takes a non-null record. The list parts go through mapList, and with the base Mapper a
        // null list becomes empty.
        return new ProductResult(
                data.getTitle(),
                categoryMapper.map(data.getBrand()),
                attributeMapper.mapList(data.getListings()),
                tagMapper.mapList(data.getTags()),
                specMapper.mapList(data.getFilters()),
                data.getMessage()
        );
    }

}
