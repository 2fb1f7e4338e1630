package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.store2.Country;
import app.store2.ProductRecord;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

/**
 * Builds a list row from a product record. Code, name, description and the selected flag are
 * copied, and the spec, or Country.DEFAULT as its fallback, is formatted by ItemPriceMapper.
 */
public class ProductItemMapper extends Mapper<ProductRecord, ProductItem> {

    @NonNull
    private ItemPriceMapper formatter;

    @Inject
    public ProductItemMapper(@NonNull ItemPriceMapper formatter) {
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public ProductItem map(@NonNull ProductRecord data) {
        boolean selected = data.isSelected();
        // Every row starts unhighlighted, and only setHighlighted on the item changes that;
        // availability starts as true inside ProductItem.
        boolean highlighted = false;
        return new ProductItem(data.getCode(),
                data.getName(),
                CommonUtils.mapOrNullFromMapper(formatter, CommonUtils.firstNonNull(data.getSpec(), Country.DEFAULT)),
                selected,
                highlighted,
                data.getDescription());
    }

}
