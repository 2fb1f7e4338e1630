package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

import app.model.ProductSummary;
import app.tiles.ContentTileViewModel;

/**
 * Maps a product summary to a content tile of variant B, with the same field handling as
 * DefaultTileMapper.
 */
public class PromoTileMapper extends Mapper<ProductSummary, ContentTileViewModel> {


    @NonNull
    @Override
    public ContentTileViewModel map(@NonNull ProductSummary model) {
        ContentTileViewModel.ContentType type;
        type = ContentTileViewModel.ContentType.ContentTypeVariantB.instance;

        // Text, options and tracking fields default to empty values. The special-buys check needs
        // a non-null target screen.
        return new ContentTileViewModel(
                model.getTileId(),
                model.getTitle(),
                model.getImageUrl(),
                CommonUtils.firstNonNull(model.getSubtitle(), ""),
                CommonUtils.firstNonNull(model.getTargetScreen(), ""),
                CommonUtils.firstNonNull(model.getTargetUrl(), ""),
                model.getBackgroundColor(),
                type,
                model.getTargetScreen().contentEquals("zennetix_screen"),
                model.getTextColor(),
                model.getButtonText(),
                model.getButtonColor(),
                model.getButtonTextColor(),
                CommonUtils.firstNonNull(model.getWebviewOptions(), new WebviewOptions()),
                CommonUtils.firstNonNull(model.getTrackingId(), ""),
                CommonUtils.firstNonNull(model.getTrackingName(), ""),
                CommonUtils.firstNonNull(model.getCategoryId(), ""));
    }

    @Inject
    public PromoTileMapper() {
    }
}
