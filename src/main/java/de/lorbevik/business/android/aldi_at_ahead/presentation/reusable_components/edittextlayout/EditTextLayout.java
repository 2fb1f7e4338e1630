/*
 * Builds a form field in code: a title, a row with a weighted single-line input and a clear icon,
 * and a red error line. The input's text, focus and editor events go through private handlers.
 * Those handlers refresh the clear icon and pass the events on to one optional listener. The
 * errorState flag is kept in step with the input's activated state. The error methods set it, and
 * clearError resets it, as does any text change while validation is on. The listener hears about
 * the error line only when its visibility actually flips.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A form field: a title, a single-line input with a clear icon at its end, and an error line.
 * The field is in error state while an error is shown or after showErrorState/markInvalid; with
 * validation enabled (the default) editing the text leaves the error state.
 */
public class EditTextLayout extends LinearLayout {

    /** What happens in the field; every callback is optional. */
    public interface EditTextListener {
        default void onTextChanged(@NonNull String text) {
        }

        default void onFocusChanged(boolean hasFocus) {
        }

        /** The clear icon emptied the field. */
        default void onCleared() {
        }

        /** The keyboard's done action was used in the field. */
        default void onEditDone() {
        }

        default void onErrorVisibilityChanged(boolean showError) {
        }
    }

    private final TextView titleView;
    private final EditText input;
    private final ImageView endIcon;
    private final TextView errorView;
    @Nullable
    private EditTextListener listener;
    @Nullable
    private TextView.OnEditorActionListener editorActionListener;
    /**
     * This flag only allows the icon. updateEndIcon also requires the input to be enabled, focused
     * and non-empty.
     */
    private boolean endIconVisible = true;
    private boolean validationEnabled = true;
    /**
     * Set by showErrorState and reset only by clearError. It can be true while the error line is
     * hidden, for example after markInvalid.
     */
    private boolean errorState;

    public EditTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public EditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        input = new EditText(context);
        input.setSingleLine(true);
        endIcon = new ImageView(context);
        endIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon starts hidden; from then on updateEndIcon alone decides its visibility.
        endIcon.setVisibility(GONE);
        errorView = new TextView(context);
        errorView.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark, null));
        errorView.setVisibility(GONE);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // A width of 0 with weight 1 gives the input all of the row's width that the icon does not
        // use.
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs for setText and for the clear icon, so any text change ends the
                // error state when validation is on. clearError also hides the error line.
                if (validationEnabled && errorState) {
                    clearError();
                }
                // The length may have crossed zero. For example, typing the first character while
                // focused shows the icon, and deleting the last one hides it.
                updateEndIcon();
                if (listener != null) {
                    // The listener gets the whole new text, not the changed part.
                    listener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnFocusChangeListener(this::onInputFocusChanged);
        input.setOnEditorActionListener(this::onEditorAction);
        endIcon.setOnClickListener(this::onEndIconClicked);
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        // When focus leaves, input.hasFocus() is false, so the icon is hidden.
        updateEndIcon();
        if (listener != null) {
            listener.onFocusChanged(hasFocus);
        }
    }

    private boolean onEditorAction(TextView view, int actionId, android.view.KeyEvent event) {
        // The caller's editor listener runs first. If it returns true, the action is consumed and
        // onEditDone is skipped.
        if (editorActionListener != null && editorActionListener.onEditorAction(view, actionId, event)) {
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
            listener.onEditDone();
        }
        // Returning false lets the EditText carry out its default handling of the action.
        return false;
    }

    private void onEndIconClicked(View view) {
        // This goes through the text watcher, so the listener gets onTextChanged("") and the icon
        // hides before onCleared is called.
        input.setText("");
        if (listener != null) {
            listener.onCleared();
        }
    }

    private void updateEndIcon() {
        // For example, with the icon allowed, the input enabled and focused, and the text "ab",
        // show is true. Clearing the focus alone makes it false.
        boolean show = endIconVisible && input.isEnabled() && input.hasFocus() && input.length() > 0;
        endIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public void setListener(@Nullable EditTextListener listener) {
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
        // The cursor goes after the last character. Setting "abc" leaves it at 3, and null leaves
        // it at 0.
        input.setSelection(input.getText().length());
    }

    public void setImeOptions(int imeOptions) {
        input.setImeOptions(imeOptions);
    }

    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener listener) {
        editorActionListener = listener;
    }

    public void setInputEnabled(boolean enabled) {
        input.setEnabled(enabled);
        updateEndIcon();
    }

    /** Gives the input the focus (true) or takes it away (false). */
    public void setFocused(boolean focused) {
        if (focused) {
            // Both calls fire onInputFocusChanged when focus actually changes, which refreshes the
            // icon and notifies the listener.
            input.requestFocus();
        } else {
            input.clearFocus();
        }
    }

    /** Focuses the input and, when showKeyboard is true, opens the soft keyboard for it. */
    public void requestInputFocus(boolean showKeyboard) {
        input.requestFocus();
        if (showKeyboard) {
            // The null check covers a context that returns no input method service. SHOW_IMPLICIT
            // asks for the keyboard without forcing it.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void setEndIconVisible(boolean visible) {
        endIconVisible = visible;
        updateEndIcon();
    }

    /** With validation off, an error stays until it is cleared explicitly. */
    public void setValidationEnabled(boolean enabled) {
        // The new setting applies from the next text change and leaves a current error as it is.
        validationEnabled = enabled;
    }

    /** Shows the message under the field and puts the field in error state. */
    public void showError(@Nullable String message) {
        errorView.setText(message);
        // The error line is shown before errorState is set. So during
        // onErrorVisibilityChanged(true), hasError() still returns the previous state.
        setErrorVisible(true);
        showErrorState();
    }

    /**
     * This method and the two below it do exactly what showError does.
     */
    public void setError(@Nullable String message) {
        showError(message);
    }

    public void setErrorText(@Nullable String message) {
        showError(message);
    }

    public void setErrorMessage(@Nullable String message) {
        showError(message);
    }

    /** Error state without a message. */
    public void showErrorState() {
        // Leaves the error line as it is, so a message shown earlier stays shown or hidden.
        errorState = true;
        input.setActivated(true);
    }

    public void markInvalid() {
        showErrorState();
    }

    public boolean hasError() {
        return errorState;
    }

    public void clearError() {
        errorState = false;
        input.setActivated(false);
        // Always hides the line, but the listener is told only if the line was visible.
        setErrorVisible(false);
    }

    public void hideError() {
        clearError();
    }

    /** Back to the normal look: no error, end icon as the text and focus call for. */
    public void resetState() {
        clearError();
        // clearError does not touch the icon, so it is brought back in line with the enabled,
        // focus and text state here.
        updateEndIcon();
    }

    private void setErrorVisible(boolean visible) {
        // Compared with the visibility before the change. Calling showError twice, for example,
        // reports only the first time.
        boolean changed = (errorView.getVisibility() == VISIBLE) != visible;
        errorView.setVisibility(visible ? VISIBLE : GONE);
        if (changed && listener != null) {
            listener.onErrorVisibilityChanged(visible);
        }
    }
}
