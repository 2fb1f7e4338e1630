package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.microsoft.appcenter.crashes.Crashes;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Asks, after a crash in the last session, whether the crash report may be sent. Nothing is shown
 * when crash reporting already has consent or when the last session did not crash. The answer
 * goes to the callback: onLoadingChanged2(true/false) for the two buttons, onComplete when the
 * dialog is cancelled.
 */
public class CrashReportDialog {

    public CrashReportDialog(Activity activity, LoadingCallback callback, boolean hasConsent) {
        if (hasConsent) {
            return;
        }
        Crashes.hasCrashedInLastSession().thenAccept(crashed -> {
            if (Boolean.TRUE.equals(crashed) && !activity.isFinishing()) {
                show(activity, callback);
            }
        });
    }

    private static void show(Activity activity, LoadingCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.crashreport_dialog_title_label)
                .setMessage(R.string.crashreport_dialog_message_label)
                .setPositiveButton(R.string.crashreport_dialog_send_button,
                        (dialog, which) -> callback.onLoadingChanged2(true))
                .setNegativeButton(R.string.crashreport_dialog_dontsend_button,
                        (dialog, which) -> callback.onLoadingChanged2(false))
                .setOnCancelListener(dialog -> callback.onComplete())
                .show();
    }
}
