/*
 * Holds the input for loading tiles: a list of tile references and the navigation screen, both
 * fixed at construction, plus an optional CRM key, category id and product id set afterwards
 * through setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import app.model.ItemRef;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;

import java.util.List;

public class TilesRequest {

    /**
     * final fixes which list this object refers to, but the list itself stays the caller's and can
     * still change.
     */
    @NonNull
    final List<ItemRef> tilesList;

    @NonNull
    final NavigationScreen screen;

    /**
     * crmPK and categoryId start as empty strings while productId starts null, so callers that
     * skip the setters get different defaults for each.
     */
    private String crmPK = "";

    private String categoryId = "";

    private String productId;

    public TilesRequest(@NonNull List<ItemRef> tilesList, @NonNull NavigationScreen screen) {
        this.tilesList = tilesList;
        this.screen = screen;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @NonNull
    public String getCrmPK() {
        return crmPK;
    }

    public String getProductId() {
        return productId;
    }

    @NonNull
    public List<ItemRef> getTilesList() {
        return tilesList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCrmPK(@NonNull String crmPK) {
        this.crmPK = crmPK;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
