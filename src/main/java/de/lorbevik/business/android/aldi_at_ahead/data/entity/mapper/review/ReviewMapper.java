package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.ArrayList;

import javax.inject.Inject;

import review.ReviewList;
import search.ProductSearchResult;

/**
 * Maps one page of the reviews service's answer to a ReviewList: the total number of reviews and
 * the reviews of the page in the order they were sent.
 */
public class ReviewMapper extends EntityMapper<ProductSearchResult, ReviewList> {

    @Inject
    public ReviewMapper() {
    }

    @NonNull
    @Override
    public ReviewList map(@NonNull ProductSearchResult entity) {
        return new ReviewList(entity.getTotalResults(), new ArrayList<>(entity.getResults()));
    }
}
