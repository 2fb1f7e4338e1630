package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.List;

import javax.inject.Inject;

import app.model.FeatureTileModel;

import content.TileLink;

public class FeatureTileDataMapper extends EntityMapper<TileLink, FeatureTileModel> {
    @Inject
    FeatureTileDataMapper() {
    }

    /**
     * Null strings become "", a missing webviewOptions a new WebviewOptions, and the target (mbox)
     * id is the first of mboxIds ("" when there is none). The tracking id passes through.
     */
    @NonNull
    @Override
    public FeatureTileModel map(@NonNull TileLink entity) {
        List<String> mboxIds = entity.getMboxIds();
        return new FeatureTileModel(firstNonNull(entity.getHybrisId(), ""),
                firstNonNull(entity.getAltText(), ""),
                firstNonNull(entity.getFileReference(), ""),
                firstNonNull(entity.getCategoryName(), ""),
                firstNonNull(entity.getLinkToScreen(), ""),
                firstNonNull(entity.getLinkURL(), ""),
                firstNonNull(entity.getWebviewOptions(), new WebviewOptions()),
                mboxIds != null && !mboxIds.isEmpty() ? firstNonNull(mboxIds.get(0), "") : "",
                entity.getTrackingID());
    }
}
