package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;

import javax.inject.Provider;

/**
 * Holds the Activity provider, not an Activity, so each get() works on whatever Activity is bound
 * at that moment. The result passes through Preconditions.checkNotNullFromProvides.
 */
public final class ImageListViewerActivityProvider implements Provider<ImageListViewerActivity> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public ImageListViewerActivityProvider(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ImageListViewerActivity get() {
        return create(module, activityProvider.get());
    }

    public static ImageListViewerActivity create(ActivityModule module, Activity activity) {
        return Preconditions.checkNotNullFromProvides(module.asImageListViewerActivity(activity));
    }
}
