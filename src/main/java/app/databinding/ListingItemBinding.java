/*
 * Abstract holder for a listing item: an image and a title inside a CardView and a
 * ConstraintLayout, bound to a PromoTypeViewModel. Subclasses supply the four views and implement
 * setListing, which is the public way to assign the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;

public abstract class ListingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected PromoTypeViewModel mListing;

  protected ListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView image, CardView card, ConstraintLayout container, AppCompatTextView title) {
    // The views are stored exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.container = container;
    this.title = title;
  }

  public abstract void setListing(@Nullable PromoTypeViewModel listing);
}
