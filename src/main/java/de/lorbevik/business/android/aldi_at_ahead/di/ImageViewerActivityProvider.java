/*
 * Yields the bound Activity as an ImageViewerActivity: get fetches the Activity on each call, and
 * create hands it to ActivityModule.asImageViewerActivity and applies Dagger's null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;

import javax.inject.Provider;

public final class ImageViewerActivityProvider implements Provider<ImageViewerActivity> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public ImageViewerActivityProvider(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ImageViewerActivity get() {
        return create(module, activityProvider.get());
    }

    /**
     * Static, so code that already holds an Activity can get the typed value without building the
     * provider.
     */
    public static ImageViewerActivity create(ActivityModule module, Activity activity) {
        return Preconditions.checkNotNullFromProvides(module.asImageViewerActivity(activity));
    }
}
