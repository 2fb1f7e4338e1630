// Stand-in for the Adobe Mobile SDK's TargetOrder (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile.target;

import java.util.List;

public class TargetOrder {
    private final String id;
    private final double total;
    private final List<String> purchasedProductIds;

    public TargetOrder(String id, double total, List<String> purchasedProductIds) {
        this.id = id;
        this.total = total;
        this.purchasedProductIds = purchasedProductIds;
    }
}
