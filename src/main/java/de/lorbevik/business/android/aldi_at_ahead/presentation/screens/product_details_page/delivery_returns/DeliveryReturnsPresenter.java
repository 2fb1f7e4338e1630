/*
 * Builds delivery and returns HTML for the view. loadDeliveryInfo copies the dates onto the
 * injected DeliveryInfoMapper and calls the token interactor. A success result is turned into
 * markup by renderContent and shown. A failure goes to the base error handling with an empty-state
 * fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TokenInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import mapper.DeliveryInfoMapper;
import model.DeliveryInfo;

import javax.inject.Inject;

public class DeliveryReturnsPresenter extends BasePresenter<DeliveryReturnsView, TokenInteractor> {

    @Inject
    DeliveryReturnsPresenter(
            @NonNull DeliveryReturnsView view,
            @NonNull TokenInteractor interactor,
            @NonNull DeliveryInfoMapper dateFunction
    ) {
        super(view, interactor);
        this.dateParams = dateFunction;
    }
    DeliveryInfoMapper dateParams;

    String htmlOpen = "<HTML>";
    String htmlClose = "</HTML>";
    String lineBreak = "<br><br>";
    String bodyOpen = "<body>";
    String bodyClose = "</body>";

    private void renderContent(@NonNull DeliveryInfo delivery) {
        // The three values are joined with no separator, then come two line breaks and the
        // description, all inside HTML and body tags.
        final String htmlString = htmlOpen+bodyOpen+delivery.getDeliveryTime() + delivery.getSaleFrom() + delivery.getSaleTo() + lineBreak+delivery.getDescription()+bodyClose+htmlClose;
        applyToView(v -> renderHtml(htmlString, v));
    }
    public void loadDeliveryInfo(String fromDate, String toDate, String deliveryTimePeriod) {
        // These are set before loadToken, so the mapper passed as dateParams::map already holds
        // them when it is used.
        dateParams.fromDate = fromDate;
        dateParams.toDate = toDate;
        dateParams.deliveryTimePeriod = deliveryTimePeriod;
        interactor.loadToken(
                info -> renderContent(info),
                error -> onLoadError(error),
                dateParams::map
        );
    }

    private void showEmptyFallback() {
        applyToView(DeliveryReturnsPresenter::renderEmptyState);
    }

    private void onLoadError(Throwable error) throws Exception {
        // The base handler receives showEmptyFallback, which switches the view to
        // ContentState.EMPTY.
        handleErrorWithAction(error, this::showEmptyFallback);
    }

    private static void renderHtml(String html, DeliveryReturnsView view) {
        view.showDeliveryInfo(html);
    }

    private static void renderEmptyState(DeliveryReturnsView view) {
        view.renderState(ContentState.EMPTY);
    }
}
