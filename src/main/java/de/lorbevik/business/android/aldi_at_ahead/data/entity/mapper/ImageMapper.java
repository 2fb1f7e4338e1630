/*
 * Maps image data to an Image, using empty strings for a missing format or URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import itementity.ImageData;

import itemmodel.Image;

import javax.inject.Inject;

import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

public class ImageMapper extends EntityMapper<ImageData, Image>{
    @NonNull
    @Override
    public Image map(@NonNull ImageData itemImage) {
        // The width is copied with no fallback, unlike the format and the URL.
        return new Image(
                CommonUtils.firstNonNull(itemImage.getFormat(), ""),
                CommonUtils.firstNonNull(itemImage.getUrl(), ""),
                itemImage.getWidth()
        );
    }

    @Inject
    public ImageMapper() {
    }
}
