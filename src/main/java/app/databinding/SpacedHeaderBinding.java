/*
 * Holds typed references to a header layout's root ConstraintLayout, logo image, Space and title
 * text, with no bindable variables. The constructor stores each view once, so a concrete subclass
 * must pass them in this order; the Space only takes up room and draws nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SpacedHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleText;

    protected SpacedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView logoImage, Space spacer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.spacer = spacer;
        this.titleText = titleText;
    }
}
