/*
 * Shows a full-screen web page from the URL passed in the intent while the app is under
 * maintenance, and ends the whole process when the user leaves or triggers a refresh. onCreate
 * inflates the layout, turns on JavaScript and DOM storage, hides the toolbar, shows a logo loader
 * and queues the page load. The web view client gets a callback that removes the loader. onResume
 * registers this activity with the back-press handler as its refresh listener, and onRefresh
 * closes every activity in the task and exits.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityWebviewBinding;
import app.webview.BaseWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * The activity will show the maintenance web view
 */
public class MaintenanceWebViewActivity extends AppCompatActivity implements RefreshListener {

  private static final String EXTRA_MAINTENANCE_URL = "maintenanceUrl";

  private ActivityWebviewBinding binding;

  /**
   * A null URL is stored as is; loadMaintenanceUrl later hands whatever the extra holds to the web
   * view.
   */
  public static Intent newIntent(@NonNull Context context, @Nullable String maintenanceUrl) {
    Intent intent = new Intent(context, MaintenanceWebViewActivity.class);
    intent.putExtra(EXTRA_MAINTENANCE_URL, maintenanceUrl);
    return intent;
  }

  @Override
  public void onRefresh() {
    // finishAffinity closes this task's activities before System.exit ends the process, so no part
    // of the app stays alive.
    finishAffinity();
    System.exit(0);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
    // The first client argument is null; the second is the callback that removes the logo loader.
    binding.webView
      .setWebViewClient(new BaseWebViewActivity.PaymentAwareWebViewClient(null, this::hideLoader));
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setDomStorageEnabled(true);
    binding.toolbar.setVisibility(View.GONE);
    ViewAnimations.showLogoLoader(binding.loadingContainer, binding.loadingLogo);

    // runOnUiThread called on the UI thread runs the load at once, after the loader is already
    // visible.
    runOnUiThread(this::loadMaintenanceUrl);
  }

  @Override
  protected void onResume() {
    super.onResume();
    BackPressHandler.registerBackPressListener(this, this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Leaving the maintenance screen closes the whole app.
    finishAffinity();
    System.exit(0);
  }

  private void hideLoader() {
    ViewAnimations.hideLoader(binding.loadingContainer, binding.loadingLogo);
  }

  private void loadMaintenanceUrl() {
    binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_MAINTENANCE_URL));
  }
}
