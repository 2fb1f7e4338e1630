/*
 * Draws its text underlined and keeps the content description equal to the text, so accessibility
 * services read the link's words.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text link (e.g. "forgot password"): an underlined, clickable text whose text is also its
 * content description.
 */
public class AldiLink extends AppCompatTextView {

    public AldiLink(@NonNull Context context) {
        this(context, null);
    }

    public AldiLink(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Defaults to the platform text view style, so the link looks like a plain TextView unless
        // the layout styles it.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AldiLink(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ORs the underline into the existing paint flags, so flags already set, such as
        // anti-aliasing, are kept.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setText(CharSequence) also passes through this overload, so every text change updates
        // the description.
        super.setText(text, type);
        setContentDescription(text);
    }
}
