/*
 * Hosts a WebView inside an MVP activity and connects it to file uploads, privacy changes and
 * payment-aware navigation. onCreate inflates the binding, then setupWebView installs a chrome
 * client for file choosers and a PaymentAwareWebViewClient built from the subclass's
 * createClientListener, and stored web data is cleared. A file chooser request goes through
 * openFileChooser, an optional permission request, launchCamera and onFileChooserResult, which
 * share filePathCallback, fileParams and cameraImageUri across those steps. Privacy and SDK
 * callbacks reload currentUrl, which subclasses keep up to date through setCurrentUrl.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.databinding.DataBindingUtil
import io.reactivex.functions.Action
import app.databinding.ActivityWebviewBinding
import analytics2.AnalyticsTracker
import com.adobe.marketing.mobile.MobilePrivacyStatus
import app.locale.AnalyticsTracker as ContextWrapping
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity as FragmentDropshipVoucherConfirmationBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.AppConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import timber.log.Timber
import view.PrivacyListener
import view.SdkInitializer
import javax.inject.Inject

/**
 * Subclasses supply the toolbar view model and may override the hooks for request interception,
 * page load, left icon clicks and success URL handling.
 */
abstract class BaseWebViewActivity<Presenter : BasePresenter<*, *>> :
    FragmentDropshipVoucherConfirmationBinding<Presenter>(),
    PrivacyListener,
    RefreshListener,
    SdkInitializer {

    /**
     * Forwards URL changes to the optional listener and runs pageLoadAction when a page finishes
     * or the render process is gone; an exception from that action is logged and not rethrown.
     */
    class PaymentAwareWebViewClient(
        private val listener: RequestInterceptor?,
        private var pageLoadAction: Action
    ) : WebViewClient() {
        // Payment method seen in the last intercepted request, handed on with the next navigation
        private var paymentMethod = ""
        private var handler = Handler(Looper.getMainLooper())

        /**
         * Supplied by a subclass through createClientListener; with no listener the client only
         * runs pageLoadAction and otherwise keeps default WebViewClient behaviour.
         */
        interface RequestInterceptor {
            fun shouldOverrideUrl(url: String, previousPaymentMethod: String): Boolean

            fun interceptRequest(request: WebResourceRequest): WebResourceRequest

            fun onUrlChanged(url: String)
        }

        /**
         * The captured payment method is read and reset to empty in one synchronized step, so each
         * captured value reaches at most one navigation: after a request with paymentMethod=card,
         * the next navigation gets "card" and the one after gets an empty string. Without a
         * listener this returns false and the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            listener?.onUrlChanged(request.url.toString())
            val previousPaymentMethod = synchronized(this) {
                val method = paymentMethod
                paymentMethod = ""
                method
            }
            return listener?.shouldOverrideUrl(
                request.url.toString(),
                previousPaymentMethod
            ) == true
        }

        /**
         * WebView calls this off the main thread, which is why the write is synchronized with the
         * read in shouldOverrideUrlLoading. A request without the query parameter leaves the
         * earlier value in place. The default handling is applied to the request the listener
         * returns, not to the original.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return if (listener != null) {
                if (request.url.queryParameterNames.contains("paymentMethod")) {
                    synchronized(this) {
                        paymentMethod = request.url.getQueryParameter("paymentMethod") ?: ""
                    }
                }

                super.shouldInterceptRequest(
                    view,
                    listener.interceptRequest(request)
                )
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            listener?.onUrlChanged(url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            listener?.onUrlChanged(url)
            super.onPageFinished(view, url)
            try {
                pageLoadAction.run()
            } catch (throwable: Exception) {
                Timber.d(throwable)
            }
        }
        /**
         * A lost render process is treated like a finished load for the page-load action, and the
         * default result is returned.
         */
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            try {
                pageLoadAction.run()
            } catch (throwable: Exception) {
                Timber.d(throwable)
            }
            return super.onRenderProcessGone(view, detail)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    lateinit var binding: ActivityWebviewBinding
    /**
     * Pending upload callback from the page; it is answered with URIs or null and then cleared, or
     * answered with null when a new chooser request replaces it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    @Inject
    lateinit var analytics: AnalyticsTracker

    protected abstract fun createViewModel(): ToolbarViewModel

    /**
     * Assigned in openFileChooser and read again after the permission result, so it must be set
     * before onPermissionResult runs.
     */
    lateinit var fileParams: WebChromeClient.FileChooserParams
    /**
     * MediaStore entry prepared for a possible camera shot; onFileChooserResult deletes it when
     * the result does not include it.
     */
    private var cameraImageUri: Uri? = null
    private var currentUrl: String = ""

    protected open fun createClientListener(): PaymentAwareWebViewClient.RequestInterceptor? {
        return null
    }

    protected open fun onPageLoaded3() {
    }

    protected open fun onLeftIconClicked() {
    }

    protected open fun clearWebViewData() {
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearCache(true)
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        android.webkit.CookieManager.getInstance().removeSessionCookies(null)
        android.webkit.CookieManager.getInstance().flush()
    }

    /**
     * The isInitialized check lets this run before injection has set analytics; once it is set,
     * the tracker receives this activity.
     */
    protected open fun setCurrentUrl(url: String) {
        currentUrl = url
        if (::analytics.isInitialized) {
            analytics.updatePrivacy(this)
        }
    }

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChooserResult(result)
        }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }

    /**
     * Lazy, so super.getDelegate() is wrapped once, on first use, with
     * ContextWrapping::wrapContext.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(super.getDelegate(), this, ContextWrapping::wrapContext)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Remote debugging of web content is on only when AppConfig.IS_RELEASE is false.
        WebView.setWebContentsDebuggingEnabled(!AppConfig.IS_RELEASE)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // An older pending callback is answered with null before it is replaced; returning
                // true tells the WebView the app is handling the chooser.
                if (filePathCallback != null) {
                    filePathCallback?.onReceiveValue(null)
                }
                filePathCallback = filePath
                openFileChooser(fileChooserParams)
                return true
            }
        }
        // createClientListener is called once here, during onCreate, so anything it would return
        // later has no effect.
        binding.webView.webViewClient = PaymentAwareWebViewClient(createClientListener(), Action { onPageFinishedAction() })
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.toolbar.setViewModel(createViewModel())
    }

    private fun onPageFinishedAction() {
        onPageLoaded3()
    }

    private fun openFileChooser(params: WebChromeClient.FileChooserParams) {
        fileParams = params
        // Permissions are requested only when both checks fail. Android 13 and later ask for
        // READ_MEDIA_IMAGES, older versions ask for WRITE_EXTERNAL_STORAGE, each together with
        // CAMERA.
        if (!PermissionUtils.hasMediaAndCameraPermission(applicationContext) && !PermissionUtils.hasStorageAndCameraPermission(
                applicationContext
            )
        ) {
            if (PermissionUtils.isAndroid13OrLater()) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                )
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
            }
        } else {
            launchCamera()
        }
    }

    private fun launchCamera() {
        // The inserted entry gives the camera a target URI; the chooser intent is built with
        // whatever insert returns.
        cameraImageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, WebLinkUtils.createWarrantyValues()
        )
        val intent = WebLinkUtils.createFileChooserIntent(this, fileParams, cameraImageUri)
        fileChooserLauncher.launch(intent)
    }

    private fun onFileChooserResult(result: ActivityResult) {
        // With no pending callback there is nothing to answer, so the result is dropped.
        if (filePathCallback == null) return
        val results = WebLinkUtils.getFileChooserUris(result, cameraImageUri)
        cameraImageUri?.let { uri ->
            // The prepared camera entry is removed when the result does not use it.
            if (results?.contains(uri) != true) {
                contentResolver.delete(uri, null, null)
            }
        }
        filePathCallback?.onReceiveValue(results)
        // Cleared after answering so a later result cannot answer the same callback twice.
        filePathCallback = null
    }

    /**
     * Any denied permission cancels the upload with null, while an empty map counts as granted.
     * When permissions are granted, openFileChooser runs again with the saved fileParams and
     * repeats its checks before it opens the camera.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        var hasAllPermissions = true
        for (entry in result.entries) {
            if (!entry.value) hasAllPermissions = false
        }


        if (hasAllPermissions) {
            openFileChooser(fileParams)
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    fun hideOverlay2() {
        ViewAnimations.hideLoader(binding.overlay, binding.overlayLogo)
    }

    fun showOverlay2() {
        ViewAnimations.showLogoLoader(binding.overlay, binding.overlayLogo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupWebView and clearWebViewData use it. With the default
        // clearWebViewData, history, form data, cache and cookies are wiped on every creation.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_webview
        )
        setupWebView()
        clearWebViewData()
        bindClickListeners()
        applyStatusBarColor(R.color.midBlue)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearWebViewData()
    }

    override fun onResume() {
        super.onResume()
        // The back press listener is registered again on each resume.
        BackPressHandler.registerBackPressListener(this, this)
    }

    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    private fun bindClickListeners() {
        binding.toolbar.setOnClickListenerLeftIcon { v ->
            onLeftIconClicked()
        }
    }

    override fun onPrivacyReset() {
        // runOnUiThread keeps the WebView call on the UI thread whichever thread delivers the
        // callback.
        runOnUiThread { reloadCurrentUrl() }
    }

    override fun onPrivacyChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        // The fragment is cut from currentUrl and appended again through concat, either loaded
        // directly for OPT_OUT or UNKNOWN or passed through requestIdentityThenOpen for OPT_IN
        // with this activity as callback. currentUrl keeps the value without the fragment.
        val fragment = WebLinkUtils.getUriFragment(currentUrl)
        currentUrl = currentUrl.replace(fragment!!, "")
        when (mobilePrivacyStatus) {
            MobilePrivacyStatus.OPT_OUT, MobilePrivacyStatus.UNKNOWN -> {
                runOnUiThread {
                    loadUrlWithPrivacyParam(fragment)
                }
            }

            MobilePrivacyStatus.OPT_IN -> {
                WebLinkUtils.requestIdentityThenOpen(
                    this,
                    WebLinkUtils.concat(currentUrl, fragment),
                    true,
                    this
                )
            }
        }
    }

    private fun loadUrlWithPrivacyParam(param: String) {
        binding.webView.loadUrl(WebLinkUtils.concat(currentUrl, param))
    }

    private fun reloadCurrentUrl() {
        binding.webView.loadUrl(currentUrl)
    }

    /**
     * Steps back in WebView history while that is possible, otherwise closes the activity.
     */
    override fun onRefresh() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    protected open fun onSuccessUrlReached() {
        // The OneTrust consent script is prefixed with "javascript:" and evaluated in the current
        // page, and its result is ignored.
        val soWithOneTrust = OneTrustManager.getOneTrustSdk(this).getOTConsentJSForWebView()
        binding.webView.evaluateJavascript(
            String.format(
                "%s%s",
                "javascript:",
                soWithOneTrust
            ), null
        )
    }


    override fun initialize(context: Context, visitorInfoUrl: String, exists: Boolean) {
        // The visitor info URL is loaded on the UI thread whichever thread calls initialize.
        runOnUiThread {
            loadVisitorInfoUrl(visitorInfoUrl)
        }
    }

    private fun loadVisitorInfoUrl(url: String) {
        binding.webView.loadUrl(url)
    }
}
