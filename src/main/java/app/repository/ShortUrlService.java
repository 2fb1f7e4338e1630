/*
 * Fetches short URLs for a non-null ProductListRequest, emitting the whole ShortUrlModel list
 * once.
 */
package app.repository;

import androidx.annotation.NonNull;

import shorturl.ShortUrlModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

import java.util.List;
import io.reactivex.Single;

public interface ShortUrlService {

    @NonNull
    Single<List<ShortUrlModel>> getShortUrls(@NonNull ProductListRequest listingParameter);
}
