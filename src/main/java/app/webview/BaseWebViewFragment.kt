/*
 * Hosts a WebView screen whose subclasses supply the toolbar view model, toolbar icon actions and
 * an optional request handler. initViewFlipper wires everything up: a chrome client answers
 * geolocation prompts and file chooser requests, a BaseWebViewClient reports page URLs and load
 * completion, and a download listener is attached once storage or media permission plus camera
 * permission is held. Each runtime permission request goes through its own activity result
 * launcher, which answers the WebView callback held in a field. openUrl only stores the URL and
 * passes this fragment to the tracker's updatePrivacy. The loads themselves happen on the UI
 * thread in initialize, onPrivacyChanged, onPrivacyReset and refreshContent.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.adobe.marketing.mobile.MobilePrivacyStatus

import de.lorbevik.business.android.aldi_at_ahead.BuildConfig
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R

import analytics2.AnalyticsTracker
import app.databinding.WebViewBinding
import base.BaseFragment
import io.reactivex.functions.Action
import timber.log.Timber
import view.PrivacyListener
import view.SdkInitializer

import javax.inject.Inject

/**
 * Implements PrivacyListener and SdkInitializer so the privacy flow started in openUrl can call
 * back into this fragment to load the page.
 */
abstract class BaseWebViewFragment : BaseFragment<WebViewBinding>(), PrivacyListener, SdkInitializer {

    /**
     * Assigned in bindBinding and read by every setup step, so bindBinding must run before
     * initViewFlipper or access throws.
     */
    protected lateinit var baseWebViewBinding: WebViewBinding

    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker

    /**
     * Created at the end of initViewFlipper, added in onResume and removed in onPause, so it must
     * exist before the first onResume.
     */
    private lateinit var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Holds at most one pending chooser answer and is reset to null after each reply, so the
     * WebView is answered once per request.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so a permission result can retry the chooser with the same parameters.
     */
    private lateinit var fileParams: WebChromeClient.FileChooserParams
    /**
     * MediaStore row prepared for a camera shot before the chooser opens; it is deleted if the
     * result does not include it.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Origin and callback are stored only when a geolocation prompt needs a permission request,
     * and they are read back in locationPermissionLauncher's result.
     */
    private lateinit var locationOrigin: String
    private lateinit var locationCallback: GeolocationPermissions.Callback

    /**
     * Last URL from openUrl or initialize. It stays empty until one of them runs.
     */
    private var url: String = ""

    protected abstract val viewModel: ToolbarViewModel

    protected open fun onLeftIconAction() {}

    protected open fun onRightIconAction() {}

    /**
     * Read once in setupWebView when the client is built, so an override must be ready by
     * initViewFlipper. Null leaves the client on default behaviour.
     */
    protected open val requestHandler: BaseWebViewClient.RequestHandler? = null

    /**
     * Empty by default; the client runs it through an Action after each page finishes and when the
     * render process is gone.
     */
    override fun onPageLoaded() {}

    /** Hook run at the end of the view setup. */
    protected open fun onSetUpFinished() {}

    /** Hooks for the keyboard opening and closing over the page. */
    protected open fun onKeyboardShown() {}

