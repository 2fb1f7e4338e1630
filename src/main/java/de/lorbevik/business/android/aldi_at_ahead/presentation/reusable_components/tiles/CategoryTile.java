/*
 * A selectable category tile that inflates a themed card layout and reports card taps to a
 * listener. It shows a title, an image, a selected marker and colours taken from a
 * CategoryTileViewModel. setModel stores the model that the click handler later passes on, so a
 * tap delivers whichever model was set last.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_hu.R;


import app.tiles.CategoryTileViewModel;

public class CategoryTile extends ConstraintLayout {

    /**
     * Set through setListener; while it is null, card taps are ignored.
     */
    private CategoryClickListener listener;
    private CategoryTileViewModel model;
    private Views binding;

    public CategoryTile(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTile(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater inflaterWithTheme = LayoutInflater.from(getContext()).cloneInContext(themedContext);
        inflaterWithTheme.inflate(R.layout.view_category_tile, this, true);
        binding = new Views(this);
        // The handler is attached to the card rather than to the tile root, so only taps that land
        // on the card reach onTileClicked.
        binding.card.setOnClickListener(this::onTileClicked);
    }

    private void onTileClicked(View view) {
        if (listener != null) {
            listener.onCategoryClick(model);
        }
    }

    public void setListener(@NonNull CategoryClickListener listener) {
        this.listener = listener;
    }

    public void setModel(@NonNull CategoryTileViewModel model) {
        this.model = model;
        binding.title.setText(model.getTitle());
        // The marker is shown or removed with GONE on every call, so rebinding the tile to an
        // unselected model clears an earlier selection.
        binding.selectedIndicator.setVisibility(model.getSelected() ? View.VISIBLE : View.GONE);
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTextColor(),
                ContextCompat.getColor(getContext(), R.color.darkGrey));
        // The colour string is parsed only when isValidHexColor accepts it, since Color.parseColor
        // throws on unparseable text. Otherwise the card falls back to white, just as the title
        // colour above falls back to darkGrey.
        binding.card.setCardBackgroundColor(
                DrawableUtils.isValidHexColor(model.getTileBackgroundColor())
                        ? Color.parseColor(model.getTileBackgroundColor())
                        : ContextCompat.getColor(getContext(), R.color.white));
        ImageUtils.loadImage(binding.image, model.getImage());
    }

    /**
     * Callback for card taps; it receives the model last passed to setModel.
     */
    public interface CategoryClickListener {
        void onCategoryClick(@NonNull CategoryTileViewModel model);
    }

    /** The views of the tile layout, looked up once after inflation. */
    static final class Views {
        final CardView card;
        final TextView title;
        final View selectedIndicator;
        final ImageView image;

        Views(View root) {
            card = root.findViewById(R.id.card);
            title = root.findViewById(R.id.title);
            selectedIndicator = root.findViewById(R.id.selected_indicator);
            image = root.findViewById(R.id.image);
        }
    }
}
