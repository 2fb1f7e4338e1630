package mappers;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.product.ProductInfo;
import settings.model.PageLink;

/**
 * Maps the response of a social sign-in or social registration request for the sign-in screens.
 * The response passes through unchanged: errors of these requests are mapped by the interactors
 * (RegistrationError), and the screens' success callbacks read what they need from the response.
 */
public class ErrorMapper {

    @Inject
    public ErrorMapper() {
    }

    @NonNull
    public ProductInfo map(@NonNull ProductInfo response) {
        return response;
    }

    /**
     * Turns a social sign-in response (title: the user id, image URL: the network, subtitle: the
     * social access token, available: the account is linked and signed in) into the link details
     * the entry screen reads. The user id and the token are the primary and secondary labels: a
     * linked account (first flag) signs in with them. Otherwise SocialLoginActivity completes the
     * sign-in: an account that the user id names is linked by its password (third flag), without
     * one the e-mail step asks for the e-mail (second flag). The link URL is the entry screen's
     * social uid; the token stands until it is set.
     */
    @NonNull
    public PageLink mapToPageLink(@NonNull ProductInfo response) {
        boolean linked = response.isAvailable();
        boolean hasAccount = !response.getTitle().isEmpty();
        return new PageLink(response.getTitle(), response.getSubtitle(), response.getImageUrl(),
                response.getSubtitle(), linked, !linked && !hasAccount, !linked && hasAccount, false);
    }
}
