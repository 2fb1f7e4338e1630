package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PageInfo;

import model.CategoryRecord;

import javax.inject.Inject;

/**
 * Copies a category record's id, name, description, image URL and URL into a PageInfo, in that
 * order, without changing or checking any field.
 */
public class CategoryMapper extends Mapper<CategoryRecord, PageInfo> {

    @NonNull
    @Override
    public PageInfo map(@NonNull CategoryRecord data) {
        return new PageInfo(data.getId(), data.getName(), data.getDescription(), data.getImageUrl(), data.getUrl());
    }

    @Inject
    public CategoryMapper() {
        // Required empty public constructor
    }
}
