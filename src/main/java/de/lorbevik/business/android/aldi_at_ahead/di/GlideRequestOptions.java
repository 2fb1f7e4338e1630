/*
 * Extends Glide's RequestOptions so that each setter returns GlideRequestOptions and chains keep
 * the app's type. Every override forwards to the superclass and casts its result; the class adds
 * no fields. GlideRequestManager.setRequestOptions depends on it, converting any plain
 * RequestOptions into this type through apply. Being final, it cannot be subclassed further, which
 * keeps the casts exact.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app. Every option returns this type so that calls can be chained.
 */
public final class GlideRequestOptions extends RequestOptions {

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions decode(
      @NonNull Class<?> clazz) {
    // Each cast in this class holds because RequestOptions returns this instance or, once
    // autoClone is on, a clone of it, and cloning keeps the runtime class GlideRequestOptions.
    return (GlideRequestOptions) super.decode(clazz);
  }


  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions error(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions fallback(
      @Nullable Drawable drawable) {
    // The drawable is used when the model given to load is null.
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  @Override
  public GlideRequestOptions lock() {
    // After lock, any later setter on this object throws IllegalStateException unless autoClone
    // has been turned on.
    return (GlideRequestOptions) super.lock();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions onlyRetrieveFromCache(
      boolean isCacheable) {
    // With true, a load fails rather than fetching from the source when its data is not already
    // cached.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions optionalCenterCrop() {
    // The optional crop skips resource types that have no matching transformation instead of
    // failing the load.
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions override(int timeout) {
    // The single value is used as both width and height, so override(300) targets 300 x 300.
    return (GlideRequestOptions) super.override(timeout);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions override(int width,
      int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    // The resource is shown while the load is in progress.
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions placeholder(
      @Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions priority(
      @NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public <Y> GlideRequestOptions set(
      @NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions signature(
      @NonNull Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // 0.25f requests a quarter of the target's width and height. Values outside 0 to 1 cause an
    // IllegalArgumentException.
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions skipMemoryCache(
      boolean b) {
    // The boolean goes straight to the superclass: true makes requests using these options bypass
    // the memory cache.
    return (GlideRequestOptions) super.skipMemoryCache(b);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions timeout(
      @IntRange(from = 0) int timeout) {
    // The value is in milliseconds and must be at least 0, so timeout(2500) allows 2.5 seconds for
    // fetches through Glide's HTTP loader.
    return (GlideRequestOptions) super.timeout(timeout);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions useAnimationPool(boolean b) {
    return (GlideRequestOptions) super.useAnimationPool(b);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions apply(
      @NonNull BaseRequestOptions<?> requestOptions) {
    // Merges requestOptions into this object, with the incoming values winning. setRequestOptions
    // in GlideRequestManager calls it on a fresh instance to copy plain options into this type.
    return (GlideRequestOptions) super.apply(requestOptions);
  }

  @NonNull
  @Override
  public GlideRequestOptions autoClone() {
    // autoClone also locks this object. From then on each setter works on and returns a clone, so
    // its return value must be used and this instance stays unchanged.
    return (GlideRequestOptions) super.autoClone();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions centerCrop() {
    // centerCrop marks the transformation as required, so a resource type with no matching
    // transformation fails the load. optionalCenterCrop above skips such types instead.
    return (GlideRequestOptions) super.centerCrop();
  }

  @CheckResult
  @Override
  public GlideRequestOptions clone() {
    // Returns a separate copy; later changes to either object do not affect the other.
    return (GlideRequestOptions) super.clone();
  }
}
