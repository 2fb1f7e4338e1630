/*
 * Hosts the walkthrough as a ViewPager with a page indicator and acts as the view for
 * WalkthroughPresenter. onCreate records the system notification setting, binds the layout and
 * asks the presenter to load items. Page selections, button clicks and onRefresh go to the
 * presenter, which calls back through the WalkthroughView methods. The screen ends with RESULT_OK
 * or RESULT_CANCELED, or by opening MainActivity in a new task.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import analytics2.AnalyticsTracker;
import analytics2.PageEventTracker;
import analytics2.PushEvents;

import databinding.ActivityWalkthroughBinding;
import app.databinding.ToolbarBinding;
import app.listeners.PageChangeListener;
import app.walkthrough.WalkthroughAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.Map;

import javax.inject.Inject;

import model.AppConfiguration;

public class WalkthroughActivity extends
        WalkthroughBaseActivity<WalkthroughPresenter> implements WalkthroughView, RefreshListener {

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, WalkthroughActivity.class);
    }

    @Inject
    WalkthroughPresenter presenter;

    @NonNull
    private final WalkthroughAdapter pagerAdapter = new WalkthroughAdapter();

    private ActivityWalkthroughBinding binding;

    /**
     * Snapshot of the system notification setting taken once in onCreate; checkNotificationStatus
     * reports this value, not a fresh reading.
     */
    private boolean notificationsEnabled;

    @Override
    public void checkNotificationStatus() {
        presenter.updateNotificationStatus(notificationsEnabled);
    }

    @Override
    public void setAnalyticsEnabled(boolean enable) {
        if (enable) {
            PushEvents.trackPushOn();
        } else {
            PushEvents.trackPushOff();
        }
    }

    @Override
    public void showSkipButton() {
        // Each new label gets its own full-length underline, because replacing the text discards
        // the span applied in setupViews.
        SpannableString spannableString = new SpannableString(getString(R.string.walkthrough_skip_button));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        binding.actionButton.setText(spannableString);
    }

    @Override
    public void trackSkipClick() {
        Map<String, String> data = AnalyticsTracker.newContextData();
        data.put("ev_buttonlinkname", "Skip Walkthrough");
        data.put("e_button_link_click", String.valueOf(1));
        AnalyticsTracker.trackAction("e_button_link_click", data);
    }

    @Override
    public void showSkipButtonVisible() {
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStartButton() {
        SpannableString spannableString = new SpannableString(getString(R.string.walkthrough_start_button));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        binding.actionButton.setText(spannableString);
    }

    @Override
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void moveToPreviousPage() {
        // Smooth-scrolls one page back; onPageChanged calls this only when the current item is
        // above 0, so the index stays at 0 or more.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);
    }

    @Override
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSkipRequested() {
        // Covers a call that arrives before injection has set the presenter.
        if (null != presenter) {
            presenter.skipWalkthrough();
        }
    }

    @Override
    @RequiresApi(api = 34)
    public void isAndroid9OrLater() {
        // Clears the stack above MainActivity and starts it in a new task, swaps the opening
        // transition for the slide animations, then closes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        PermissionUtils.INSTANCE.overrideActivityTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }

    @Override
    public void showWalkthroughItems(@NonNull AppConfiguration appConfiguration) {
        // An empty item list leaves nothing to show, so the walkthrough ends as completed with
        // RESULT_OK.
        if (CollectionUtils.isNotEmpty(appConfiguration.getItems())) {
            pagerAdapter.setItems(appConfiguration);
            binding.indicator.setPager(binding.pager);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void trackPageView(int pageNumber, @NonNull String channelName, Boolean isOnline) {
        // Page numbers are reported 1-based: position 0 becomes Walkthrough_Page_1 and position 2
        // becomes Walkthrough_Page_3.
        String pageName = String.format("%s%s", "Walkthrough_Page_", pageNumber + 1);
        String channel = "";
        String extraCategory = null;
        String extraSubCategory = null;
        PageEventTracker.trackPageView(pageName, channel, extraCategory, extraSubCategory, channelName, isOnline, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that views inflated afterwards use it.
        setTheme(R.style.AppTheme);

        // super.onCreate fires the context-available listener that injects presenter, and every
        // presenter call below depends on this order.
        super.onCreate(savedInstanceState);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        notificationsEnabled = notificationManagerCompat.areNotificationsEnabled();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);

        setupAdapter();
        setupViews();

        // Loading starts only after the binding exists, because the presenter selects page 0 at
        // once and that sets the action button's text.
        presenter.loadWalkthroughItems();

        applyStatusBarColor(R.color.white);
        scheduleAccessibilityAnnouncement();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackPressHandler.registerBackPressListener(this, this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        presenter.observeConnection();
    }

    @Override
    protected ToolbarBinding getBinding() {
        return binding.toolbar;
    }

    @NonNull
    @Override
    protected WalkthroughPresenter getPresenter() {
        return presenter;
    }

    private void onStartClicked(View view) {
        presenter.onStartClicked();
    }

    private void scheduleAccessibilityAnnouncement() {
        // Sends TYPE_VIEW_FOCUSED from the root view 1000 ms after onCreate so that accessibility
        // services can announce the screen.
        binding.getRoot().postDelayed(() -> announcePageChange(), 1000);
    }

    private void announcePageChange() {
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void setupAdapter() {
        binding.pager.setAdapter(pagerAdapter);
    }

    private void setupViews() {
        // Takes the button's label from the layout and underlines all of it before the presenter
        // replaces it.
        SpannableString spannableString = new SpannableString(binding.actionButton.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        binding.actionButton.setText(spannableString);
        AccessibilityUtils.INSTANCE.setDescription(binding.actionButton, getString(R.string.accessibility_doubletap_label_skip));
        binding.actionButton.setOnClickListener(this::onSkipClicked);
        binding.startButton.setOnClickListener(this::onStartClicked);
        binding.pager.setPageTransformer(false, pagerAdapter::transformPage);
        binding.pager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener's own handling runs first; the position then goes to the presenter,
                // which tracks the page and picks the button label.
                super.onPageSelected(position);
                presenter.onPageSelected(position);
            }
        });
    }

    private void onSkipClicked(View view) {
        presenter.onSkipClicked();
    }

    @Override
    public void onRefresh() {
        // On the first page the presenter cancels the walkthrough, and on any later page it moves
        // one page back. Example: item 2 goes to item 1, and item 0 finishes with RESULT_CANCELED.
        presenter.onPageChanged(binding.pager.getCurrentItem());
    }
}
