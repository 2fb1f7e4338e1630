package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;
import tags.ProductTagModel;

import javax.inject.Inject;

/**
 * Copies a tag model's code, name and selected state one to one into the view-model tag.
 */
public class ProductTagMapper extends Mapper<ProductTagModel, ProductTag> {

    @Inject
    public ProductTagMapper() {
    }

    @NonNull
    @Override
    public ProductTag map(@NonNull ProductTagModel productTag) {
        return new ProductTag(productTag.getCode(), productTag.getName(), productTag.isSelected());
    }
}
