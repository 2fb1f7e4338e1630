package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

import app.model.ProductCard;
import app.tiles.FeatureTileViewModel;

/**
 * Maps a product card to a feature tile.
 */
public class GridTileMapper extends Mapper<ProductCard, FeatureTileViewModel> {

    @NonNull
    @Override
    public FeatureTileViewModel map(@NonNull ProductCard model) {
        // The subtitle passes through unchanged, while the target URL defaults to empty. The
        // target screen must be non-null for the exact special-buys match.
        return new FeatureTileViewModel(
                model.getTargetScreen(),
                model.getTitle(),
                model.getImageUrl(),
                model.getSubtitle(), CommonUtils.firstNonNull(model.getTargetUrl(), ""),
                model.getTargetScreen().equals("zennetix_screen"),
                model.getBackgroundColor(),
                CommonUtils.firstNonNull(model.getWebviewOptions(), new WebviewOptions()),
                CommonUtils.firstNonNull(model.getTrackingId(), ""),
                CommonUtils.firstNonNull(model.getTrackingName(), ""));
    }

    @Inject
    GridTileMapper() {
    }

}
