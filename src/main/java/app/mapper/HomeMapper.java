/*
 * Builds a Basket from a HomeResponseWrapper by sending each part of the wrapped HomeResponse
 * through its own injected mapper. Every tile goes through the tile mapper, and the greeting
 * through the greeting mapper. The highlighted tile is mapped through CommonUtils.mapOrDefault
 * with HomeHighlightedTileModel.getEmpty() as the default. The hero slider is mapped only when
 * present, while the additional info passes through unmapped.
 */
package app.mapper;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GreetingTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HeroSliderTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HomeHighlightedTileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import greeting.Basket;

import java.util.List;

import javax.inject.Inject;

import app.entity.HomeResponse;
import app.entity.HomeResponseWrapper;
import app.model.HeroSliderResponseTileModel;
import app.model.HomeHighlightedTileModel;

public class HomeMapper extends EntityMapper<HomeResponseWrapper, Basket> {
  @NonNull private final TileDataMapper tileDataMapper;
  @NonNull private final GreetingTileMapper greetingTileDataMapper;
  @NonNull private final HomeHighlightedTileDataMapper homeHighlightedTileDataMapper;
  private final HeroSliderTileMapper heroSliderResponseTileDataMapper;

  @Inject
  public HomeMapper(
          @NonNull TileDataMapper tileDataMapper,
          @NonNull GreetingTileMapper greetingTileDataMapper,
          @NonNull HomeHighlightedTileDataMapper homeHighlightedTileDataMapper, HeroSliderTileMapper heroSliderResponseTileDataMapper) {

    this.tileDataMapper = tileDataMapper;
    this.greetingTileDataMapper = greetingTileDataMapper;
    this.homeHighlightedTileDataMapper = homeHighlightedTileDataMapper;
    this.heroSliderResponseTileDataMapper = heroSliderResponseTileDataMapper;
  }

  @Override
  @NonNull
  public Basket map(@NonNull HomeResponseWrapper context) {
    HomeResponse homeResponse = context.getHomeResponse();

    // The mapped tile list keeps the input order, with one model for each tile.
    List tileModels = Stream.of(homeResponse.getTiles()).map(tileDataMapper::map).toList();

    HeroSliderResponseTileModel heroSliderResponseTileModel = null;

    // A missing hero slider leaves null in the Basket rather than an empty model, so the slider
    // mapper is never called with null.
    if (homeResponse.getHeroSlider() != null) {
      heroSliderResponseTileModel = heroSliderResponseTileDataMapper.map(homeResponse.getHeroSlider());
    }

    // The Basket constructor takes highlighted tile, greeting, tiles, additional info and hero
    // slider, in that order.
    return new Basket(
        CommonUtils.mapOrDefault(
            homeHighlightedTileDataMapper,
            homeResponse.getHighlightedTile(),
            HomeHighlightedTileModel.getEmpty()),
        greetingTileDataMapper.map(homeResponse.getGreeting()),
        tileModels,
            context.getHomeResponse().getAdditionalInfo(),
            heroSliderResponseTileModel);
  }
}
