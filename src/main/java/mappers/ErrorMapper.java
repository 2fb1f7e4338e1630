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
     * Turns a social sign-in response into the link details the entry screen reads: code and
     * title become the primary and secondary labels, the image URL stays, the subtitle becomes
     * the link URL and availability the first badge flag; the other flags stay off.
     */
    @NonNull
    public PageLink mapToPageLink(@NonNull ProductInfo response) {
        return new PageLink(response.getCode(), response.getTitle(), response.getImageUrl(),
                response.getSubtitle(), response.isAvailable(), false, false, false);
    }
}
