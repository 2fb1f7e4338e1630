package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.webkit.WebViewCompat;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;

import de.lorbevik.business.android.aldi_hu.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import view.SdkInitializer;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Helper class to handle web links.
 */
public class WebLinkUtils {

    /**
     * Built by prepareCustomTabs and then reused, so the Chrome package and URL data that one
     * launch sets on its intent remain for the next launch.
     */
    private static CustomTabsIntent customTabsIntent;
    /**
     * Adapts openUrlByMode to SdkInitializer, so the Identity callback can choose the browser or a
     * custom tab by its flag.
     */
    private static final SdkInitializer urlOpener = WebLinkUtils::openUrlByMode;

    /**
     * Initialize the shared custom tabs intent.
     *
     * @param context the context
     */
    public static void prepareCustomTabs(@NonNull Context context) {
        // The close icon is decoded from a resource id. If decoding returns null, a circular
        // bitmap made from the same id is used instead. Sharing is on here, unlike in
        // openUrlInCustomTab.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), 2131231350);
        Bitmap circularBitmap = ImageUtils.createCircleBitmap(context, 2131231350);

        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.midBlue))
                .build();

        customTabsIntent = new CustomTabsIntent.Builder().setDefaultColorSchemeParams(params)
                .setCloseButtonIcon(bm != null ? bm : circularBitmap)
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setUrlBarHidingEnabled(true)
                .setStartAnimations(context, R.anim.slide_up, 0)
                .setExitAnimations(context, 0, R.anim.slide_down)
                .build();
    }

    /**
     * Returns the fragment with a leading #, so a URL ending in #top gives #top. A missing or
     * empty fragment, or a URI syntax error, yields an empty string.
     */
    public static String getUriFragment(String url) {
        String uriFragment = "";
        try {
            URI uri = new URI(url);
            String fragment = uri.getFragment();
            if (fragment != null && !fragment.equals("")) {
                uriFragment = String.format("%s%s", "#", fragment);
            }
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        return uriFragment;
    }


    public static ContentValues createWarrantyValues() {
        // The title is Warranty_ followed by the current local time as yyyyMMdd_HHmmss; TITLE is
        // the only value set.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "Warranty_" + timeStamp;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageFileName);

        return values;
    }

    /**
     * Plain join with no handling of slashes; a null argument becomes the text null through
     * String.format.
     */
    public static String concat(String baseUrl, String url) {
        return String.format("%s%s", baseUrl, url);
    }

    private static void openUrlByMode(Context context, String url, boolean isInBrowser) {
        if (isInBrowser) {
            openUrlInBrowser(context, url);
        } else {
            openUrlWithCustomTabs(context, url);
        }
    }

    /**
     * Maps a chooser result to upload URIs. It returns null when the result is not RESULT_OK.
     * Otherwise it returns the picked content's URI when the data carries one, else the camera
     * URI, else null.
     */
    public static Uri[] getFileChooserUris(ActivityResult result, Uri cameraImageUri) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();

        if (resultCode != Activity.RESULT_OK) {
            return null;
        }

        if (data != null && data.getDataString() != null) {
            return new Uri[]{Uri.parse(data.getDataString())};
        }

        if (cameraImageUri != null) {
            return new Uri[]{cameraImageUri};
        }

        return null;
    }

    public static Intent createFileChooserIntent(FragmentActivity activity,
                                                 WebChromeClient.FileChooserParams fileChooserParams,
                                                 Uri cameraImageUri) {

        Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        List<Intent> extraIntents = new ArrayList<>();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        PackageManager packageManager = activity.getPackageManager();

        List<ResolveInfo> listCam;
        // Android 13 and later need the flags wrapped in ResolveInfoFlags; older versions use the
        // int overload. Both pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listCam = packageManager.queryIntentActivities(takePictureIntent, PackageManager.ResolveInfoFlags.of(0));
        } else {
            listCam = packageManager.queryIntentActivities(takePictureIntent, 0);
        }

        // Builds one capture intent per camera activity. With no camera apps, the chooser still
        // offers the gallery pick and the content picker.
        for (ResolveInfo info : listCam) {
            final String packageName = info.activityInfo.packageName;
            // Each camera entry starts from the WebView's own chooser intent. It is then pinned to
            // that camera activity, switched to image capture and told to write to cameraImageUri.
            final Intent intent = fileChooserParams.createIntent();

            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.setPackage(packageName);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            extraIntents.add(intent);
        }

        // Accepts any MIME type, so this entry can return files that are not images.
        Intent contentGalleryIntent = new Intent();
        contentGalleryIntent.setType("*/*");
        contentGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        extraIntents.add(contentGalleryIntent);

        // Chooser for picking an image, offering the camera apps and the
        // content picker as additional options.
        Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "");
        // EXTRA_INITIAL_INTENTS takes a Parcelable array, so the list is converted before it is
        // attached.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[0]));

        return chooserIntent;
    }

    /**
     * Builds a fresh custom tab with sharing off instead of using the shared intent, so its Chrome
     * choice does not carry over to other launches. An invalid URL does nothing. If no activity
     * can launch the tab, the plain browser path is tried.
     */
    public static void openUrlInCustomTab(@NonNull Context context, @NonNull String url) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_close_white);
        Bitmap circularBitmap = ImageUtils.createCircleBitmap(context, R.drawable.icon_close_white);

        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.midBlue))
                .build();

        CustomTabsIntent intent = new CustomTabsIntent.Builder().setDefaultColorSchemeParams(params)
                .setCloseButtonIcon(bm != null ? bm : circularBitmap)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setUrlBarHidingEnabled(true)
                .setStartAnimations(context, R.anim.slide_up, 0)
                .setExitAnimations(context, 0, R.anim.slide_down)
                .build();

        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }
        if (URLUtil.isValidUrl(url)) {
            try {
                preferChromePackage(context, url, intent.intent);
                // When no handler belonged to Chrome, the package is still forced to Chrome. If
                // Chrome cannot take the intent, the ActivityNotFoundException branch opens the
                // browser.
                if (intent.intent.getPackage() == null) {
                    intent.intent.setPackage("com.android.chrome");
                }
                intent.launchUrl(context, Uri.parse(url));

            } catch (ActivityNotFoundException ex) {
                openUrlInBrowser(context, url);
            }
        }
    }

    public static void openUrlInBrowser(@NonNull Context context, @NonNull String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }
        if (URLUtil.isValidUrl(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);

            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "There is not a browser to open the link.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles scheme and validity like openUrlInBrowser, but launches through the shared custom
     * tabs intent and builds it first when absent. That build must come before
     * preferChromePackage, which reads customTabsIntent.intent.
     */
    public static void openUrlWithCustomTabs(@NonNull Context context, @NonNull String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }
        if (URLUtil.isValidUrl(url)) {
            try {
                if (customTabsIntent == null) {
                    prepareCustomTabs(context);
                }
                preferChromePackage(context, url);
                if (WebLinkUtils.customTabsIntent.intent.getPackage() == null) {
                    WebLinkUtils.customTabsIntent.intent.setPackage("com.android.chrome");
                }
                WebLinkUtils.customTabsIntent.launchUrl(context, Uri.parse(url));

            } catch (ActivityNotFoundException ex) {
                openUrlInBrowser(context, url);
            }
        }
    }

    /**
     * Other links show a web page dialog and open in the external browser on confirmation; a null
     * context skips the dialog. Cooperation links get visitor info appended and then open in the
     * browser, because the flag passed is true.
     */
    public static void openUrlOrDialog(Context context, @NonNull String url, boolean isCooperationShop) {
        if (!isCooperationShop) {
            if (context != null) {
                DialogFactory.INSTANCE.createWebPageDialog(context, () -> openUrlFallback(context, url)).show();
            }
        } else {
            fetchIdentityThenNotify(context, urlOpener, url, true);
        }
    }

    /**
     * Other links open directly in a custom tab. Cooperation links go through the Identity call
     * first and then open in a custom tab through urlOpener with isInBrowser false.
     */
    public static void openUrlWithIdentity(@NonNull Context context, @NonNull String url, boolean isCooperationShop) {
        if (!isCooperationShop) {
            openUrlWithCustomTabs(context, url);
        } else {
            fetchIdentityThenNotify(context, urlOpener, url, false);
        }
    }

    /**
     * A null WebView package from WebViewCompat counts as unavailable.
     */
    public static boolean isWebViewAvailable(Context context) {
        return WebViewCompat.getCurrentWebViewPackage(context) != null;
    }

    private static void openUrlFallback(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    /**
     * Reads the shared intent, so customTabsIntent must already be built; openUrlWithCustomTabs
     * builds it before calling.
     */
    public static void preferChromePackage(Context context, String url) {
        preferChromePackage(context, url, customTabsIntent.intent);
    }

    /**
     * Sets the URL as the intent's data and queries every activity that can handle it with
     * MATCH_ALL. If one of them belongs to Chrome, the package is pinned to Chrome. Otherwise the
     * package is left as it was, and callers check it afterwards.
     */
    private static void preferChromePackage(Context context, String url, Intent target) {
        target.setData(Uri.parse(url));

        List<ResolveInfo> activities;
        PackageManager packageManager = context.getPackageManager();

        if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
            activities = packageManager.queryIntentActivities(
                    target,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL)
            );
        } else {
            activities = packageManager.queryIntentActivities(
                    target,
                    PackageManager.MATCH_ALL
            );
        }

        for (ResolveInfo info : activities) {
            if (TextUtils.equals(info.activityInfo.packageName, "com.android.chrome")) {
                target.setPackage("com.android.chrome");
                return;
            }
        }
    }

    private WebLinkUtils() {
    }

    public static void requestIdentityThenOpen(Context context, @NonNull String url, boolean isInBrowser, SdkInitializer callback) {
        fetchIdentityThenNotify(context, callback, url, isInBrowser);
    }

    /**
     * Both outcomes call back with the same context and flag; on success, the URL with visitor
     * info appended replaces the original. A null callback means the request is made with no
     * follow-up.
     */
    private static void fetchIdentityThenNotify(Context context, SdkInitializer callback, String url,
                                                boolean isInBrowser) {
        // On failure the original url is used.
        Identity.appendVisitorInfoForURL(url, new AdobeCallbackWithError<String>() {
            @Override
            public void fail(AdobeError adobeError) {
                if (callback != null) {
                    callback.initialize(context, url, isInBrowser);
                }
            }

            @Override
            public void call(String url) {
                if (callback != null) {
                    callback.initialize(context, url, isInBrowser);
                }
            }
        });
    }
}
