package mappers;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import configuration.ConfigurationModel;
import settings.model.FeatureFlags;

/**
 * Builds the switches of the entry (login) screen from the app configuration and the four social
 * sign-in flags. A social sign-in is offered only while accounts are live in the configuration.
 */
public class LoginMapper {

    @Inject
    public LoginMapper() {
    }

    /**
     * FeatureFlags takes notify, analytics, tracking and ads first; see its constructor.
     * notify: registration is live; analytics: the configuration asks for a tracking prompt;
     * tracking/ads/biometric/offline: Facebook/Google/Apple/Twitter sign-in offered;
     * dark: accounts live; sync: shop live; beta: checkout live; locale: loyalty live;
     * cache: chatbot shown.
     */
    @NonNull
    public FeatureFlags map(@NonNull ConfigurationModel config, boolean facebookEnabled,
                            boolean googleEnabled, boolean appleEnabled, boolean twitterEnabled) {
        boolean accountLive = config.isAccountLive();
        return new FeatureFlags(
                config.isRegistrationLive(),
                config.isFeatureEnabled(),
                accountLive && facebookEnabled,
                accountLive && googleEnabled,
                accountLive && appleEnabled,
                accountLive && twitterEnabled,
                accountLive,
                config.isShopLive(),
                config.isCheckoutLive(),
                config.isLoyaltyLive(),
                config.getShowChatbot());
    }
}
