/*
 * Turns a JSON tile description into a tile view model for one screen. Gson parses the JSON into a
 * TileLink, which is given a location, prepared, and mapped by TileDataMapper and then TileMapper.
 * The result replaces an empty MBoxTileViewModel only when the requesting screen accepts its type.
 * All work runs synchronously in executeWith, and the returned Single always succeeds.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.carouselmodel.CarouselViewModel;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;

import io.reactivex.Single;

import javax.inject.Inject;

import content.TileLink;

import timber.log.Timber;

import app.usecase3.SingleWithParamUseCase;

import app.tiles.ClickableTile;
import app.tiles.ContentTileViewModel;
import app.tiles.FeatureTileViewModel;
import app.tiles.MBoxTileViewModel;
import app.tiles.TileViewModel;

public class ScreenContentUseCase implements
    SingleWithParamUseCase<MBoxContentRequestParameter, TileViewModel> {
    @NonNull
    private final TileDataMapper mapper;
    @NonNull
    private final TileMapper screenMapper;

    @Inject
    public ScreenContentUseCase(@NonNull TileDataMapper mapper,
                                @NonNull TileMapper screenMapper) {
        this.mapper = mapper;
        this.screenMapper = screenMapper;
    }

    @NonNull
    @Override
    public Single<TileViewModel> executeWith(@NonNull MBoxContentRequestParameter requestParameter) {
        // Returned unchanged when parsing or mapping throws, when the screen rejects the mapped
        // type, or when the screen matches no case below.
        TileViewModel tileModel = new MBoxTileViewModel("", new TileLink());

        try {
            // Gson yields null for a null or empty JSON string, so the next call throws and the
            // catch keeps the default.
            TileLink response = new Gson().fromJson(requestParameter.getJson(), TileLink.class);

            if (!requestParameter.isDefault()) {
                response.setLocation(requestParameter.getLocation());
            } else {
                // A default request always gets an empty location, whatever location it carries.
                response.setLocation("");
            }

            response.prepare();

            TileViewModel viewModel = screenMapper.map(mapper.map(response));

            // Only tile types supported by the requesting screen replace the empty default
            switch (requestParameter.getScreen()) {
                // HOME accepts content, clickable and carousel tiles, so a FeatureTileViewModel is
                // kept here only if it is also one of those types.
                case HOME:
                    if (viewModel instanceof ContentTileViewModel
                        || viewModel instanceof ClickableTile) {
                        tileModel = viewModel;
                    } else if (viewModel instanceof CarouselViewModel) {
                        tileModel = viewModel;
                    }
                    break;
                case SHOP:
                    if (viewModel instanceof ContentTileViewModel
                        || viewModel instanceof FeatureTileViewModel) {
                        tileModel = viewModel;
                    }
                    break;
                case RECIPES:
                    if (viewModel instanceof ClickableTile
                        || viewModel instanceof FeatureTileViewModel
                        || viewModel instanceof CarouselViewModel) {
                        tileModel = viewModel;
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, including one from switching on a null screen, is logged by its
            // message and swallowed, so the Single never errors.
            Timber.e(e.getMessage());
        }

        return Single.just(tileModel);
    }
}
