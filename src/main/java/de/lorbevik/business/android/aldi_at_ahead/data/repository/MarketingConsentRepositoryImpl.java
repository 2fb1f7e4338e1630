/*
 * Delegates marketing consent reads and writes for an email address to MarketingConsentService.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import app.repository.WishlistRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import marketing.MarketingConsentService;

public class MarketingConsentRepositoryImpl implements WishlistRepository {

    @NonNull
    private MarketingConsentService service;

    @Inject
    MarketingConsentRepositoryImpl(@NonNull MarketingConsentService service) {
        this.service = service;
    }

    @Override
    @NonNull
    public Completable saveMarketingConsent(String email) {
        // Saving always sends consent true; this method offers no way to send a withdrawal.
        return service.saveConsent(email, true);
    }

    @Override
    @NonNull
    public Single<Boolean> getMarketingConsent(String email) {
        // The Single comes from the service as is; no caching or mapping happens here.
        return service.fetchConsent(email);
    }
}
