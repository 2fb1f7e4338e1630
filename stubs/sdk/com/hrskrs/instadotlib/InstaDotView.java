// Stand-in for the InstaDot library's InstaDotView (not served by any registry here): only the members the app calls.
// A row of page dots, the selected one drawn larger and darker.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {
    private static final int MAX_VISIBLE_DOTS = 6;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotMargin;
    private int noOfPages;
    private int selectedPage;

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here the attributes reach only View, and dot colours, sizes and margin are fixed below. The
     * library reads its dot_ attributes for these and for the visible dot count.
     */
    public InstaDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        dotMargin = 4 * density;
        activePaint.setColor(Color.DKGRAY);
        inactivePaint.setColor(Color.LTGRAY);
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = Math.max(noOfPages, 0);
        if (selectedPage >= this.noOfPages) {
            selectedPage = Math.max(this.noOfPages - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int selectedPage) {
        if (selectedPage < 0 || selectedPage >= noOfPages) {
            return;
        }
        this.selectedPage = selectedPage;
        invalidate();
    }

    private int visibleDots() {
        return Math.min(noOfPages, MAX_VISIBLE_DOTS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = visibleDots();
        int width = (int) Math.ceil(dots * dotSize + Math.max(dots - 1, 0) * dotMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dots = visibleDots();
        if (dots == 0) {
            return;
        }
        // The window of visible dots follows the selected page.
        int first = Math.min(Math.max(selectedPage - dots / 2, 0), noOfPages - dots);
        float rowWidth = dots * dotSize + (dots - 1) * dotMargin;
        float x = (getWidth() - rowWidth) / 2f + dotSize / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            int page = first + i;
            boolean active = page == selectedPage;
            // Only two dot sizes are drawn here, while the library also shrinks the dots near the
            // row's ends.
            float radius = active ? dotSize / 2f : dotSize / 3f;
            canvas.drawCircle(x, cy, radius, active ? activePaint : inactivePaint);
            x += dotSize + dotMargin;
        }
    }
}
