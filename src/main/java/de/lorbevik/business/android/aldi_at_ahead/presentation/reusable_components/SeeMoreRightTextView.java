/*
 * Wraps an inflated layout holding a text view and See more and See less buttons, and toggles
 * between a four-line collapsed view and the full text. Both buttons call collapse or expand,
 * which set the line limit, swap which button is visible and then run the optional listener.
 * setText waits for the text view's next layout change before checking for truncation, and shows
 * See more only if the last laid-out line is ellipsized. isCollapsed reads the state back from the
 * line limit.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import databinding.ViewSeeMoreRightTextBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class SeeMoreRightTextView extends ConstraintLayout {
    private final ViewSeeMoreRightTextBinding binding;

    /**
     * Run after every collapse and every expand, not only on collapse; may be null.
     */
    private Runnable collapseListener;

    public SeeMoreRightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeMoreRightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        // Inflates through a clone of the inflater themed with AppTheme, so the child views get
        // that theme whatever context hosts this view; attachToRoot true adds them under this
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(ctw), R.layout.view_see_more_right_text, this, true);
        binding.seeMoreButton.setOnClickListener(this::onSeeMoreClick);
        binding.seeLessButton.setOnClickListener(this::onSeeLessClick);
        binding.setSeeLessText(context.getString(R.string.ratingreview_seelesscomment_button));
        binding.setSeeMoreText(context.getString(R.string.ratingreview_seemorecomment_button));
    }

    private void collapse() {
        // Four is also the value isCollapsed compares against, so both must change together.
        binding.textView.setMaxLines(4);
        binding.seeMoreButton.setVisibility(View.VISIBLE);
        binding.seeLessButton.setVisibility(View.GONE);
        if (collapseListener != null) {
            collapseListener.run();
        }
    }

    private void expand() {
        // MAX_VALUE lifts the line limit, so isCollapsed then reports false.
        binding.textView.setMaxLines(Integer.MAX_VALUE);
        binding.seeMoreButton.setVisibility(View.GONE);
        binding.seeLessButton.setVisibility(View.VISIBLE);
        if (collapseListener != null) {
            collapseListener.run();
        }
    }

    private void onSeeMoreClick(View view) {
        expand();
    }

    private void onSeeLessClick(View view) {
        collapse();
    }

    public void setText(String text) {
        binding.textView.setText(text);
        binding.textView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself first so it fires only for the first layout after this setText;
                // each later setText adds a fresh listener.
                binding.textView.removeOnLayoutChangeListener(this);
                int lineCount = binding.textView.getLineCount();
                // A line count of 0 means no layout yet and skips getLayout; otherwise, for
                // example, six lines of text under a four-line limit with ellipsizing give
                // lineCount 4 and ellipsized characters on index 3, so See more shows.
                boolean showSeeMore = lineCount > 0 && binding.textView.getLayout().getEllipsisCount(lineCount - 1) > 0;
                // The visibility change is posted to a later message-loop turn, outside the layout
                // pass that triggered this callback.
                binding.seeMoreButton.post(() -> updateEllipsisVisibility(showSeeMore));
            }

            private void updateEllipsisVisibility(boolean showSeeMore) {
                binding.seeMoreButton.setVisibility(showSeeMore ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setTextCollapsed(boolean collapsed) {
        if (collapsed) {
            collapse();
        } else {
            expand();
        }
    }

    public boolean isCollapsed() {
        return binding.textView.getMaxLines() == 4;
    }

    public void setCollapseListener(Runnable r) {
        collapseListener = r;
    }

}
