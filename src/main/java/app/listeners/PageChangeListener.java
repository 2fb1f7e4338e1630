package app.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * This class is used to listen page changes of ViewPager.
 * For currently there is no actual implementation.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing
    }

    @Override
    public void onPageSelected(int position) {
        // nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing
    }
}
