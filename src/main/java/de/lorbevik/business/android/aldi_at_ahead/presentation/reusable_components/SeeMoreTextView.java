/*
 * Shows a text view that toggles between a four-line collapsed state and its full length via See
 * more and See less buttons from an inflated binding. Clicks call expand or collapse, which set
 * the line limit, swap the buttons' visibility and then notify the optional listener. setText
 * posts a check that shows See more only when the last laid-out line is ellipsized. isCollapsed
 * derives the state from whether the line limit equals four.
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

import databinding.ViewSeeMoreTextBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Same collapse/expand behaviour as SeeMoreRightTextView; the truncation check runs after the
 * next layout.
 */
public class SeeMoreTextView extends ConstraintLayout {
    private final ViewSeeMoreTextBinding binding;

    /**
     * Notified after both collapse and expand; when null, nothing is notified.
     */
    private Runnable collapseListener;

    public SeeMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        // The AppTheme-wrapped inflater themes the inflated children regardless of the host
        // context, and attachToRoot true places them under this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(ctw), R.layout.view_see_more_text, this, true);
        binding.seeMoreButton.setOnClickListener(this::onSeeMoreClick);
        binding.seeLessButton.setOnClickListener(this::onSeeLessClick);
        binding.setSeeLessText(context.getString(R.string.ratingreview_seelesscomment_button));
        binding.setSeeMoreText(context.getString(R.string.ratingreview_seemorecomment_button));
    }

    private void collapse() {
        // Must match the four in isCollapsed, which keeps no other record of the state.
        binding.textView.setMaxLines(4);
        binding.seeMoreButton.setVisibility(View.VISIBLE);
        binding.seeLessButton.setVisibility(View.GONE);
        if (collapseListener != null) {
            collapseListener.run();
        }
    }

    private void expand() {
        // MAX_VALUE removes the limit so the whole text shows and isCollapsed turns false.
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
        // Measured on a later message-loop turn, once the TextView has been laid out with the
        // text just set. getLineCount returns 0 while the TextView has no layout yet, and the
        // lineCount > 0 guard then hides the button without touching getLayout().
        binding.seeMoreButton.post(() -> {
            int lineCount = binding.textView.getLineCount();
            // For example, text needing six lines under a four-line limit with ellipsizing reports
            // four lines with ellipsized characters on the last one, so See more appears; two-line
            // text has none and the button is hidden.
            boolean showSeeMore = lineCount > 0 && binding.textView.getLayout().getEllipsisCount(lineCount - 1) > 0;
            updateEllipsisVisibility(showSeeMore);
        });
    }

    private void updateEllipsisVisibility(boolean showSeeMore) {
        // Only See more is touched here; See less keeps whatever visibility collapse or expand
        // last gave it.
        binding.seeMoreButton.setVisibility(showSeeMore ? View.VISIBLE : View.GONE);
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
