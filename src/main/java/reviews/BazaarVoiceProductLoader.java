/*
 * Turns a query string, a sort choice, a page size and an offset into a Bazaarvoice reviews
 * request. The request runs synchronously inside a Single, and the response is converted into the
 * app's ProductSearchResult of Review objects. loadProducts builds the request, addSort adds at
 * most one sort key, and map copies each review and its photos, turning null numbers into 0. The
 * only state is the injected conversations client, which every call shares.
 */
package reviews;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.Photo;
import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.ReviewResponse;
import com.bazaarvoice.bvandroidsdk.ReviewsRequest;
import com.bazaarvoice.bvandroidsdk.SortOrder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption;

import app.contract.ProductLoader;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import review.Review;
import search.ProductSearchResult;

/**
 * Loads a page of the published reviews of one product through the Bazaarvoice conversations
 * client. The call runs when the Single is subscribed, on the subscribing thread.
 */
public class BazaarVoiceProductLoader implements ProductLoader {

    @NonNull
    private final BVConversationsClient client;

    public BazaarVoiceProductLoader(@NonNull BVConversationsClient client) {
        this.client = client;
    }

    /**
     * The caller (ReviewRepositoryImpl.getReviews) passes the page size third and the offset of
     * the page fourth.
     */
    @Override
    public Single<ProductSearchResult> loadProducts(@NonNull String query, SortingOption sortingOption, int limit, int offset) {
        // fromCallable defers the blocking loadSync call until subscription and turns any
        // exception thrown inside into an error of the Single instead of throwing at call time.
        return Single.fromCallable(() -> {
            // Limit and offset go straight into the request, so offset 20 with limit 10 asks for
            // the reviews after the first twenty, at most ten of them.
            ReviewsRequest.Builder builder = new ReviewsRequest.Builder(query, limit, offset);
            addSort(builder, sortingOption);
            return map(client.prepareCall(builder.build()).loadSync());
        });
    }

    /** DEFAULT (and no option) leaves the order to the service. */
    private static void addSort(@NonNull ReviewsRequest.Builder builder, SortingOption sortingOption) {
        if (sortingOption == null) {
            return;
        }
        switch (sortingOption) {
            case MOST_RECENT:
                builder.addSort(ReviewOptions.Sort.SubmissionTime, SortOrder.DESC);
                break;
            case MOST_HELPFUL:
                builder.addSort(ReviewOptions.Sort.Helpfulness, SortOrder.DESC);
                break;
            case DESCENDANT_RATING:
                builder.addSort(ReviewOptions.Sort.Rating, SortOrder.DESC);
                break;
            case ASCENDANT_RATING:
                builder.addSort(ReviewOptions.Sort.Rating, SortOrder.ASC);
                break;
            default:
                break;
        }
    }

    @NonNull
    private static ProductSearchResult map(@NonNull ReviewResponse response) {
        List<Review> reviews = new ArrayList<>();
        for (com.bazaarvoice.bvandroidsdk.Review review : response.getResults()) {
            Integer rating = review.getRating();
            List<PhotoItem> photos = new ArrayList<>();
            for (Photo photo : review.getPhotos()) {
                // A photo without content still gets a PhotoItem, with a Source whose url is null,
                // so every photo of the review keeps an entry in the list.
                String url = photo.getContent() == null ? null : photo.getContent().getNormalUrl();
                photos.add(new PhotoItem(new PhotoItem.Details(photo.getCaption(), new PhotoItem.Source(url))));
            }
            reviews.add(new Review(review.getId(), rating == null ? 0 : rating, review.getTitle(),
                    review.getReviewText(), review.getUserNickname(), review.getSubmissionTime(),
                    intOrZero(review.getTotalPositiveFeedbackCount()),
                    intOrZero(review.getTotalNegativeFeedbackCount()), photos));
        }
        // The page figures come from the response, not from the request, so an offset, limit or
        // total the response leaves null reads as 0.
        return new ProductSearchResult(intOrZero(response.getOffset()), intOrZero(response.getLimit()),
                intOrZero(response.getTotalResults()), reviews);
    }

    private static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }
}
