/*
 * Converts one language entry into a LanguageModel, replacing each null code, name, URL or locale
 * with "". For example, an entry with code "de" and a null URL gives a model with code "de" and
 * URL "".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import configdata.MultiLanguageEntry;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

import configuration.LanguageModel;

/**
 * The Mapper class to convert MultiLanguage Entry entity to LanguageModel.
 *
 */
public class MultiLanguageEntryMapper extends EntityMapper<MultiLanguageEntry, LanguageModel> {

    @NonNull
    @Override
    public LanguageModel map(@NonNull MultiLanguageEntry multiLanguageEntry) {
        return new LanguageModel(
                CommonUtils.firstNonNull(multiLanguageEntry.getCode(), ""),
                CommonUtils.firstNonNull(multiLanguageEntry.getName(), ""),
                CommonUtils.firstNonNull(multiLanguageEntry.getUrl(), ""),
                CommonUtils.firstNonNull(multiLanguageEntry.getLocale(), "")
        );
    }

    /**
     * Stateless; the constructor only allows injection.
     */
    @Inject
    public MultiLanguageEntryMapper() { }

}
