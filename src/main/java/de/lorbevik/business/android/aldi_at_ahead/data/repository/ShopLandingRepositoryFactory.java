/*
 * Static factory for ShopLandingRepositoryImpl: newInstance passes the page service data source
 * and the shop mapper to the package-private constructor and returns a new instance each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopMapper;

import javax.inject.Provider;

public final class ShopLandingRepositoryFactory implements Provider {
  public static ShopLandingRepositoryImpl newInstance(PageServiceDataSource dataSource, ShopMapper mapper) {
    return new ShopLandingRepositoryImpl(dataSource, mapper);
  }

  // Instances are only created through newInstance
  @Override
  public Object get() {
    // get always throws.
    throw new UnsupportedOperationException();
  }
}
