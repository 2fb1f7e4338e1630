/*
 * Starts Glide requests from a Context or a View and hands back the result as GlideRequestManager.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideUtil {

  private GlideUtil() {}

  @NonNull
  public static GlideRequestManager withContext(@NonNull Context context) {
    // The downcast throws ClassCastException unless Glide returns a GlideRequestManager.
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager withView(@NonNull View view) {
    return (GlideRequestManager) Glide.with(view);
  }
}
