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

  /**
   * Every override here changes only the return type: it calls the superclass and casts, so
   * chained calls keep the GlideRequestOptions type. The cast throws ClassCastException if the
   * superclass ever returns an object of another class.
   */
  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions decode(
      @NonNull Class<?> clazz) {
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
  public GlideRequestOptions i(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.i(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions l(
      @Nullable Drawable drawable) {
    return (GlideRequestOptions) super.l(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions m() {
    return (GlideRequestOptions) super.m();
  }

  @NonNull
  @Override
  public GlideRequestOptions S() {
    return (GlideRequestOptions) super.S();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions T(
      boolean isCacheable) {
    return (GlideRequestOptions) super.T(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions U() {
    return (GlideRequestOptions) super.U();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions V() {
    return (GlideRequestOptions) super.V();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions W() {
    return (GlideRequestOptions) super.W();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions Z(int timeout) {
    return (GlideRequestOptions) super.Z(timeout);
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
  public GlideRequestOptions b0(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.b0(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions c0(
      @Nullable Drawable drawable) {
    return (GlideRequestOptions) super.c0(drawable);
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
    // The 0.0 to 1.0 range is an annotation for lint; this method adds no runtime check and passes
    // any float through.
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions l0(
      boolean b) {
    return (GlideRequestOptions) super.l0(b);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions m0(
      @IntRange(from = 0) int timeout) {
    // Negative values are flagged by lint only; nothing here rejects them at run time.
    return (GlideRequestOptions) super.m0(timeout);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions n0(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.n0(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions r0(boolean b) {
    return (GlideRequestOptions) super.r0(b);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions apply(
      @NonNull BaseRequestOptions<?> requestOptions) {
    // The argument may be any BaseRequestOptions subtype; the result is still cast to
    // GlideRequestOptions.
    return (GlideRequestOptions) super.apply(requestOptions);
  }

  @NonNull
  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @CheckResult
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }
}