    protected open fun onKeyboardHidden() {}

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)

        baseWebViewBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    // With permission already granted, the origin is allowed at once and the third
                    // argument false means the grant is not retained.
                    if (PermissionUtils.hasLocationPermission(requireActivity())) {
                        callback.invoke(origin, true, false)
                    } else {
                        // Stored before launching because the permission result arrives later and
                        // answers through these fields.
                        this@BaseWebViewFragment.locationCallback = callback
                        this@BaseWebViewFragment.locationOrigin = origin
                        locationPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    // An earlier unanswered callback gets null before it is replaced, so it is
                    // never left waiting.
                    this@BaseWebViewFragment.filePathCallback?.onReceiveValue(null)
                    this@BaseWebViewFragment.filePathCallback = filePathCallback
                    requestFileChooserPermissions(fileChooserParams)
                    // True tells the WebView that this code will deliver the result through
                    // filePathCallback.
                    return true
                }
            }

            // The Action bridges the nested client back to this fragment's onPageLoaded hook.
            webViewClient = BaseWebViewClient(requestHandler, Action { this@BaseWebViewFragment.onPageLoaded() })

            // The listener is attached right away if either permission pair is held. Otherwise
            // storagePermissionLauncher asks for READ_MEDIA_IMAGES on Android 13 and later, or
            // WRITE_EXTERNAL_STORAGE before that, always with CAMERA.
            when {
                PermissionUtils.hasMediaAndCameraPermission(requireActivity().applicationContext) -> setupDownloadListener()
                PermissionUtils.hasStorageAndCameraPermission(requireActivity().applicationContext) -> setupDownloadListener()
                PermissionUtils.isAndroid13OrLater() -> storagePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                )
                else -> storagePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
            }

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
            }
        }
    }

    /**
     * Each download request reuses the WebView's cookies and user agent so the server sees the
     * same session. The file name is guessed from the URL, Content-Disposition and mimeType, while
     * the type given to DownloadManager is fixed to application/pdf. Files land in the public
     * Downloads folder with a notification on completion.
     */
    private fun setupDownloadListener() {
        baseWebViewBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                setMimeType("application/pdf")
                addRequestHeader("User-Agent", userAgent)
                addRequestHeader("Content-Disposition", "inline; filename=$fileName")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }

            // The listener can fire after the fragment is detached, when requireActivity would
            // throw.
            if (isAdded) {
                (requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                    .enqueue(request)
            }
        }
    }

    /**
     * Returns early when no callback is pending. Otherwise it merges the activity result with the
     * prepared camera URI into the array handed to the WebView.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (filePathCallback == null) return@registerForActivityResult

        val data = WebLinkUtils.getFileChooserUris(result, cameraImageUri)
        // If the user picks a gallery image, or cancels so data is null, the empty camera row is
        // not in data and gets deleted.
        cameraImageUri?.let { uri ->
            // The prepared camera entry is removed when the result does not use it.
            if (data?.contains(uri) != true) {
                requireActivity().contentResolver.delete(uri, null, null)
            }
        }
        // Answer once, then clear, so a later chooser does not cancel an already answered
        // callback.
        filePathCallback?.onReceiveValue(data)
        filePathCallback = null
    }

    private fun launchFileChooserIntent() {
        // insert can return null, in which case a null camera URI is passed on to the chooser
        // intent.
        cameraImageUri = requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, WebLinkUtils.createWarrantyValues()
        )

        val intent = WebLinkUtils.createFileChooserIntent(requireActivity(), fileParams, cameraImageUri)
        fileChooserLauncher.launch(intent)
    }

    /**
     * An empty result map counts as granted. For example, {READ_MEDIA_IMAGES=true, CAMERA=false}
     * gives false and the chooser is cancelled with null. When all are granted, the retry finds
     * the permissions and opens the chooser.
     */
    private val fileChooserPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        var allPermissionsGranted = true
        for (isGranted in permissions.values) {
            if (!isGranted) {
                allPermissionsGranted = false
            }
        }

        if (allPermissionsGranted) {
            requestFileChooserPermissions(fileParams)
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    private fun requestFileChooserPermissions(params: WebChromeClient.FileChooserParams) {
        // Stored first so the permission result can call back in with the same params.
        fileParams = params
        when {
            PermissionUtils.hasMediaAndCameraPermission(requireActivity().applicationContext) -> launchFileChooserIntent()
            PermissionUtils.hasStorageAndCameraPermission(requireActivity().applicationContext) -> launchFileChooserIntent()
            PermissionUtils.isAndroid13OrLater() -> fileChooserPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            )
            else -> fileChooserPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
        }
    }

    /**
     * Answers the stored callback with allow equal to whether every requested permission was
     * granted, without retaining the decision. It relies on the fields set in
     * onGeolocationPermissionsShowPrompt.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        var allPermissionsGranted = true
        for (isGranted in permissions.values) {
            if (!isGranted) {
                allPermissionsGranted = false
            }
        }

        locationCallback.invoke(locationOrigin, allPermissionsGranted, false)
    }

    /**
     * When any permission is denied, no download listener is attached and nothing asks again.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        var allPermissionsGranted = true
        for (isGranted in permissions.values) {
            if (!isGranted) {
                allPermissionsGranted = false
            }
        }

        if (allPermissionsGranted) {
            setupDownloadListener()
        }
    }

    /**
     * Order matters: the WebView is configured before the toolbar, and data is cleared before
     * onSetUpFinished, so any page a subclass loads there starts with empty history, cache and
     * cookies.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()

        WindowUtils.adjustResize(requireActivity())

        setupWebView()

        baseWebViewBinding.toolbar.apply {
            setViewModel(viewModel)
            setOnClickListenerLeftIcon { onLeftIconAction() }
            setOnClickListenerRightIcon { onRightIconAction() }
        }

        clearWebViewData()
        onSetUpFinished()

        // Listen for the keyboard opening and closing
        keyboardLayoutListener = KeyboardUtils.createKeyboardListener(baseWebViewBinding.root,
            { onKeyboardShown() },
            { onKeyboardHidden() }
        )
    }

    /**
     * runOnUiThread makes the load run on the main thread whatever thread calls this.
     */
    override fun initialize(context: Context, visitorInfoUrl: String, subscribeNewsLetter: Boolean) {
        this.url = visitorInfoUrl
        requireActivity().runOnUiThread {
            baseWebViewBinding.webView.loadUrl(url)
        }
    }

    override fun onPrivacyChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        // The URI fragment is removed here and appended again when the page is opened
        val fragment = WebLinkUtils.getUriFragment(url)
        url = url.replace(fragment!!, "")

        when (mobilePrivacyStatus) {
            // Unknown and opted-out states load the page directly. Opt-in goes through
            // requestIdentityThenOpen with this fragment passed as the SdkInitializer.
            MobilePrivacyStatus.UNKNOWN,
            MobilePrivacyStatus.OPT_OUT -> {
                requireActivity().runOnUiThread { baseWebViewBinding.webView.loadUrl(WebLinkUtils.concat(url, fragment)) }
            }
            MobilePrivacyStatus.OPT_IN -> {
                WebLinkUtils.requestIdentityThenOpen(requireActivity(), WebLinkUtils.concat(url, fragment), true, this)
            }
        }
    }

    /**
     * Reloads the stored URL, which lacks the fragment if onPrivacyChanged ran before.
     */
    override fun onPrivacyReset() {
        requireActivity().runOnUiThread {
            baseWebViewBinding.webView.loadUrl(url)
        }
    }

    /**
     * Reloads whatever URL was last stored, on the UI thread.
     */
    override fun refreshContent() {
        super.refreshContent()

        if (url != null) {
            requireActivity().runOnUiThread { baseWebViewBinding.webView.loadUrl(url) }
        }
    }

    /**
     * Does not load anything itself; the page is opened only when the privacy flow calls back into
     * this fragment.
     */
    protected open fun openUrl(url: String) {
        this.url = url
        aldiAnalytics.updatePrivacy(this)
    }

    /**
     * Cookie removal acts on the app-wide CookieManager, so it affects every WebView in the
     * process. clearCache(true) also removes disk files, and flush persists the cookie removal.
     */
    protected open fun clearWebViewData() {
        baseWebViewBinding!!.webView.clearHistory()
        baseWebViewBinding!!.webView.clearFormData()
        baseWebViewBinding!!.webView.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Paired with onResume so the keyboard listener is only attached while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        baseWebViewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        baseWebViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Reports each page URL to the optional handler on start, finish and navigation checks, and
     * runs pageLoadAction on finish and on render process loss. Exceptions from the action are
     * logged instead of propagating into WebView callbacks.
     */
    class BaseWebViewClient(private val requestHandler: RequestHandler?, private var pageLoadAction: Action) :
        WebViewClient() {

        private var handler = Handler(Looper.getMainLooper())

        /**
         * Contract for subclasses: rewrite outgoing requests, veto navigations and observe every
         * URL the page reaches.
         */
        interface RequestHandler {
            fun interceptRequest(request: WebResourceRequest?): WebResourceRequest?
            fun shouldOverrideUrl(url: String?): Boolean
            fun onPageUrl(url: String?)
        }

        /**
         * The handler sees the URL before the action runs, so onPageLoaded can rely on it.
         */
        override fun onPageFinished(view: WebView, url: String) {
            requestHandler?.onPageUrl(url)
            super.onPageFinished(view, url)
            try {
                pageLoadAction.run()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            requestHandler?.onPageUrl(url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * True cancels the WebView's own navigation. With no handler, or when the handler
         * declines, the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            requestHandler?.onPageUrl(request.url.toString())
            return if (requestHandler != null && requestHandler.shouldOverrideUrl(request.url.toString())) {
                true
            } else {
                false
            }
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            try {
                pageLoadAction.run()
            } catch (e: Exception) {
                Timber.d(e)
            }
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * With a handler, the request it returns replaces the original before the default
         * handling.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return if (requestHandler != null) {
                super.shouldInterceptRequest(view, requestHandler.interceptRequest(request))
            } else super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Must run before initViewFlipper, which reads the binding throughout setup.
     */
    override fun bindBinding(binding: WebViewBinding) {
        this.baseWebViewBinding = binding
    }

    /**
     * This fragment has no presenter; subclasses can override it.
     */
    override val presenter: BasePresenter<*, *>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_base_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
