/*
 * Builds a MarketingConsentRepositoryImpl from a service outside injection; each create call
 * returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import javax.inject.Provider;

import marketing.MarketingConsentService;

public final class MarketingConsentRepositoryFactory {
    public static MarketingConsentRepositoryImpl create(MarketingConsentService service) {
        return new MarketingConsentRepositoryImpl(service);
    }
}
