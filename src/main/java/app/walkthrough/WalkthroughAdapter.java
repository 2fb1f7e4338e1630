package app.walkthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import model.AppConfiguration;
import configuration.WalkThroughItem;

import databinding.ViewWalkthroughBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is responsible for setting the content of the walkthrough views.
 */

public class WalkthroughAdapter extends PagerAdapter {

  // Container for walkthrough items
  @NonNull private List<WalkThroughItem> items = new ArrayList<>();
  /**
   * Holds the binding of the most recently inflated page; instantiateItem overwrites it on every
   * call.
   */
  ViewWalkthroughBinding binding;

  /**
   * Method to change the scale of the cards depending on the offset.
   *
   * @param offset Offset from the currently displayed card.
   * @return The scale factor to apply on the card
   */
  private float computeScale(float offset) {
    // Shrinks by 0.2 per page of offset: 0 gives 1.0, 0.5 gives 0.9, 1 gives 0.8.
    float result = 1 - Math.abs(offset) * 0.2f;
    // A NaN offset would reach the view scale; it collapses to 0 instead.
    return Float.isNaN(result) ? 0.0f : result;
  }

  /**
   * Make screenreader announce current step and say "doubletap to skip" to indicate that the
   * walkthrough can be skipped.
   *
   * @param context Accessibility context
   * @param item Walkthrough step content
   * @param current Whether the page is the one the pager shows; an offscreen page gets no focus event
   */
  private void announceSkip(Context context, WalkThroughItem item, boolean current) {
    if (current) {
      binding.walkthroughContent.sendAccessibilityEvent(
          AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED); // Make screenreader announce
    }
    // Title, description and the skip hint are joined into one content description.
    AccessibilityUtils.INSTANCE.setDescription(
        binding.walkthroughContent,
        (item.getTitle() != null ? item.getTitle() + " " : "")
            + (item.getSummary() != null ? item.getSummary() + " " : "")
            + context.getString(R.string.accessibility_doubletap_label_skip));
  }

  public void setItems(@NonNull final AppConfiguration walkthroughModel) {
    // Replaces the list wholesale; with POSITION_NONE every existing page is rebuilt.
    items = walkthroughModel.getWalkThroughDataModel();
    notifyDataSetChanged();
  }

  public void transformPage(View view, float position) {
    float scale = computeScale(position);
    CardView cardView = view.findViewById(R.id.card_view_image);
    // Tilts 5.625 degrees per page of offset, so a neighbour at position 1 shows 5.625 degrees at
    // scale 0.8.
    cardView.setRotation(5.625f * position);
    cardView.setScaleX(scale);
    cardView.setScaleY(scale);
  }

  @Override
  public Object instantiateItem(@NonNull ViewGroup collection, int position) {

    Context themedContext = new ContextThemeWrapper(collection.getContext(), R.style.AppTheme);
    // Attaches to collection during inflation, so only the view needs returning; destroyItem
    // removes it again.
    binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(collection.getContext()).cloneInContext(themedContext),
            R.layout.view_walkthrough,
            collection,
            true);
    WalkThroughItem item = items.get(position);
    // Missing fields leave the layout's defaults in place.
    if (item.getTitle() != null) {
      binding.walkthroughTitle.setText(item.getTitle());
    }
    if (item.getSummary() != null) {
      binding.walkthroughDescription.setText(item.getSummary());
    }
    if (item.getImageUrl() != null) {
      ImageUtils.loadImageInContext(binding.walkthroughImage, item.getImageUrl(), collection.getContext());
    }

    // Must follow the inflate above, since announceSkip reads the shared binding field.
    announceSkip(collection.getContext(), item, position == ((ViewPager) collection).getCurrentItem());

    return binding.getRoot();
  }

  @Override
  public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
    collection.removeView((View) view);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the root view itself, so identity comparison is enough.
    return object == view;
  }
}
