/*
 * A content tile that shows a title, body text and a call-to-action button, styled from a
 * ContentTileViewModel with resource colours as fallbacks. The constructor inflates a themed
 * layout into the tile and caches its views in a Views holder. setModel then writes text, colours
 * and backgrounds onto those cached views and decides whether the button or the no-link indicator
 * is shown. Listeners go either to the container and the button together, or to the button alone.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_hu.R;


import app.tiles.ContentTileViewModel;

public class CardContentTile extends ConstraintLayout {

    private Views binding;

    public CardContentTile(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContentTile(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater inflaterWithTheme = LayoutInflater.from(getContext()).cloneInContext(themedContext);
        inflaterWithTheme.inflate(R.layout.view_card_content_tile, this, true);
        binding = new Views(this);
    }

    public void setModel(@NonNull ContentTileViewModel model) {
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        DrawableUtils.setTextColorOrDefault(binding.text, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        binding.text.setText(model.getText());
        binding.title.setText(model.getTitle());
        binding.ctaButtonLayout.ctaButton.setText(model.getButtonText());
        // The button is made visible and the indicator hidden before the check below, so a reused
        // tile that last showed a no-link model gets its button back when the new model has one.
        binding.ctaButtonLayout.ctaButton.setVisibility(View.VISIBLE);
        binding.noLinkIndicator.setVisibility(View.GONE);
        // Colour strings reach Color.parseColor only after isValidHexColor accepts them, because
        // parseColor throws on text it cannot parse. A rejected value falls back to darkBlue70
        // here and to midBlue for the button text.
        binding.tileContainer.setBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor())
                ? Color.parseColor(model.getTileBackgroundColor())
                : ContextCompat.getColor(getContext(), R.color.darkBlue70));
        binding.ctaButtonLayout.ctaButton.setTextColor(DrawableUtils.isValidHexColor(model.getTileCTAColor())
                ? Color.parseColor(model.getTileCTAColor())
                : ContextCompat.getColor(getContext(), R.color.midBlue));
        // If no valid colour is given, the primary button drawable resource is set, replacing any
        // pressed-state drawable left by a previous model.
        if (DrawableUtils.isValidHexColor(model.getTileCTABackgroundColor())) {
            binding.ctaButtonLayout.ctaButton.setBackground(
                    DrawableUtils.createPressedStateDrawable(Color.parseColor(model.getTileCTABackgroundColor())));
        } else {
            binding.ctaButtonLayout.ctaButton.setBackgroundResource(R.drawable.general_button_primary_drawable);
        }
        // TextUtils.isEmpty is true for both null and "", so a button text of "" hides the button
        // and shows the no-link indicator even when isNoLink() is false.
        if (model.isNoLink() || TextUtils.isEmpty(model.getButtonText())) {
            binding.ctaButtonLayout.ctaButton.setVisibility(View.GONE);
            binding.noLinkIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener is put on both the container and the button, so a tap on either fires it. The
     * root view itself gets none.
     */
    @Override
    public void setOnClickListener(@NonNull OnClickListener onClickListener) {
        binding.tileContainer.setOnClickListener(onClickListener);
        binding.ctaButtonLayout.ctaButton.setOnClickListener(onClickListener);
    }

    /**
     * Replaces only the button's listener, so calling this after setOnClickListener gives the
     * button its own handler while the container keeps the shared one.
     */
    public void setOnClickListenerCtaButtonLayout(@NonNull OnClickListener onClickListener) {
        binding.ctaButtonLayout.ctaButton.setOnClickListener(onClickListener);
    }

    /** The views of the tile layout, looked up once after inflation. */
    static final class Views {
        final View tileContainer;
        final TextView title;
        final TextView text;
        final View noLinkIndicator;
        final CtaButtonLayout ctaButtonLayout;

        Views(View root) {
            tileContainer = root.findViewById(R.id.tile_container);
            title = root.findViewById(R.id.title);
            text = root.findViewById(R.id.text);
            noLinkIndicator = root.findViewById(R.id.no_link_indicator);
            ctaButtonLayout = new CtaButtonLayout(root.findViewById(R.id.cta_button_layout));
        }
    }

    /** The included call-to-action layout of the tile. */
    static final class CtaButtonLayout {
        final TextView ctaButton;

        CtaButtonLayout(View root) {
            ctaButton = root.findViewById(R.id.cta_button);
        }
    }
}
