/*
 * Makes Glide hand out the app's GlideRequestBuilder and GlideRequestOptions types. as() is the
 * only method here that creates builders. The asBitmap, asDrawable and load overrides only narrow
 * the superclass results by casting. setRequestOptions makes sure the options the manager stores
 * are always a GlideRequestOptions, copying plain ones into a new instance first.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager of the app. It hands out GlideRequestBuilder instances and wraps plain
 * request options in GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {
  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // An instance already of the app's type is stored as is. Any other RequestOptions, for example
    // one with centerCrop and a placeholder, is merged through apply into a fresh
    // GlideRequestOptions that carries the same settings.
    if (requestOptions instanceof GlideRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
    }
  }

  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    // The casts in asBitmap(), asDrawable() and both load() overloads hold only if the superclass creates its
    // builders through as(), which here always returns a GlideRequestBuilder.
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Drawable> load(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequestBuilder<Drawable> load(@Nullable String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // glide and context are fields inherited from RequestManager. Each call returns a new builder
    // bound to this manager, so options set on one chain don't affect another.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }
}
