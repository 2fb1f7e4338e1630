package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

import app.model.ProductSummary;
import app.tiles.ContentTileViewModel;

/**
 * Maps a product summary to a content tile of variant A. PromoTileMapper differs only by using
 * variant B.
 */
public class DefaultTileMapper extends Mapper<ProductSummary, ContentTileViewModel> {


    @NonNull
    @Override
    public ContentTileViewModel map(@NonNull ProductSummary model) {
        ContentTileViewModel.ContentType type;
        type = ContentTileViewModel.ContentType.ContentTypeVariantA.instance;

        // Optional text, web view options and tracking fields fall back to empty values. The
        // special-buys flag is set only for the exact target screen "zennetix_screen", and that
        // check needs a non-null target screen even though the earlier argument is defaulted.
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
    DefaultTileMapper() {
    }
}
