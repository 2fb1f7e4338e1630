// Stand-in for the Adobe Mobile SDK's TargetProduct (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile.target;

public class TargetProduct {
    private final String id;
    private final String categoryId;

    public TargetProduct(String id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }
}
