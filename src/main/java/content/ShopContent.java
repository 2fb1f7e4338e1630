package content;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The content of the shop landing page: its tiles in page order and the relaunch tile shown
 * above them.
 */
public class ShopContent {

    @SerializedName("tiles")
    @Nullable
    private List<TileLink> tiles;

    @SerializedName("relaunchTile")
    @Nullable
    private TileLink relaunchTile;

    /** The tiles of the page, null when the page has none. */
    @Nullable
    public List<TileLink> getTiles() {
        return tiles;
    }

    /** The relaunch tile, null when the page has none. */
    @Nullable
    public TileLink getRelaunchTile() {
        return relaunchTile;
    }
}
