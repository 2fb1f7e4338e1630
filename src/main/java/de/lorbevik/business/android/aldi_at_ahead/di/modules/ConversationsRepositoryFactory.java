/*
 * Supplies a ProductLoader by passing a BVConversationsClient from the Bazaarvoice SDK to
 * AppProvidersModule.provideBazaarVoiceClient.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import app.contract.ProductLoader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationsRepositoryFactory implements Provider {
  @Override
  public ProductLoader get() {
    // One client lookup per call; the factory stores only the provider.
    return provideConversationsRepository(bVConversationsClientProvider.get());
  }

  private final Provider<BVConversationsClient> bVConversationsClientProvider;

  public ConversationsRepositoryFactory(
      Provider<BVConversationsClient> bVConversationsClientProvider) {
    this.bVConversationsClientProvider = bVConversationsClientProvider;
  }

  public static ProductLoader provideConversationsRepository(BVConversationsClient bVConversationsClient) {
    // checkNotNullFromProvides throws NullPointerException if provideBazaarVoiceClient returns
    // null, so a ProductLoader is never null here.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideBazaarVoiceClient(bVConversationsClient));
  }
}
