package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StatusResponse;

import model.StatusInfo;

import javax.inject.Inject;

/**
 * Copies the timestamp and status code unchanged. No defaults are applied, so absent values pass
 * straight through.
 */
public class PairMapper extends BaseMapper<StatusResponse, StatusInfo> {

    @Inject
    public PairMapper() {
    }

    @NonNull
    @Override
    public StatusInfo map(@NonNull StatusResponse statusResponse) {
        return new StatusInfo(statusResponse.getTimestamp(), statusResponse.getStatusCode());
    }
}
