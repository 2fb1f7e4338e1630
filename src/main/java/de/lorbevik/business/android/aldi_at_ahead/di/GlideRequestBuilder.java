/*
 * Extends Glide's RequestBuilder so that every chained option keeps the app's builder type instead
 * of falling back to the library base class. Each method calls the same method on the superclass
 * and casts the result, and adds no state of its own. Fields, locking and auto-clone behaviour all
 * stay in RequestBuilder. GlideRequestManager.as creates the instances, binding them to the
 * manager's Glide and Context.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder of the app. Every option returns this type so that calls can be chained.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * The constructor is package-private, so only classes in this package, such as
   * GlideRequestManager, can create a builder.
   */
  GlideRequestBuilder(@NonNull Glide glide,
      @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> targetListener) {
    // addListener appends to the listeners already set, while listener further down replaces them
    // all. For example, listener(a) followed by addListener(b) notifies both a and b. Like every
    // cast in this class, this one holds because the superclass returns either this builder or a
    // clone of it, and cloning keeps the runtime class.
    return (GlideRequestBuilder<TranscodeType>) super.addListener(targetListener);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> apply(@NonNull
      BaseRequestOptions<?> requestOptions) {
    // Settings present in requestOptions override the matching ones already on this builder;
    // settings it leaves unset stay as they were.
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // Returns an independent copy, so options set on the copy afterwards don't reach this builder.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> decode(
      @NonNull Class<?> clazz) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  /**
   * Not an override: it exposes super.dontTransform() under this name and casts its result like the rest.
   */
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> applyBaseOption() {
    // dontTransform clears every transformation set earlier on this builder. For example,
    // fitCenter() followed by applyBaseOption() leaves the image untransformed.
    return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    // The given drawable resource is shown when the load fails.
    return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> fallback(
      @Nullable Drawable drawable) {
    // Glide shows this drawable when the model passed to load is null.
    return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> targetListener) {
    // Replaces every listener added before. Passing null leaves the request with no listener at
    // all.
    return (GlideRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> load(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    // The Integer is treated as a resource id, as the annotations state. A null id counts as a
    // null model, so the fallback drawable applies.
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
    // Java picks this overload only when the argument's static type is String. An Object that
    // happens to hold a String goes to load(Object) above.
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> lock() {
    // After lock, any later setter on this builder throws IllegalStateException, so further
    // changes need clone() first.
    return (GlideRequestBuilder<TranscodeType>) super.lock();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isCacheable) {
    // With true, a load whose data is not already cached fails instead of fetching from the
    // source.
    return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    // The optional variants apply the crop only where Glide has a matching transformation for the
    // resource type. Other types are skipped instead of failing.
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    // override(200, 100) asks for a 200 x 100 result whatever the size of the target view.
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> placeholder(
      @DrawableRes int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> placeholder(
      @Nullable Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> priority(
      @NonNull Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public <Y> GlideRequestBuilder<TranscodeType> set(
      @NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> signature(
      @NonNull Key key) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(key);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // 0.5f loads at half the target's width and height. Glide throws IllegalArgumentException for
    // any value outside 0 to 1.
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean useUnlimitedSourceGeneratorsPool) {
    // The boolean is passed through unchanged: true makes this request skip Glide's memory cache.
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(useUnlimitedSourceGeneratorsPool);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // The thumbnail request runs alongside the main one and is shown until the main result
    // arrives. null removes a thumbnail set earlier.
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isAnimationAllowed) {
    // The boolean goes straight to super.useAnimationPool; true decodes on Glide's executor
    // reserved for animated resources.
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(isAnimationAllowed);
  }
}
