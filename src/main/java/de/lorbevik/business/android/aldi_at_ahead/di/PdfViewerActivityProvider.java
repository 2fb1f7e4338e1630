/*
 * Supplies a PdfViewerActivity by feeding the Activity from asActivityProvider to
 * ActivityModule.asPdfViewerActivity. Each get() looks up the activity again and null-checks the
 * module's answer.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;

import javax.inject.Provider;

public final class PdfViewerActivityProvider implements Provider {
  private final ActivityModule module;

  private final Provider<Activity> asActivityProvider;

  public PdfViewerActivityProvider(ActivityModule module,
      Provider<Activity> asActivityProvider) {
    this.module = module;
    this.asActivityProvider = asActivityProvider;
  }

  @Override
  public PdfViewerActivity get() {
    return providePdfViewerActivity(module, asActivityProvider.get());
  }

  /**
   * Proxies {@link ActivityModule#asPdfViewerActivity(Activity)} and rejects a null result.
   */
  public static PdfViewerActivity providePdfViewerActivity(ActivityModule module,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException when asPdfViewerActivity returns null.
    return Preconditions.checkNotNullFromProvides(module.asPdfViewerActivity(activity));
  }
}
