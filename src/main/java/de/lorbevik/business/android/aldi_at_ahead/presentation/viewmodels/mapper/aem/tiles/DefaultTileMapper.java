package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

import app.model.ContentTileModel;
import app.tiles.ContentTileViewModel;

/**
 * Maps a content tile model to a content tile view model of variant A. PromoTileMapper differs only by using
 * variant B.
 */
public class DefaultTileMapper extends Mapper<ContentTileModel, ContentTileViewModel> {


    @NonNull
    @Override
    public ContentTileViewModel map(@NonNull ContentTileModel model) {
        ContentTileViewModel.ContentType type;
        type = ContentTileViewModel.ContentType.ContentTypeVariantA.INSTANCE;

        // Empty call-to-action and tile colours stay empty; the tile views fall back to their
        // default colours. The special-buys flag is set only for the exact target screen
        // "zennetix_screen".
        return new ContentTileViewModel(
                model.getTitle(),
                model.getText(),
                model.getButtonText(),
                model.getLinkToScreen(),
                model.getHybrisId(),
                model.getLinkPath(),
                model.isEmbeddedView(),
                type,
                model.getLinkToScreen().contentEquals("zennetix_screen"),
                model.getTileBackgroundColor(),
                model.getTileCTAColor(),
                model.getTileCTABackgroundColor(),
                model.getTileTitleColor(),
                model.getWebviewOptions(),
                model.getMboxId(),
                model.getTrackingID(),
                model.getFileReference());
    }

    @Inject
    DefaultTileMapper() {
    }
}
