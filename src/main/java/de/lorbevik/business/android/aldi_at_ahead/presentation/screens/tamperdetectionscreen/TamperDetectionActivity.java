/*
 * Shows a dialog-style screen that cannot be dismissed by tapping outside: the window has no
 * title, fills the width and wraps its height. The only way out is the button, which finishes the
 * activity. Hilt injection runs in the base class during super.onCreate.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;
import de.lorbevik.business.android.aldi_hu.R;

public class TamperDetectionActivity extends TamperDetectionBaseActivity {

    /**
     * Builds an explicit intent with no extras; callers start it themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TamperDetectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or the window
        // rejects them.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_tamper_detection);

        // Portrait is locked only below API 26; from API 26 on, no orientation is requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFinishOnTouchOutside(false);

        TextView title = findViewById(androidx.media.R.id.title);
        title.setText(getString(R.string.tamperdetection_label_title));

        ((PrimaryButtonSmall) findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
