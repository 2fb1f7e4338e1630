package app.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import content.TileLink;

import homeentity.HomeHighlightedTileEntity;

import java.util.ArrayList;
import java.util.List;

import tile.GreetingTileEntity;
import tile.HeroSliderResponseTileEntity;

/**
 * The content of the home page: the highlighted tile, the greeting tile, the tiles of the page,
 * whether additional information is shown, and the hero slider (absent on pages without one).
 */
public class HomeResponse {

    @SerializedName("highlightedTile")
    private HomeHighlightedTileEntity highlightedTile;

    @SerializedName("greeting")
    private GreetingTileEntity greeting;

    @SerializedName("tiles")
    private List<TileLink> tiles;

    @SerializedName("additionalInfo")
    private boolean additionalInfo;

    @SerializedName("heroSlider")
    private HeroSliderResponseTileEntity heroSlider;

    @Nullable
    public HomeHighlightedTileEntity getHighlightedTile() {
        return highlightedTile;
    }

    public GreetingTileEntity getGreeting() {
        return greeting;
    }

    /** The tiles of the page; an empty list when the page has none. */
    @NonNull
    public List<TileLink> getTiles() {
        return tiles != null ? tiles : new ArrayList<>();
    }

    public boolean getAdditionalInfo() {
        return additionalInfo;
    }

    @Nullable
    public HeroSliderResponseTileEntity getHeroSlider() {
        return heroSlider;
    }
}
