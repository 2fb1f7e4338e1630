package mobileentity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.mobileitem.GenericMobileItemEntity;
import content.TileLink;

/**
 * The content of a mobile page: the current (header) tile, two generic tiles and the list of
 * tiles. Any of them may be absent. Read by Gson.
 */
public class MobileItemContent {

    @SerializedName("tile")
    @Nullable
    private TileLink tile;

    @SerializedName("firstGenericTile")
    @Nullable
    private GenericMobileItemEntity firstGenericTile;

    @SerializedName("secondGenericTile")
    @Nullable
    private GenericMobileItemEntity secondGenericTile;

    @SerializedName("tiles")
    @Nullable
    private List<TileLink> tiles;

    @Nullable
    public TileLink getTile() {
        return tile;
    }

    @Nullable
    public GenericMobileItemEntity getFirstGenericTile() {
        return firstGenericTile;
    }

    @Nullable
    public GenericMobileItemEntity getSecondGenericTile() {
        return secondGenericTile;
    }

    @Nullable
    public List<TileLink> getTiles() {
        return tiles;
    }
}
