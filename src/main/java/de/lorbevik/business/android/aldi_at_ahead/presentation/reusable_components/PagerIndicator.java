/*
 * Draws a row of dot indicators that follow a ViewPager's selected page. setPager registers this
 * view as the pager's page-change listener. If the pager already has an adapter, it then builds
 * one compound-drawable TextView per adapter page, tinted grey except the current page in mid
 * blue. onPageSelected retints every item so only the selected index stays blue. Building and
 * retinting share the item list, so setPager must run before any page change reaches this
 * listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;

    /**
     * One TextView per page, in the same order as pager positions; null until setPager builds it.
     */
    private List<TextView> items;

    public PagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    private void setAmountOfItems(int amount) {
        items = new ArrayList<>();
        // One LayoutParams instance is shared by every item and puts item_margin on both
        // horizontal sides, so neighbouring dots end up twice that distance apart.
        LayoutParams parameters = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parameters.setMargins(getResources().getDimensionPixelSize(R.dimen.item_margin), 0, getResources().getDimensionPixelSize(R.dimen.item_margin), 0);

        for (int i = 0; i < amount; i++) {
            TextView tvItem = new TextView(getContext());

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.pager_indicator);
            if (drawable != null) {
                tintDrawable(drawable, R.color.disabled_grey);
            }

            tvItem.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            items.add(tvItem);

            addView(tvItem, parameters);
        }
        // All items start grey, then the pager's current position is retinted blue; with 3 pages
        // and current item 1 the dots read grey, blue, grey.
        tintDrawable(items.get(pager.getCurrentItem()).getCompoundDrawables()[0], R.color.midBlue);
    }

    /**
     * Applies the colour as a SRC_ATOP filter, which keeps the drawable's shape and paints its
     * opaque pixels in the colour; the BlendMode API is used when isAndroid10OrLater is true, the
     * PorterDuff overload otherwise.
     */
    public void tintDrawable(Drawable drawable, int color) {
        if (PermissionUtils.INSTANCE.isAndroid10OrLater()) {
            drawable.setColorFilter(new BlendModeColorFilter(ContextCompat.getColor(getContext(), color), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Retints every item rather than just the old and new ones, so no previous position has to
        // be remembered.
        for (int i = 0; i < items.size(); i++) {
            Drawable[] drawables = items.get(i).getCompoundDrawables();

            if (i == position) {
                tintDrawable(drawables[0], R.color.midBlue);
            } else {
                tintDrawable(drawables[0], R.color.disabled_grey);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setPager(@NonNull ViewPager pager) {
        this.pager = pager;
        this.pager.addOnPageChangeListener(this);
        if (this.pager.getAdapter() != null) {
            setAmountOfItems(this.pager.getAdapter().getCount());
        }
    }
}
