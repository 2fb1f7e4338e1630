/*
 * Turns a ThreeSixtyEntity into one string per item by joining the prefix, the item path and the
 * suffix, and returns an empty list when there are no items.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import api.model.ThreeSixtyEntity;
import api.model.Asset;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps ThreeSixtyEntity to a list of image path strings, each wrapped in the entity's prefix and suffix.
 */
public class ThreeSixtyImageDataMapper extends EntityMapper<ThreeSixtyEntity, List<String>> {

    @NonNull
    @Override
    public List<String> map(@NonNull final ThreeSixtyEntity threeSixtyEntity) {
        // A null item list yields Collections.emptyList(), which cannot be modified.
        if (threeSixtyEntity.getItems() == null) {
            return Collections.emptyList();
        }

        // The output keeps the order and count of the entity's items.
        return Stream.of(threeSixtyEntity.getItems())
            .map(threeSixtyItem -> buildLine(threeSixtyEntity, threeSixtyItem))
            .toList();
    }

    /**
     * A null prefix or suffix is skipped: prefix "img/", path "01" and suffix ".jpg" give
     * "img/01.jpg", and without a suffix the result is "img/01".
     */
    private static String buildLine(final ThreeSixtyEntity threeSixtyEntity,
        final Asset threeSixtyItem) {
        String imageUrl = "";

        if (threeSixtyEntity.getPrefix() != null) {
            imageUrl += threeSixtyEntity.getPrefix();
        }

        imageUrl += threeSixtyItem.getPath();

        if (threeSixtyEntity.getSuffix() != null) {
            imageUrl += threeSixtyEntity.getSuffix();
        }

        return imageUrl;
    }

    @Inject
    public ThreeSixtyImageDataMapper() {

    }
}
