/*
 * Builds a StoreLink from a LinkResponse's a(), b() and c(), passed in that order, with ""
 * replacing any null. It keeps no state between calls, so one injected instance can map any number
 * of responses.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import store.StoreLink;

import response.LinkResponse;

public class LinkDataMapper extends EntityMapper<LinkResponse, StoreLink> {

    @NonNull
    @Override
    public StoreLink map(@NonNull LinkResponse entity) {
        return new StoreLink(firstNonNull(entity.a(), ""),
                firstNonNull(entity.b(), ""),
                firstNonNull(entity.c(), ""));
    }

    @Inject
    public LinkDataMapper() {
    }
}
