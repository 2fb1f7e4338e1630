/*
 * Builds a vertical form field in code: a title, a full-width EditText and a red error line that
 * starts hidden. There is no error flag; the error is just the line's visibility plus the input's
 * activated state. Every text change, including setText, hides the error and then passes the
 * watcher's raw arguments to the optional listener. Focus changes are passed on too, and losing
 * focus also reports the current text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A form field: a title above a plain text input and an error line below it. Editing the text
 * hides a shown error.
 */
public class EditTextNormalLayout extends LinearLayout {

    /** Changes of the field's text and focus. */
    public interface Listener {
        void onTextChanged(@NonNull CharSequence s, int start, int before, int count);

        void onFocusChanged(boolean hasFocus);

        /** The focus left the field; value is its text at that moment. */
        void onFocusLost(@NonNull String value);
    }

    private final TextView titleView;
    private final EditText input;
    private final TextView errorView;
    @Nullable
    private Listener listener;

    public EditTextNormalLayout(@NonNull Context context) {
        this(context, null);
    }

    public EditTextNormalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextNormalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        input = new EditText(context);
        errorView = new TextView(context);
        errorView.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark, null));
        errorView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before the listener, so the listener always sees the error already hidden.
                // A programmatic setText clears the error too.
                hideError();
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnFocusChangeListener(this::onInputFocusChanged);
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        if (listener != null) {
            listener.onFocusChanged(hasFocus);
            // onFocusChanged(false) comes first, then onFocusLost with the text as it is at that
            // moment. Without a listener, neither is called.
            if (!hasFocus) {
                listener.onFocusLost(getText());
            }
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    @Nullable
    public CharSequence getHint() {
        return input.getHint();
    }

    public void setHint(@Nullable CharSequence hint) {
        input.setHint(hint);
    }

    @NonNull
    public String getText() {
        return input.getText() == null ? "" : input.getText().toString();
    }

    /** Sets the text (null clears it) and puts the cursor at its end. */
    public void setText(@Nullable String text) {
        input.setText(text == null ? "" : text);
        // The cursor goes after the last character; null text leaves it at 0.
        input.setSelection(input.getText().length());
    }

    /** Sets the text with all spaces removed. */
    public void setTextWithoutSpaces(@NonNull String text) {
        // Only the plain space character is removed; tabs and other whitespace stay. For example,
        // "12 34 5" becomes "12345".
        setText(text.replace(" ", ""));
    }

    public void showError(@Nullable String message) {
        errorView.setText(message);
        errorView.setVisibility(VISIBLE);
        // A null message still shows the line, just empty.
        input.setActivated(true);
    }

    public void hideError() {
        // Safe to call repeatedly; it sends no callback, so the watcher can call it on every
        // keystroke.
        errorView.setVisibility(GONE);
        input.setActivated(false);
    }
}
