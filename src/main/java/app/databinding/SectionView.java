package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of an included loading placeholder section of the product details page: the shimmering stand-ins for image, title, subtitle, price and description, looked up by id.
 */
public abstract class SectionView extends ViewDataBinding {
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout placeholderImage = getRoot().findViewById(R.id.placeholder_image);

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout placeholderTitle = getRoot().findViewById(R.id.placeholder_title);

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout placeholderSubtitle = getRoot().findViewById(R.id.placeholder_subtitle);

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout placeholderPrice = getRoot().findViewById(R.id.placeholder_price);

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout placeholderDescription = getRoot().findViewById(R.id.placeholder_description);

  protected SectionView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
