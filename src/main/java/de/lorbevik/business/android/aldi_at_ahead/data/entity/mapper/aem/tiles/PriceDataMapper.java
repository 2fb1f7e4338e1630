package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import greeting.DateRange;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils;

import price.PriceResponse;

public class PriceDataMapper extends EntityMapper<PriceResponse, DateRange> {

    @Inject
    public PriceDataMapper() {
    }

    @NonNull
    @Override
    public DateRange map(@NonNull PriceResponse priceResponse) {
        // c() is parsed as the first time and a() as the second; b() is passed through unparsed.
        return new DateRange(OpeningHoursUtils.INSTANCE.parseTime(priceResponse.c()),
                OpeningHoursUtils.INSTANCE.parseTime(priceResponse.a()),
                priceResponse.b());
    }
}
