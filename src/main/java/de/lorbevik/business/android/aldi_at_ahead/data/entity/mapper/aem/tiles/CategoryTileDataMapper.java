/*
 * Flattens a content TileLink into a CategoryTileModel; TileDataMapper sends it tiles whose
 * resource type is "M06-category-tile". It holds no state, so repeated calls on one instance are
 * independent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import app.model.CategoryTileModel;

import content.TileLink;

public class CategoryTileDataMapper extends EntityMapper<TileLink, CategoryTileModel> {
    @Inject
    CategoryTileDataMapper() {
    }

    /**
     * The category id is the tile's hybris id. Null strings become "" and a null webviewOptions a
     * new WebviewOptions; the tracking id passes through.
     */
    @NonNull
    @Override
    public CategoryTileModel map(@NonNull TileLink entity) {
        // CategoryTileModel takes its values by position and the first seven are all Strings, so
        // swapping two of these lines still compiles but moves values into the wrong fields; keep
        // this order in step with its constructor.
        return new CategoryTileModel(
                firstNonNull(entity.getHybrisId(), ""),
                firstNonNull(entity.getTitle(), ""),
                firstNonNull(entity.getFileReference(), ""),
                firstNonNull(entity.getLinkToScreen(), ""),
                firstNonNull(entity.getLinkURL(), ""),
                firstNonNull(entity.getTileTextColor(), ""),
                firstNonNull(entity.getTileBackgroundColor(), ""),
                firstNonNull(entity.getWebviewOptions(), new WebviewOptions()),
                entity.getTrackingID());
    }
}
