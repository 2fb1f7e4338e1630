/*
 * Builds the request for registering through a social network login: the constructor copies the
 * social id, network, token, community account, e-mail and language, and turns the opt-in flags
 * plus the newsletter configuration into a list of PreferenceRequest entries. Two fixed
 * preferences come first; the rest depend on which newsletter options the configuration enables
 * and which opt-ins the user gave. Entries are only appended inside the constructor, so the list
 * is complete once construction ends, and only getEmail reads anything back.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import app.config.CustomerInfo;
import app.config.CustomerItem;
import configuration.ConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import favourite.store.PreferenceRequest;

import java.util.ArrayList;
import java.util.List;

public class SocialRegistrationRequest {
    
    /**
     * Source value given to every preference this class creates.
     */
    private static final String SOURCE = "social-login";
    
    @SerializedName("socialUid")
    @NonNull
    private String uid;
    
    @SerializedName("socialNetwork")
    @NonNull
    private String network;
    
    @SerializedName("socialAccessToken")
    @NonNull
    private String accessToken;
    
    @SerializedName("communityAccount")
    @NonNull
    private String communityAccount;
    
    @SerializedName("email")
    @NonNull
    private String email;

    @NonNull
    private CustomerInfo newsLetterConfig;

    @SerializedName("language")
    @NonNull
    private String language;

    /**
     * Starts empty and is filled only during construction, in the order of the branches below.
     */
    @SerializedName("preferences")
    @NonNull
    private List<PreferenceRequest> preferences = new ArrayList<>();
    
    public SocialRegistrationRequest(@NonNull String uid, @NonNull String network,
            @NonNull String accessToken, @NonNull String communityAccount,
            @NonNull String email, boolean optInNewsletter, boolean optInEmail, boolean optInSecondNewsletter,
            @NonNull String locale, @NonNull ConfigurationModel configurationModel, @NonNull String language) {
        this.uid = uid;
        this.network = network;
        this.accessToken = accessToken;
        this.communityAccount = communityAccount;
        this.email = email;
        // Every branch below first checks this for null, so a missing newsletter config leaves
        // only the two fixed preferences.
        this.newsLetterConfig = configurationModel.getNewsletterConfig();
        this.language = language;

        // These two entries are added for every registration, opted in, whatever the flags are.
        preferences.add(new PreferenceRequest("PEI000033", SOURCE, true, locale, false));
        preferences.add(new PreferenceRequest("PEI000038", SOURCE, true, locale, false));
        // Adds one entry per config item, only when the newsletter is enabled, the user opted in
        // and the item list passes CollectionUtils.isNotEmpty.
        if (newsLetterConfig != null && newsLetterConfig.isNewsletterEnabled() && optInNewsletter
                && CollectionUtils.isNotEmpty(newsLetterConfig.getItems())) {
            Stream.of(newsLetterConfig.getItems())
                  .forEach(item -> addNewsletterPreference(optInNewsletter, locale, item));
        }
        if (newsLetterConfig != null) {
            // Default opt-in comes first: its entry is added even when optInEmail is false;
            // otherwise the optional entry needs both isOptionalEnabled and optInEmail, so
            // optional enabled with optInEmail false adds nothing.
            if (newsLetterConfig.isDefaultOptedIn()) {
                preferences.add(new PreferenceRequest(CommonUtils.firstNonNull(newsLetterConfig.getCode(),
                        ""), SOURCE, true, locale, false));
            } else if (newsLetterConfig.isOptionalEnabled() && optInEmail) {
                preferences.add(new PreferenceRequest(CommonUtils.firstNonNull(newsLetterConfig.getCode(),
                        ""), SOURCE, optInEmail, locale, false));
            }
        }
        // Adds one entry per item again plus one with the config code; for example, 2 items with
        // both newsletters enabled, both opt-ins true, no default opt-in and optional off give 2
        // fixed + 2 + 2 + 1 = 7 entries.
        if (newsLetterConfig != null && newsLetterConfig.isSecondNewsletterEnabled()
                && optInSecondNewsletter && CollectionUtils.isNotEmpty(
                newsLetterConfig.getItems())) {
            Stream.of(newsLetterConfig.getItems())
                  .forEach(item -> addSecondNewsletterPreference(optInSecondNewsletter, locale, item));
            preferences.add(new PreferenceRequest(
                    CommonUtils.firstNonNull(newsLetterConfig.getCode(), ""), SOURCE, optInSecondNewsletter,
                    locale, false));
        }
    }

    /**
     * Called only when optInNewsletter is true, so both boolean arguments are true whenever this
     * runs.
     */
    private void addNewsletterPreference(boolean optInNewsletter, String locale, CustomerItem item) {
        preferences.add(new PreferenceRequest(item.getCode(),
                SOURCE,
                optInNewsletter,
                locale,
                optInNewsletter));
    }

    /**
     * Builds the entry the same way as addNewsletterPreference and is reached only when
     * optInSecondNewsletter is true.
     */
    private void addSecondNewsletterPreference(boolean optInNewsletter, String locale, CustomerItem item) {
        preferences.add(new PreferenceRequest(item.getCode(),
                SOURCE,
                optInNewsletter,
                locale,
                optInNewsletter));
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
