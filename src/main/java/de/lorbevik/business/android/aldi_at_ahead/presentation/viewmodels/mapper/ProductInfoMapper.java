package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogWarranty;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;

import javax.inject.Inject;

/**
 * Turns a catalog warranty into a ProductInfo. The title is copied, and the detail joins duration
 * and unit with a space, so duration 2 and unit "years" give "2 years".
 */
public class ProductInfoMapper extends Mapper<CatalogWarranty, ProductInfo>{

    @NonNull
    @Override
    public ProductInfo map(@NonNull CatalogWarranty data) {
        return new ProductInfo(data.getTitle(), data.getDuration() + " " + data.getUnit());
    }

    @Inject
    public ProductInfoMapper() {
        // Required empty public constructor
    }
}
