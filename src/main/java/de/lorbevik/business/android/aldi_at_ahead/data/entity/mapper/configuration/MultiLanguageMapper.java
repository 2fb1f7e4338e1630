/*
 * Converts the multi-language block into a MultiLanguageModel, defaulting a null enabled flag to
 * false. Each language entry is mapped through the injected MultiLanguageEntryMapper via
 * CommonUtils.mapListOrDefault, with an empty list as the default. AppConfigurationMapper uses
 * this mapper for the runtime configuration's language settings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import app.config.MultiLanguage;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import configuration.MultiLanguageModel;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The Mapper class to convert MultiLanguage entity to MultiLanguageModel.
 *
 */
public class MultiLanguageMapper extends EntityMapper<MultiLanguage, MultiLanguageModel> {

    /**
     * Converts single language entries; set once by the injected constructor.
     */
    private MultiLanguageEntryMapper multiLanguageListDataMapper;

    @Inject
    public MultiLanguageMapper(MultiLanguageEntryMapper multiLanguageListDataMapper) {
        this.multiLanguageListDataMapper = multiLanguageListDataMapper;
    }

    @NonNull
    @Override
    public MultiLanguageModel map(@NonNull MultiLanguage multiLanguage) {
        return new MultiLanguageModel(
                CommonUtils.firstNonNull(multiLanguage.getEnabled(), false),
                CommonUtils.mapListOrDefault(multiLanguageListDataMapper, multiLanguage.getLanguages(), Collections.emptyList())
        );
    }
}
