package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

import content.TileLink;

public class CategoryTileDataMapper extends EntityMapper<TileLink, ProductDetails> {
    @Inject
    CategoryTileDataMapper() {
    }

    @NonNull
    @Override
    public ProductDetails map(@NonNull TileLink entity) {
        // Every null getter value becomes "" or a new WebviewOptions. The arguments are positional
        // and mostly Strings, so reordering them still compiles but silently swaps fields.
        return new ProductDetails(
                firstNonNull(entity.A(), ""),
                firstNonNull(entity.f(), ""),
                firstNonNull(entity.a(), ""),
                firstNonNull(entity.m(), ""),
                firstNonNull(entity.t(), ""),
                firstNonNull(entity.u(), ""),
                firstNonNull(entity.I(), ""),
                firstNonNull(entity.F(), ""),
                firstNonNull(entity.O(), new WebviewOptions()),
                firstNonNull(entity.L(), ""));
    }
}
