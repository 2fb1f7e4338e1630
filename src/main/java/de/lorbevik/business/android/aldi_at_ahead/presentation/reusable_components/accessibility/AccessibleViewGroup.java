/*
 * Acts as a single focusable accessibility node that speaks for several sibling views named in an
 * XML attribute. The constructor splits a comma-separated tag list and resolves each name to a
 * view id. When attached, it marks those siblings as not important for accessibility so screen
 * readers skip them. When this view gains accessibility focus, it adds each sibling's content
 * description or text to the event. Ids are looked up in the direct parent, which must be a
 * ViewGroup containing every registered id.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_at_ahead.NonInstantiableHolder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccessibleViewGroup extends View {

    /**
     * Resolved ids in attribute order; a tag listed twice is stored twice, and its text is then
     * announced twice.
     */
    private List<Integer> viewIds = new ArrayList<>();

    public AccessibleViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessibleViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttributeIdTable.attrSet1);
        String tags = a.getString(0);
        if (tags != null) {
            // split the comma-separated list of view tags and register each one in order
            int idx = 0;
            while (true) {
                // For example "title, price" yields "title" and then " price", which is trimmed on
                // registration; the last piece, after the final comma or the whole string if there
                // is none, is registered on the -1 branch.
                int nextDelimeter = tags.indexOf(',', idx);
                if (nextDelimeter == -1) {
                    registerViewTag(tags.substring(idx));
                    break;
                }
                registerViewTag(tags.substring(idx, nextDelimeter));
                idx = nextDelimeter + 1;
            }
        }
        a.recycle();
        setFocusable(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void registerViewTag(String virtualViewTag) {
        if (virtualViewTag == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        // try to get id by reflection
        String tagName = virtualViewTag.trim();
        int viewId = 0;
        try {
            // A public static int field of that name on NonInstantiableHolder takes precedence;
            // any failure, such as no such field, leaves the id at 0.
            viewId = NonInstantiableHolder.class.getField(tagName).getInt(null);
        } catch (Exception e) {
            // do nothing
        }

        if (viewId == 0) {
            // try to get id by identifier
            viewId = getContext().getResources().getIdentifier(tagName, "id", getContext().getPackageName());
        }

        if (viewId != 0) {
            viewIds.add(viewId);
        } else {
            Timber.d("View tag not found");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int viewId : viewIds) {
            View viewGroup = ((ViewGroup) getParent()).findViewById(viewId);
            // Hiding the siblings stops screen readers from focusing them separately, since this
            // view announces them instead.
            viewGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            for (int viewId : viewIds) {
                View view = ((ViewGroup) getParent()).findViewById(viewId);
                CharSequence accessibilityText = null;
                // TextViews prefer their content description and fall back to their text; other
                // views contribute only a content description, and null values are skipped.
                if (view instanceof TextView) {
                    if (view.getContentDescription() != null) {
                        accessibilityText = view.getContentDescription();
                    } else if (((TextView) view).getText() != null) {
                        accessibilityText = ((TextView) view).getText();
                    }
                } else {
                    accessibilityText = view.getContentDescription();
                }
                if (accessibilityText != null) {
                    event.getText().add(accessibilityText);
                }
            }
        }
    }
}
