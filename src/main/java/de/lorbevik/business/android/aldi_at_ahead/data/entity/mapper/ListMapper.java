/*
 * Turns a list of DomainEntity objects into a list of AllowedUrlRule objects, one rule per entity
 * built from its domain, and keeps the input order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import app.config.DomainEntity;

import configuration.AllowedUrlRule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListMapper extends BaseMapper<List<DomainEntity>, List<AllowedUrlRule>> {

    @Inject
    public ListMapper() {
    }

    @NonNull
    @Override
    public List<AllowedUrlRule> map(@NonNull List<DomainEntity> source) {
        final List<AllowedUrlRule> list = new ArrayList<>();
        // addItem appends to this local list, which starts empty, so an empty source gives an
        // empty result.
        Stream.of(source).forEach(allowedDomainResponse -> addItem(list, allowedDomainResponse));
        return list;
    }

    private static void addItem(final List<AllowedUrlRule> list,
                                final DomainEntity allowedDomainResponse) {
        list.add(new AllowedUrlRule(allowedDomainResponse.getDomain()));
    }
}
