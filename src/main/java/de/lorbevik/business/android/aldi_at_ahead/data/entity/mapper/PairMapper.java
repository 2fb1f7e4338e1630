/*
 * Converts a StatusResponse into a NewsletterResponse by passing on its timestamp and status code,
 * in that order, with no defaults or checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StatusResponse;

import model.NewsletterResponse;

import javax.inject.Inject;

public class PairMapper extends BaseMapper<StatusResponse, NewsletterResponse> {

    @Inject
    public PairMapper() {
    }

    @NonNull
    @Override
    public NewsletterResponse map(@NonNull StatusResponse statusResponse) {
        return new NewsletterResponse(statusResponse.getTimestamp(), statusResponse.getStatusCode());
    }
}
