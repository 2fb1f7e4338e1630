/*
 * Builds a CatalogAttribute from the code, name and value of a CatalogAttributeResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import catalogdata.CatalogAttributeResponse;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;

import javax.inject.Inject;

public class CatalogAttributeMapper extends BaseMapper<CatalogAttributeResponse, CatalogAttribute> {

    @Inject
    public CatalogAttributeMapper() {
    }

    @NonNull
    @Override
    public CatalogAttribute map(@NonNull CatalogAttributeResponse source) {
        // Each of the three fields falls back to an empty string, so a response with a null value
        // still yields an attribute with text fields set.
        return new CatalogAttribute(firstNonNull(source.getCode(), ""),
                firstNonNull(source.getName(), ""),
                firstNonNull(source.getValue(), ""));
    }
}
