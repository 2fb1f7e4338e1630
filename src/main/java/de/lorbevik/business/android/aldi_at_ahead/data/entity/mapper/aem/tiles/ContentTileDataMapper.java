package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.List;

import javax.inject.Inject;

import app.model.ContentTileModel;

import content.TileLink;

public class ContentTileDataMapper extends EntityMapper<TileLink, ContentTileModel> {
    @Inject
    ContentTileDataMapper() {
    }

    /**
     * Null strings become "", a null embeddedView false and a null webviewOptions a new
     * WebviewOptions. The call-to-action text colour is tileCTATextColor and its background
     * tileCTAColor. The target (mbox) id is the first of mboxIds ("" when there is none); the
     * tracking id and the image pass through.
     */
    @NonNull
    @Override
    public ContentTileModel map(@NonNull TileLink entity) {
        List<String> mboxIds = entity.getMboxIds();
        return new ContentTileModel(
                firstNonNull(entity.getTitle(), ""),
                firstNonNull(entity.getText(), ""),
                firstNonNull(entity.getCtaLabel(), ""),
                firstNonNull(entity.getLinkToScreen(), ""),
                firstNonNull(entity.getHybrisId(), ""),
                firstNonNull(entity.getLinkPath(), ""),
                firstNonNull(entity.getEmbeddedView(), false),
                firstNonNull(entity.getTileBackgroundColor(), ""),
                firstNonNull(entity.getTileCTATextColor(), ""),
                firstNonNull(entity.getTileCTAColor(), ""),
                firstNonNull(entity.getTileTitleColor(), ""),
                firstNonNull(entity.getWebviewOptions(), new WebviewOptions()),
                mboxIds != null && !mboxIds.isEmpty() ? firstNonNull(mboxIds.get(0), "") : "",
                entity.getTrackingID(),
                entity.getFileReference());
    }
}
