/*
 * Supplies ShopMapper for injection: each get() asks the TileDataMapper provider for a mapper and
 * builds a new ShopMapper from it, and newInstance builds one from a mapper it is given.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;

import javax.inject.Provider;

public final class ShopMapperFactory implements Provider<ShopMapper> {
  private Provider<TileDataMapper> tileDataMapperProvider;

  public ShopMapperFactory(Provider<TileDataMapper> tileDataMapperProvider) {
    this.tileDataMapperProvider = tileDataMapperProvider;
  }

  @Override
  public ShopMapper get() {
    return newInstance(tileDataMapperProvider.get());
  }

  public static ShopMapper newInstance(TileDataMapper tileDataMapper) {
    return new ShopMapper(tileDataMapper);
  }
}
