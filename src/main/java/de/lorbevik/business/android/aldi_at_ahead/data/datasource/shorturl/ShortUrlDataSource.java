package de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import shorturl.ShortUrlModel;

/**
 * Shop API call that turns product codes into shareable short links, one per code, in the order of
 * the codes sent.
 */
public interface ShortUrlDataSource {

    @POST("product/shorturls")
    Single<List<ShortUrlModel>> getShortUrls(@Body ProductListRequest request);
}
