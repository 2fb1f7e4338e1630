/*
 * Base view for a button built from an inflated layout with a text view, whose label can come from
 * an XML attribute or from setText. Subclasses finish setup in onBindingReady, which runs during
 * construction once the binding exists.
 */
package ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.SocialButtonBinding;

public abstract class SocialButtonView extends ConstraintLayout {

    protected SocialButtonBinding binding;

    public SocialButtonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void applyAttributes(final AttributeSet attrs) {
        // In the layout editor nothing is inflated and binding stays null, so setText must not run
        // there.
        if (!isInEditMode()) {
            final ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(wrapper), R.layout.button_social, this, true);
            final TypedArray style = getContext().getTheme().obtainStyledAttributes(attrs, AttributeIdTable.socialButtonAttrs, 0, 0);
            try {
                // When attribute 0 is absent, the text view keeps the layout's own text.
                if (style.hasValue(0)) {
                    String text = style.getString(0);
                    binding.textView.setText(text);
                }
                // This hook is called from the superclass constructor, so a subclass's field
                // initializers have not run yet. The finally block recycles the array even if the
                // hook throws.
                onBindingReady();
            } finally {
                style.recycle();
            }
        }
    }

    public SocialButtonView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    public abstract void onBindingReady();

    public void setText(String text) {
        binding.textView.setText(text);
    }
}
