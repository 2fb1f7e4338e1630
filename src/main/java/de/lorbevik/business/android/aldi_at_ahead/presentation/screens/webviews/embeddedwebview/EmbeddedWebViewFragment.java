/*
 * Hosts a web page inside the app and hands its toolbar, keyboard, dialog and web-view events to
 * WebViewPresenter. The factory methods store the URL, WebViewOptions and flags as arguments.
 * initViewFlipper reads them in setUpView and passes the URL to presenter.initialize. Once the app
 * settings arrive, the presenter calls back openUrlWithOptions, which leads to loadPage and
 * finally openWebViewUrl. The stored options are used later by the toolbar, keyboard and stop
 * handlers. The fragment also toggles MainActivity's bottom bar and tells the host activity's
 * listener when it is closed and opened around dialogs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

import app.more.MoreFragment;

import webview.WebViewOptions;

import app.webview.BaseWebViewFragment;
import timber.log.Timber;

public class EmbeddedWebViewFragment extends HiltInjectedFragment implements EmbeddedWebViewView {

    /**
     * Set through the members injector when HiltInjectedFragment attaches, so it is usable from
     * onAttach onward. It also serves as the web view client's request handler.
     */
    @Inject
    WebViewPresenter presenter;

    /**
     * Stays null until setUpView reads the arguments, so getViewModel, onKeyboardHidden, onStop
     * and shouldRefresh all depend on setUpView having run first.
     */
    @NonNull
    WebViewOptions options;

    private String title = "";

    /**
     * The URL as passed in the arguments, before the presenter adds a scheme; shareUrl formats it
     * into the share text.
     */
    private String extraUrl = "";

    private ToolbarViewModel toolbarViewModel;

    /**
     * When true, loadPage refreshes the token and builds the URL from the user's data instead of
     * loading it as given.
     */
    private boolean refreshTokenRequired;

    /**
     * Comes from the "extra_payment_page" argument, which only newPaymentInstance sets. It reaches
     * the presenter as isPaymentPageEnabled and picks the direct-URL branch there.
     */
    private boolean paymentPageEnabled;

    /**
     * Null when the host activity doesn't implement the listener interface; onStop checks for that
     * before calling it.
     */
    private MoreFragment.EmbeddedWebViewListener listener;

    /** Opened on its own (newInstance) rather than as a payment page. */
    private boolean standalone;

    private void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    /** Hides or shows the host activity's bottom bar. */
    private void setBottomBarHidden(boolean hidden, Object caller) {
        // Does nothing unless the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            if (hidden) {
                ((MainActivity) getActivity()).hideBottomBar();
            } else {
                ((MainActivity) getActivity()).showBottomBar();
            }
        }
    }

    /** The arguments are read before the base class sets up the web view. */
    @Override
    protected void initViewFlipper() {
        // setUpView also calls presenter.initialize, so the app-settings fetch starts before the
        // base class finishes its own setup.
        setUpView();
        super.initViewFlipper();
    }

    /**
     * Creates a new instance of the {@link EmbeddedWebViewFragment} with the given arguments.
     *
     * @param url                  The URL to display.
     * @param options              The configuration of the web view.
     * @param refreshTokenRequired whether or not the token must be refreshed before loading.
     * @return The instance of the {@link EmbeddedWebViewFragment}.
     */
    public static EmbeddedWebViewFragment newInstance(@NonNull String url, @NonNull WebViewOptions options, boolean refreshTokenRequired) {
        EmbeddedWebViewFragment embeddedWebViewFragment = new EmbeddedWebViewFragment();
        Bundle arguments = new Bundle();
        // These keys must match the ones setUpView reads; renaming one side without the other
        // silently loses the value.
        arguments.putString("extra_url", url);
        arguments.putSerializable("web_config", options);
        arguments.putBoolean("extra_refresh_token", refreshTokenRequired);
        embeddedWebViewFragment.setArguments(arguments);
        embeddedWebViewFragment.setStandalone(true);
        return embeddedWebViewFragment;
    }

    /**
     * Same arguments as newInstance plus the payment-page flag; it leaves standalone false.
     */
    public static EmbeddedWebViewFragment newPaymentInstance(@NonNull String url, @NonNull WebViewOptions options, boolean refreshTokenRequired, boolean isPaymentPage) {
        EmbeddedWebViewFragment embeddedWebViewFragment = new EmbeddedWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("extra_url", url);
        arguments.putSerializable("web_config", options);
        arguments.putBoolean("extra_refresh_token", refreshTokenRequired);
        arguments.putBoolean("extra_payment_page", isPaymentPage);
        embeddedWebViewFragment.setArguments(arguments);
        return embeddedWebViewFragment;
    }

    @Override
    public void showRetryDialog(Runnable retryAction) {

    }

    protected void setUpView() {
        if (getArguments() != null) {
            extraUrl = getArguments().getString("extra_url");
            // The typed getSerializable overload exists only from Android 13 (API 33); older
            // versions need the untyped call and a cast.
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                options = getArguments().getSerializable("web_config", WebViewOptions.class);
            } else {
                options = (WebViewOptions) getArguments().getSerializable("web_config");
            }
            title = options.getTitle();
            refreshTokenRequired = getArguments().getBoolean("extra_refresh_token", false);
            paymentPageEnabled = getArguments().getBoolean("extra_payment_page", false);
            presenter.initialize(extraUrl);
        }
        // Applies the configured bottom-bar visibility as soon as the arguments are read.
        setBottomBarHidden(options.isBottomBarHidden(), this);
    }

    /**
     * The listener is told the view closed before the dialog is built and that it is opening again
     * afterwards. The dialog button runs retryAction, which from the presenter ends in closeView.
     */
    @Override
    public void showServerErrorDialog(Runnable retryAction) {
        listener.onWebViewClosed();
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            DialogFactory.INSTANCE.createDefaultDialog(fragmentActivity,
                    getString(R.string.servererror_title_label),
                    getString(R.string.servererror_description_label),
                    getString(R.string.alert_dismiss_button),
                    view -> runAndDismiss(retryAction, view));
        }
        listener.onWebViewOpening();
    }

    @Override
    public void injectOneTrustConsent() {
        // Runs only while visible. The presenter calls this from onPageUrl whenever the current
        // page matches an allowed URL rule.
        if (isVisible()) {
            String consent = OneTrustManager.getOneTrustSdk(requireActivity()).getOTConsentJSForWebView();
            String javascriptUrl = "javascript:";
            // The consent SDK's script is prefixed with "javascript:" and evaluated in the page,
            // with no result callback.
            getBaseWebViewBinding().webView.evaluateJavascript(String.format("%s%s", javascriptUrl, consent), null);
        }
    }

    @Override
    protected void onKeyboardShown() {
        // The bottom bar is always hidden while the keyboard is shown. onPageHidden restores the
        // configured setting if the fragment is still visible.
        setBottomBarHidden(true, this);
    }

    @Override
    protected void onKeyboardHidden() {
        // Restores the configured bottom-bar visibility only while the fragment is visible;
        // otherwise the bar stays hidden from onKeyboardShown.
        if (isVisible()) {
            setBottomBarHidden(options.isBottomBarHidden(), this);
        }
    }

    /**
     * Reached after the sharing dialog is confirmed, through onShareConfirmed and then the
     * presenter. The share text is built by formatting extraUrl into a localized string.
     */
    @Override
    public void shareUrl() {
        startActivity(Intent.createChooser(
                ShareIntentHelper.createShareIntent(
                        getString(R.string.sharing_mywebviewsubject_label),
                        String.format(getString(R.string.sharing_mywebview_label), extraUrl)),
                getString(R.string.sharing_shoppinglistchooser_label))
        );
    }

    @Override
    public void openWebViewUrl(String url) {
        Timber.d("Debug -- openWebViewUrl -- url -- " + url);
        // Last step of the presenter's URL building; openUrl comes from the base web-view
        // fragment.
        openUrl(url);
    }

    @Override
    public void showSharingDialog() {
        if (getActivity() != null) {
            // Confirming the dialog calls onShareConfirmed, which goes back through the presenter
            // to shareUrl.
            DialogFactory.INSTANCE.createSharingDialog(requireActivity(), this::onShareConfirmed).show();
        }
    }

    /**
     * Left icon choice: a navigation type of "xButton" gives a close icon and "backButton" gives a
     * back arrow. With any other navigation type, a type of "coming_from_my_account" gives a back
     * arrow and everything else a close icon. Both getNavigationType() and getType() must be
     * non-null, since equals is called on them. The share icon's visibility follows
     * isShareEnabled.
     */
    @NonNull
    @Override
    protected ToolbarViewModel getViewModel() {

        ToolbarViewModel.ToolbarViewModelBuilder builder = ToolbarViewModel.builder();

        builder.title(options.getTitle());
        builder.titleColor(R.color.white);
        builder.backgroundColor(R.color.midBlue);
        builder.rightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.accessibility_myshoppinglistshare_button), options.isShareEnabled());

        if (options.getNavigationType().equals("xButton")) {
            builder.leftIcon(R.drawable.icon_close_white, getString(R.string.accessibility_close_button));
        } else if (options.getNavigationType().equals("backButton")) {
            builder.leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button));
        } else if (options.getType().equals("coming_from_my_account")) {
            builder.leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button));
        } else {
            builder.leftIcon(R.drawable.icon_close_white, getString(R.string.accessibility_close_button));
        }

        // The built model is also kept in toolbarViewModel.
        return toolbarViewModel = builder.build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only an activity implementing the listener interface becomes the listener.
        if (getActivity() instanceof MoreFragment.EmbeddedWebViewListener)
            listener = (MoreFragment.EmbeddedWebViewListener) getActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            // Tells the listener the view closed whenever the fragment stops.
            listener.onWebViewClosed();
        }

        // A fragment that is still visible keeps its configured bottom-bar setting; otherwise the
        // bar is hidden.
        if(isVisible()) {
            setBottomBarHidden(options.isBottomBarHidden(), this);
        } else {
            setBottomBarHidden(true, this);
        }
    }

    @Override
    protected void onLeftIconAction() {
        if (getActivity() != null) {
            // The keyboard is hidden before navigating back so it doesn't stay open over the next
            // screen. handleBack then calls finish, which goes to onBackRequested.
            KeyboardUtils.INSTANCE.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
        }
        this.presenter.handleBack();
    }

    @Override
    protected void onRightIconAction() {
        // Tells the listener the view closed before the presenter asks for the sharing dialog.
        listener.onWebViewClosed();
        this.presenter.onShareRequested();
    }

    @Nullable
    @Override
    public BasePresenter<?, ?> getPresenter() {
        return presenter;
    }

    /**
     * Returns the same flag that controls the bottom bar, so it needs setUpView to have run.
     */
    public boolean shouldRefresh() {
        return options.isBottomBarHidden();
    }

    @Override
    public void openUrlWithOptions(boolean paymentPage, String url) {
        // Called by the presenter once the settings name a payment page URL. paymentPage says
        // whether the URL matched that domain, and the flags stored from the arguments are passed
        // along.
        this.presenter.loadPage(url, options, refreshTokenRequired, paymentPage, paymentPageEnabled);
    }

    @Override
    public void openExternalUrl(String url) {
        // Hands the URL to any app that handles ACTION_VIEW for it. A failure such as having no
        // matching app is caught below.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getBaseWebViewBinding().webView.getContext().startActivity(i);
        } catch (Exception e) {
            listener.onWebViewClosed();
            // Shows the error dialog only while still attached, since requireActivity would throw
            // otherwise. The listener calls around it run either way.
            if(getActivity() !=null && isAdded()){

                DialogFactory.INSTANCE.createDefaultDialog(
                        requireActivity(),
                        "",
                        getString(R.string.webview_share_error_description_label),
                        getString(R.string.alert_dismiss_button),
                        null
                );
            }
            listener.onWebViewOpening();
        }
    }

    @Override
    public void hideOverlay() {
        ViewAnimations.INSTANCE.hideLoader(getBaseWebViewBinding().overlayView, getBaseWebViewBinding().loader);
    }

    @Override
    public void showOverlay() {
        // Shown by loadPage; hidden again by onPageLoaded or by the presenter when fetching user
        // data fails.
        ViewAnimations.INSTANCE.showLogoLoader(getBaseWebViewBinding().overlayView, getBaseWebViewBinding().loader);
    }

    @Override
    public void closeView(boolean deactivate) {
        // Finishes the whole host activity, which removes this fragment with it.
        requireActivity().finish();
    }

    @Nullable
    @Override
    protected BaseWebViewFragment.BaseWebViewClient.RequestHandler getRequestHandler() {
        // The presenter receives the page-URL, override and intercept callbacks of the base web
        // view client.
        return presenter;
    }

    private static void runAndDismiss(Runnable action, View view) {
        action.run();
    }

    @Override
    public void finish() {
        // Delegates to the base fragment's back handling.
        onBackRequested();
    }

    @Override
    public void onPageLoaded() {
        // Removes the overlay that loadPage showed once the page has loaded.
        hideOverlay();
    }

    private void onShareConfirmed() {
        this.presenter.onShareConfirmed();
    }
}
