/*
 * Converts cart details into an ordered list of tiles. Entries go through the general tile
 * dispatcher, the two totals blocks use the generic tile mapper, and the header uses the
 * dispatcher.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;

import java.util.List;

import javax.inject.Inject;

import model.CartDetails;
import app.model.CartProduct;
import app.tiles.TileViewModel;
import com.annimon.stream.Stream;

public class RecipeTileMapper extends Mapper<CartDetails, List<TileViewModel>> {

    @NonNull
    private TileMapper tileMapper;

    @NonNull
    private GenericTileMapper productTileMapper;

    @Inject
    RecipeTileMapper(@NonNull final TileMapper tileMapper, @NonNull final GenericTileMapper genericTileMapper) {
        this.tileMapper = tileMapper;
        this.productTileMapper = genericTileMapper;
    }

    /**
     * Entries keep their source order, and the extra tiles are prepended afterwards, so the final
     * order is header, primary totals, secondary totals, then entries. A totals block is skipped
     * when it is null or its title is null or empty. With no entries and no extras, the result is
     * empty.
     */
    @NonNull
    @Override
    public List<TileViewModel> map(@NonNull CartDetails source) {
        List<TileViewModel> list = Stream.of(source.getEntries())
                .map(item -> this.mapTile(item))
                .toList();
        // Each insert goes to the front, so the header ends up first
        if (source.getSecondaryTotals() != null && !TextUtils.isEmpty(source.getSecondaryTotals().getTitle())) {
            list.add(0, productTileMapper.map(source.getSecondaryTotals()));
        }
        if (source.getPrimaryTotals() != null && !TextUtils.isEmpty(source.getPrimaryTotals().getTitle())) {
            list.add(0, productTileMapper.map(source.getPrimaryTotals()));
        }
        if (source.getHeader() != null) {
            list.add(0, tileMapper.map(source.getHeader()));
        }
        return list;
    }

    private TileViewModel mapTile(CartProduct item) {
        return tileMapper.map(item);
    }
}
