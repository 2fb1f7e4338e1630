package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import base.BaseFragment;

/**
 * Looks at the fragment stack of a fragment manager: the fragment on top, the one shown, and the
 * notice to the fragment that comes back on top when the one above it is gone.
 */
public final class FragmentStackUtils {

    private FragmentStackUtils() {
    }

    /**
     * The fragment added last, or null when the manager holds none.
     */
    @Nullable
    public static Fragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * The visible fragment added last, or null when none is visible.
     */
    @Nullable
    public static Fragment getCurrentFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Called after the top entry has been popped: the fragment now on top is told it is visible
     * again.
     */
    public static void popTopFragment(FragmentManager fragmentManager) {
        Fragment top = getTopFragment(fragmentManager);
        if (top instanceof BaseFragment) {
            ((BaseFragment<?>) top).onViewVisible();
        }
    }

    /**
     * On every change of the back stack, the fragment on top is told it is visible.
     */
    public static void addBackStackListener(FragmentManager fragmentManager) {
        fragmentManager.addOnBackStackChangedListener(() -> popTopFragment(fragmentManager));
    }
}
