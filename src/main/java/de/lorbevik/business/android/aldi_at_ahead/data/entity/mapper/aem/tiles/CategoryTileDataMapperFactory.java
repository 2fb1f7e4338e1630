/*
 * Provider that builds a new CategoryTileDataMapper on every get() call; newInstance does the same
 * without a Provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class CategoryTileDataMapperFactory implements Provider<CategoryTileDataMapper> {
  @Override
  public CategoryTileDataMapper get() {
    return newInstance();
  }

  public static CategoryTileDataMapper newInstance() {
    return new CategoryTileDataMapper();
  }
}
