/*
 * Static factory for CatalogItemDetailsPageRepositoryImpl: newInstance hands the data source and
 * the mapper straight to the constructor, in that order, and returns a new object on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDetailsPageMapper;

import javax.inject.Provider;

public final class CatalogItemDetailsPageRepositoryFactory implements Provider {
  public static CatalogItemDetailsPageRepositoryImpl newInstance(
      CatalogItemDetailsPageDataSource catalogItemDetailsPageDataSource,
      CatalogItemDetailsPageMapper catalogItemDetailsPageMapper) {
    return new CatalogItemDetailsPageRepositoryImpl(
        catalogItemDetailsPageDataSource, catalogItemDetailsPageMapper);
  }

  // Instances are only created through newInstance
  @Override
  public Object get() {
    // Calling get through the raw Provider type fails at runtime instead of returning an instance
    // or null.
    throw new UnsupportedOperationException();
  }
}
