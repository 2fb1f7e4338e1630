/*
 * Shows a session-expired notice with a title, a message and one button. The button opens
 * EntryActivity with the guest button shown, the close button hidden and the token-expired flag
 * set, then finishes this screen. During onCreate, the injected presenter is asked to check the
 * session expiry. Resources come from a context wrapped by AnalyticsTracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;

import dev.b3nedikt.reword.Reword;

import app.databinding.ToolbarBinding;

import app.locale.AnalyticsTracker;

import javax.inject.Inject;

public class SessionExpiredActivity extends SessionExpiredActivityBase<SessionExpiredPresenter>
    implements SessionExpiredView, RefreshListener {

  @Inject
  SessionExpiredPresenter presenter;

  private void onLoginAgainClicked(View view) {
    // Because checkout is false and token-expired is true, EntryActivity shows its session-expired
    // title.
    startActivity(EntryActivity.createIntentWithFlags(this, true, false, false, true));
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, which comes next.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(de.lorbevik.business.android.aldi_hu.R.layout.activity_session_expired);
    Reword.reword(getWindow().getDecorView().findViewById(android.R.id.content));

    // Portrait is locked only below API 26; from Android O onward, the orientation is left as it
    // is.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    TextView resourceTitle = findViewById(androidx.media.R.id.title);
    resourceTitle.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.sessionerror_title_label));
    TextView resourceMessage = findViewById(com.google.android.material.R.id.message);
    resourceMessage.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.sessionerror_message_label));
    PrimaryButton button = findViewById(de.lorbevik.business.android.aldi_hu.R.id.primary_button);
    button.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.alert_dismiss_button));


    // Touches outside the window do not close it, so the button is the way out.
    setFinishOnTouchOutside(false);

    presenter.checkSessionExpiry();

    // The listener is set last, after the presenter check, on the same button whose label was set
    // above.
    findViewById(de.lorbevik.business.android.aldi_hu.R.id.primary_button).setOnClickListener(this::onLoginAgainClicked);
  }

  @Override
  protected void onResume() {
    super.onResume();
    BackPressHandler.registerBackPressListener(this, this);
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public Resources getResources() {
    return AnalyticsTracker.wrapContext(getBaseContext()).getResources();
  }

  @Override
  protected ToolbarBinding getBinding() {
    // Null means the base class gets no toolbar binding from this screen.
    return null;
  }

  @NonNull
  @Override
  protected SessionExpiredPresenter getPresenter() {
    return presenter;
  }
}
