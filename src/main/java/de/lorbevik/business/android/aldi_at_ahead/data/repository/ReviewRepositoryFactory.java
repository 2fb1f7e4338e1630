/*
 * Static factory for ReviewRepositoryImpl: newInstance forwards the product loader, the review
 * mapper, the Bazaarvoice conversations client, the BV data source and the preference store to the
 * package-private constructor in that order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewMapper;

import javax.inject.Provider;

import app.contract.ProductLoader;
import settings.repository.PreferenceStore;

public final class ReviewRepositoryFactory implements Provider {
  public static ReviewRepositoryImpl newInstance(
      ProductLoader reviewDataSource,
      ReviewMapper reviewMapper,
      BVConversationsClient bvConversationsClient,
      BVDataSource bvDataSource,
      PreferenceStore preferenceStore) {
    return new ReviewRepositoryImpl(
        reviewDataSource,
        reviewMapper,
        bvConversationsClient,
        bvDataSource,
        preferenceStore);
  }

  // Instances are only created through newInstance
  @Override
  public Object get() {
    // get is declared to return Object but never returns; it always throws.
    throw new UnsupportedOperationException();
  }
}
