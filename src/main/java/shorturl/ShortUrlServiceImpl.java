package shorturl;

import androidx.annotation.NonNull;

import app.repository.ShortUrlService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Fetches the short links of the requested products from the shop API. A missing list in the
 * answer is treated as no links.
 */
public class ShortUrlServiceImpl implements ShortUrlService {

    @NonNull
    private final ShortUrlDataSource dataSource;

    @Inject
    public ShortUrlServiceImpl(@NonNull ShortUrlDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public Single<List<ShortUrlModel>> getShortUrls(@NonNull ProductListRequest listingParameter) {
        return dataSource.getShortUrls(listingParameter)
                .map(urls -> urls == null ? new ArrayList<ShortUrlModel>() : urls);
    }
}
