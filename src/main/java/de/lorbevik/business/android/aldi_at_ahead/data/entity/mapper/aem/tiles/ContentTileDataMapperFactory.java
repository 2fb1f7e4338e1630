/*
 * Provider that builds a new ContentTileDataMapper on every get() call; newInstance does the same
 * without a Provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class ContentTileDataMapperFactory implements Provider<ContentTileDataMapper> {
  @Override
  public ContentTileDataMapper get() {
    return newInstance();
  }

  public static ContentTileDataMapper newInstance() {
    return new ContentTileDataMapper();
  }
}
