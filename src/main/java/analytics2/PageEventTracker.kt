/*
 * Builds page-view and asset-click context maps and passes them to AnalyticsTracker, while
 * remembering the last tracked page name and type. trackPageView sends its event first and only
 * then stores the page, so the next page view reports it as ev_previouspage. updatePageCategory
 * reads the same stored name and type, so its result reflects the latest trackPageView or
 * setPreviousPage call. Being a singleton object, this state is shared by every caller.
 */
package analytics2

object PageEventTracker {

    @JvmStatic
    var pageCategory: String = ""
        private set

    /**
     * Name of the last page given to trackPageView or setPreviousPage; empty before the first
     * call.
     */
    private var previousPage: String = ""

    /**
     * Type of the last page given to trackPageView; setPreviousPage leaves it unchanged.
     */
    private var lastPageType: String = ""

    @JvmStatic
    fun trackPageView(
        pageName: String,
        pageType: String,
        productAvailability: String?,
        language: String?,
        customerId: String?,
        isSignedIn: Boolean?,
        mboxId: String?
    ) {
        // Only an exact, case-sensitive "PDP" adds the prefix, so pageName "123" gives
        // "Product_123"; the PDP block below matches case-insensitively, so "pdp" gets the SKU
        // fields but keeps the bare page name.
        val pageEventName = if ("PDP" == pageType) {
            String.format("%s%s", "Product_", pageName)
        } else {
            pageName
        }
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("ev_pagename", pageEventName)
                // Read before the update at the end of the method, so this is the page from the
                // previous call.
                put("ev_previouspage", previousPage)
                put("ev_pagetype", pageType)
                // A null language falls back to "hu"; an empty string is sent as it is.
                language?.apply {
                    put("ev_language", this)
                } ?: put("ev_language", "hu")
                put("ev_customerid", customerId)
                if (isSignedIn != null && true == isSignedIn) {
                    put("ev_loginstatus", "LoggedIn")
                } else {
                    put("ev_loginstatus", "")
                }
                put("ev_country", "hu")
                put("e_pageview", "1")
                // Null, empty or whitespace-only ids are left out instead of being sent blank.
                mboxId?.takeIf { it.trim().isNotEmpty() }?.also {
                    put("ev_mboxId", it)
                }
                if ("PDP".equals(pageType, true)) {
                    // For pageName "123", ev_sku, ev_dropship and both product slots become
                    // "hu_123", so &&products is ";hu_123;;;hu_123".
                    val pageNameWithPrefix = pageName.withHuPrefix()
                    put("ev_sku", pageName.withHuPrefix())

                    put("m_prodView", "1")
                    put("&&products", String.format(";%s;;;%s", pageNameWithPrefix, pageName.withHuPrefix()))
                    put("ev_dropship", pageName.withHuPrefix())
                }

                productAvailability?.apply {
                    put("ev_product_availability", this)
                }
            }

            trackState("e_pageview", contextData)

            // Stored after the event is sent, and as the raw pageName rather than the
            // Product_-prefixed event name.
            previousPage = pageName
            lastPageType = pageType
        }
    }

    fun trackAssetClick(trackedId: String?, componentType: String, pageName: String, targetScreen: String) {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                // A null id is sent as an empty string, so the key is always present.
                put("ev_assetid", trackedId ?: "")
                put("ev_assetcomponenttype", componentType)
                put("ev_pagename", pageName)
                put("ev_assettarget", targetScreen)
                put("e_asset_click", "1")
            }

            trackState("e_asset_click", contextData)
        }
    }

    /**
     * Same event as trackAssetClick, but it carries a file reference where that one carries the
     * page name.
     */
    @JvmStatic
    fun trackAssetClickWithFile(
        trackedId: String?,
        componentType: String,
        fileReference: String?,
        targetScreen: String
    ) {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("ev_assetid", trackedId ?: "")
                put("ev_assetcomponenttype", componentType)
                put("ev_assetfilereference", fileReference ?: "")
                put("ev_assettarget", targetScreen)
                put("e_asset_click", "1")
            }

            trackState("e_asset_click", contextData)
        }
    }

    @JvmStatic
    fun updatePageCategory() {
        // Type is checked before name, so a PDP page named "Walkthrough_Page_1" gives
        // "product_detail_page". After only setPreviousPage, lastPageType still holds the earlier
        // type. A previous page "Walkthrough_Page_2" of type "X" gives "Homescreen".
        pageCategory = when {
            lastPageType == "PDP" -> "product_detail_page"
            lastPageType == "RDP" -> "recipe_detail_page"
            previousPage.startsWith("Walkthrough_Page_") -> "Homescreen"
            else -> previousPage
        }
    }

    /**
     * Changes the page reported as ev_previouspage on the next page view and the one used by
     * updatePageCategory, without touching lastPageType.
     */
    @JvmStatic
    fun setPreviousPage(previousPage: String){
        this.previousPage = previousPage
    }

    // Prefixes a code with the "hu" market code.
    private fun String.withHuPrefix(): String = String.format("%s_%s", "hu", this)

}
