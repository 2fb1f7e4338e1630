package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import app.tiles.CategoryTileViewModel;

/**
 * Maps product details to a category tile.
 */
public class BannerTileMapper extends EntityMapper<ProductDetails, CategoryTileViewModel> {

    @NonNull
    @Override
    public CategoryTileViewModel map(@NonNull ProductDetails model) {
        // The target screen must be non-null for the exact special-buys match. The target URL
        // passes through unchanged, while subtitle and tracking id default to empty.
        return new CategoryTileViewModel(
                model.getTargetScreen(),
                model.getTitle(),
                model.getImageUrl(),
                model.getTargetScreen().equals("zennetix_screen"),
                CommonUtils.firstNonNull(model.getSubtitle(), ""),
                model.getTargetUrl(),
                model.getBackgroundColor(),
                model.getTextColor(),
                CommonUtils.firstNonNull(model.getWebviewOptions(), new WebviewOptions()),
                CommonUtils.firstNonNull(model.getTrackingId(), "")
        );
    }

    @Inject
    BannerTileMapper() {}

}
