package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;
import tags.ProductTagModel;

import javax.inject.Inject;

/**
 * Copies a tag model's id, name and color one to one into the view-model tag.
 */
public class ProductDetailMapper2 extends Mapper<ProductTagModel, ProductTag> {

    @Inject
    public ProductDetailMapper2() {
    }

    @NonNull
    @Override
    public ProductTag map(@NonNull ProductTagModel productTag) {
        return new ProductTag(productTag.getId(), productTag.getName(), productTag.getColor());
    }
}
