// Stand-in for the Reword library's Reword (not served by any registry here): only the members the app calls.
// Re-applies string resources to views: a TextView whose text came from a string resource at inflation
// (noted by RewordInterceptor) gets that resource read again through its context; other views are left alone.
package dev.b3nedikt.reword;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class Reword {
    // Kept beside the views rather than in their tags, which data binding uses.
    private static final Map<View, Integer> textResources = new WeakHashMap<>();

    private Reword() {
    }

    public static void reword(View view) {
        if (view == null) {
            return;
        }
        Integer textRes = textResources.get(view);
        if (textRes != null && view instanceof TextView) {
            ((TextView) view).setText(view.getContext().getResources().getText(textRes));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                reword(group.getChildAt(i));
            }
        }
    }

    static void rememberTextResource(View view, int textRes) {
        textResources.put(view, textRes);
    }
}
