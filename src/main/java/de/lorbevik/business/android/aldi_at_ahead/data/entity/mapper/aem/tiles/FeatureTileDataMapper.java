package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import app.model.ProductCard;

import content.TileLink;

public class FeatureTileDataMapper extends EntityMapper<TileLink, ProductCard> {

    @Inject
    FeatureTileDataMapper() {
    }

    @NonNull
    @Override
    public ProductCard map(@NonNull TileLink entity) {
        // Each null getter value is replaced by "" or a new WebviewOptions. All arguments are
        // positional and most are Strings, so the compiler will not catch a swapped order.
        return new ProductCard(firstNonNull(entity.A(), ""),
                firstNonNull(entity.a(), ""),
                firstNonNull(entity.m(), ""),
                firstNonNull(entity.e(), ""),
                firstNonNull(entity.t(), ""),
                firstNonNull(entity.u(), ""),
                firstNonNull(entity.O(), new WebviewOptions()),
                firstNonNull(entity.D(), ""),
                firstNonNull(entity.v(), ""),
                firstNonNull(entity.L(), ""));
    }
}
