package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment stack lookup of FragmentStackUtils under the name some callers use.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static Fragment getTopFragment(FragmentManager fragmentManager) {
        return FragmentStackUtils.getTopFragment(fragmentManager);
    }
}
