/*
 * Maps a category tile model straight into a category tile view model, copying each field and
 * deriving only the special-buys flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import app.model.CategoryTileModel;
import app.tiles.CategoryTileViewModel;

/**
 * Maps a category tile model to a category tile.
 */
public class BannerTileMapper extends EntityMapper<CategoryTileModel, CategoryTileViewModel> {

    /**
     * getLinkToScreen() must be non-null, since equals is called on it. Its value is used both for
     * the flag check and as the link target.
     */
    @NonNull
    @Override
    public CategoryTileViewModel map(@NonNull CategoryTileModel model) {
        // The special-buys flag is set only for the exact target screen "zennetix_screen".
        return new CategoryTileViewModel(
                model.getCategoryId(),
                model.getTitle(),
                model.getImage(),
                model.getLinkToScreen().equals("zennetix_screen"),
                model.getLinkToScreen(),
                model.getLinkURL(),
                model.getTileTextColor(),
                model.getTileBackgroundColor(),
                model.getWebviewOptions(),
                model.getTrackingID());
    }

    /**
     * Package-private, so other packages obtain instances through injection or
     * BannerTileMapperFactory.
     */
    @Inject
    BannerTileMapper() {}

}
