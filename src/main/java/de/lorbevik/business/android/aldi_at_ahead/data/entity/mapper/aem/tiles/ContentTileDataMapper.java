package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import app.model.ProductSummary;

import content.TileLink;

public class ContentTileDataMapper extends EntityMapper<TileLink, ProductSummary> {
    @Inject
    ContentTileDataMapper() {
    }

    @NonNull
    @Override
    public ProductSummary map(@NonNull TileLink entity) {
        // Null Strings become "", a null k() becomes false and a null O() becomes a new
        // WebviewOptions. D() is the same value TileDataMapper switches on. The arguments are
        // positional, so their order must match the ProductSummary constructor.
        return new ProductSummary(
                firstNonNull(entity.i(), ""),
                firstNonNull(entity.t(), ""),
                firstNonNull(entity.E(), ""),
                firstNonNull(entity.J(), ""),
                firstNonNull(entity.q(), ""),
                firstNonNull(entity.s(), ""),
                firstNonNull(entity.k(), false),
                firstNonNull(entity.F(), ""),
                firstNonNull(entity.H(), ""),
                firstNonNull(entity.G(), ""),
                firstNonNull(entity.I(), ""),
                firstNonNull(entity.O(), new WebviewOptions()),
                firstNonNull(entity.D(), ""),
                firstNonNull(entity.v(), ""),
                firstNonNull(entity.L(), ""),
                firstNonNull(entity.m(), ""));
    }
}
