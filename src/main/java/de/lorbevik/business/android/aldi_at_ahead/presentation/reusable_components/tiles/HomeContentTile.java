/*
 * A home-screen content tile with a title, body text and a call-to-action button, styled from a
 * ContentTileViewModel with resource colours as fallbacks. The constructor inflates a themed
 * layout and caches its views. setModel fills in the text, turns on end ellipsizing for long
 * strings, applies colours and backgrounds, and chooses between the button and the no-link
 * indicator. setOnClickListener routes one listener to both the container and the button.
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

public class HomeContentTile extends ConstraintLayout {

    private Views binding;

    public HomeContentTile(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeContentTile(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater inflaterWithTheme = LayoutInflater.from(getContext()).cloneInContext(themedContext);
        inflaterWithTheme.inflate(R.layout.view_message_tile, this, true);
        binding = new Views(this);
    }

    public void setModel(@NonNull ContentTileViewModel model) {
        // A title longer than the fixed limit gets end ellipsizing: a 61-character title gets
        // TruncateAt.END, while a 60-character one does not.
        if (model.getTitle().length() > 60) {
            binding.title.setEllipsize(TextUtils.TruncateAt.END);
        }
        binding.title.setText(model.getTitle());
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTitleColor(),
                ContextCompat.getColor(getContext(), R.color.white));
        DrawableUtils.setTextColorOrDefault(binding.text, model.getTileTitleColor(),
                ContextCompat.getColor(getContext(), R.color.white));
        // The same rule applies to the body text with a limit of 67, so 68 characters are
        // ellipsized and 67 are not.
        if (model.getText().length() > 67) {
            binding.text.setEllipsize(TextUtils.TruncateAt.END);
        }
        binding.text.setText(model.getText());
        // Colour strings reach Color.parseColor only after isValidHexColor accepts them, since
        // parseColor throws on unparseable text. Otherwise the container uses darkBlue70 and the
        // button text uses midBlue.
        binding.tileContainer.setBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor())
                ? Color.parseColor(model.getTileBackgroundColor())
                : ContextCompat.getColor(getContext(), R.color.darkBlue70));
        binding.ctaButtonLayout.ctaButton.setText(model.getButtonText());
        binding.ctaButtonLayout.ctaButton.setTextColor(DrawableUtils.isValidHexColor(model.getTileCTAColor())
                ? Color.parseColor(model.getTileCTAColor())
                : ContextCompat.getColor(getContext(), R.color.midBlue));
        // A valid CTA background becomes a pressed-state drawable from DrawableUtils. Otherwise
        // the primary button drawable resource is set, replacing whatever a previous model left.
        if (DrawableUtils.isValidHexColor(model.getTileCTABackgroundColor())) {
            binding.ctaButtonLayout.ctaButton.setBackground(DrawableUtils.createPressedStateDrawable(Color
                    .parseColor(model.getTileCTABackgroundColor())));
        } else {
            binding.ctaButtonLayout.ctaButton.setBackgroundResource(R.drawable.general_button_primary_drawable);
        }
        // Both visibilities are reset before the check, so a reused tile shows its button again
        // after a no-link model. The check then hides the button when there is no link or when the
        // button text is null or empty.
        binding.ctaButtonLayout.ctaButton.setVisibility(View.VISIBLE);
        binding.noLinkIndicator.setVisibility(View.GONE);
        if (model.isNoLink() || TextUtils.isEmpty(model.getButtonText())) {
            binding.ctaButtonLayout.ctaButton.setVisibility(View.GONE);
            binding.noLinkIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same listener goes on the container and the button, so a tap on either fires it, while
     * the root view itself keeps none.
     */
    @Override
    public void setOnClickListener(@NonNull OnClickListener onClickListener) {
        binding.tileContainer.setOnClickListener(onClickListener);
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
