/*
 * A tappable image tile, bound to a FeatureTileViewModel, that reports taps with an identifier
 * string. The constructor inflates a themed layout, caches its views, makes the tile the
 * container's click handler and sets a default accessibility label. setModel then loads the image
 * with a placeholder, replaces that label with the model's alt text and stores the model's product
 * category id. onClick later hands that id to the listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_hu.R;


import app.tiles.FeatureTileViewModel;

public class FeatureTile extends ConstraintLayout implements View.OnClickListener {

    private Views binding;
    /**
     * Holds the product category id of the last model, not a display title, and stays null until
     * setModel runs.
     */
    private String title;
    @Nullable
    private FeatureClickListener listener;


    public FeatureTile(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureTile(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
        // The label must be set after inflateLayout because it writes to the cached container
        // view. setModel later overwrites it with the model's alt text.
        applyAccessibilityLabel();
    }

    private void inflateLayout() {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater inflaterWithTheme = LayoutInflater.from(getContext()).cloneInContext(themedContext);
        inflaterWithTheme.inflate(R.layout.view_feature_tile, this, true);
        binding = new Views(this);
        binding.tileContainer.setOnClickListener(this);
    }

    private void applyAccessibilityLabel() {
        AccessibilityUtils.setContentDescription(binding.tileContainer, R.string.accessibility_herotileimage_label);
    }

    // Accepts an untyped value and casts it to the feature tile model
    public void setModel(@NonNull Object model) {
        // The cast throws ClassCastException when the object is not a FeatureTileViewModel.
        setModel((FeatureTileViewModel) model);
    }

    public void setModel(@NonNull FeatureTileViewModel featureTileViewModel) {
        title = featureTileViewModel.getProductCategoryId();
        ImageUtils.loadImageWithPlaceholder(binding.image, binding.placeholder, featureTileViewModel.getImage());
        binding.tileContainer.setContentDescription(featureTileViewModel.getAltText());
    }

    public void setListener(@NonNull FeatureTile.FeatureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the container calls this, because its click listener is this tile; with no listener
     * set, a tap does nothing.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onFeatureClick(title);
        }
    }

    public interface FeatureClickListener {
        void onFeatureClick(@NonNull String title);
    }

    /** The views of the tile layout, looked up once after inflation. */
    static final class Views {
        final View tileContainer;
        final ImageView image;
        final ImageView placeholder;

        Views(View root) {
            tileContainer = root.findViewById(R.id.tile_container);
            image = root.findViewById(R.id.image);
            placeholder = root.findViewById(R.id.placeholder);
        }
    }
}
