package app.config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Build settings of the HU flavour. The backend root comes from the system property
 * "backend.url" (default http://127.0.0.1:8089/, the backend stand-in); the shop API lies under
 * "mabe/api/v2/" of it. No service keys ship with this build: the SDK keys below are placeholders.
 */
public final class BuildConfig {

    /** Read on each call, so a backend started later in the same process is the one used. */
    private static String backendRoot() {
        return withSlash(System.getProperty("backend.url", "http://127.0.0.1:8089/"));
    }

    public static final BuildConfig instance = new BuildConfig();

    private BuildConfig() {
    }

    public static BuildConfig getInstance() {
        return instance;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /** Base URL of the shop API (Retrofit). */
    public String getBASE_URL() {
        return backendRoot() + "mabe/api/v2/";
    }

    /** One of the BuildEnvironment names. */
    public String getBUILD_TYPE() {
        return "PROD";
    }

    public String getBuildType() {
        return getBUILD_TYPE();
    }

    /** Root of the web pages (checkout and the like). */
    public String getWebviewBaseUrl() {
        return backendRoot();
    }

    public String getAppCenterAppId() {
        return "placeholder-app-center-app-id";
    }

    public String getTwitterConsumerKey() {
        return "placeholder-twitter-consumer-key";
    }

    public String getTwitterConsumerSecret() {
        return "placeholder-twitter-consumer-secret";
    }

    /** The application reads this one Base64-encoded. */
    public String getGooglePlacesKey() {
        return Base64.getEncoder().encodeToString(
                "placeholder-places-key".getBytes(StandardCharsets.UTF_8));
    }

    public String getOnetrustAppId() {
        return "placeholder-onetrust-app-id";
    }

    public String getAdobeCampaignClassicKey() {
        return "placeholder-adobe-app-id";
    }

    /** Passkey of the review service. */
    public String getServiceApiKey() {
        return "placeholder-review-passkey";
    }
}
