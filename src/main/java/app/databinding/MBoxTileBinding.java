/*
 * Gives a tile holder typed access to the views of layout view_holder_mbox_tile, and creates
 * bindings for that layout. The views are two shimmer containers, a plain carousel view and four
 * bindings of included shimmer layouts. Those four fields are bindings rather than views, so their
 * views are reached through the bindings' own fields. The constructor only stores what it is
 * given, in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_holder_mbox_tile: the views the screen code takes.
 */
public abstract class MBoxTileBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View carousel;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout carouselHeader;

  /**
   * A binding of an included layout from the databinding package, not a view; its root is reached
   * through its own getRoot().
   */
  @NonNull
  public final databinding.ViewContentLargeShimmerLayoutBinding contentLarge;

  @NonNull
  public final databinding.ViewContentSmallShimmerLayoutBinding contentSmall;

  /**
   * groupOne and groupTwo are two separate instances of the same binding type, one for each
   * include.
   */
  @NonNull
  public final databinding.ViewCarouselShimmerLayoutBinding groupOne;

  @NonNull
  public final databinding.ViewCarouselShimmerLayoutBinding groupTwo;

  /**
   * A ShimmerFrameLayout from the shimmer library, the container that draws the shimmer effect
   * over its children.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  protected MBoxTileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View carousel, com.facebook.shimmer.ShimmerFrameLayout carouselHeader, databinding.ViewContentLargeShimmerLayoutBinding contentLarge, databinding.ViewContentSmallShimmerLayoutBinding contentSmall, databinding.ViewCarouselShimmerLayoutBinding groupOne, databinding.ViewCarouselShimmerLayoutBinding groupTwo, com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.carouselHeader = carouselHeader;
    this.contentLarge = contentLarge;
    this.contentSmall = contentSmall;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public static MBoxTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MBoxTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.view_holder_mbox_tile.
    return ViewDataBinding.<MBoxTileBinding>inflateInternal(inflater, R.layout.view_holder_mbox_tile, root, attachToRoot, component);
  }

  @NonNull
  public static MBoxTileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MBoxTileBinding>inflateInternal(inflater, R.layout.view_holder_mbox_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MBoxTileBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from view_holder_mbox_tile.
    return (MBoxTileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_mbox_tile);
  }
}
