package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

import app.model.FeatureTileModel;
import app.tiles.FeatureTileViewModel;

/**
 * Maps a feature tile model to a feature tile.
 */
public class GridTileMapper extends Mapper<FeatureTileModel, FeatureTileViewModel> {

    @NonNull
    @Override
    public FeatureTileViewModel map(@NonNull FeatureTileModel model) {
        // The special-buys flag is set only for the exact target screen "zennetix_screen".
        return new FeatureTileViewModel(
                model.getHybrisId(),
                model.getAltText(),
                model.getImage(),
                model.getCategoryName(),
                model.getLinkToScreen(),
                model.getLinkToScreen().equals("zennetix_screen"),
                model.getLinkURL(),
                model.getWebviewOptions(),
                model.getMboxId(),
                model.getTrackingID());
    }

    @Inject
    GridTileMapper() {
    }

}
