/*
 * Builds one analytics context-data map per list event and sends it with
 * AnalyticsTracker.trackAction, under the same key that the method also sets to "1". Each method
 * starts from a fresh map from newContextData, so no state is shared between calls. Product codes
 * pass through buildCodeKey, and product events write that key twice into "&&products", separated
 * by ";;;". Free-text events null the product fields and fill "ev_freetext_item" instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import analytics2.AnalyticsTracker

object MyListAnalytics {

    @JvmStatic
    fun trackAddToList(searchTerm: String, position: Int, productCode: String, freeTextItem: String) {
        val data = AnalyticsTracker.newContextData()
        val keyCode = buildCodeKey(productCode)
        data["ev_internalsearchterm"] = searchTerm
        data["ev_internalsearchtermposition"] = position.toString()
        // A product is reported only when no free text was given and a code exists. For example,
        // code "4711" with empty free text gives "&&products" = ";hu_4711;;;hu_4711", while any
        // non-empty free text clears both product fields.
        if (freeTextItem.isNullOrEmpty() && !productCode.isNullOrEmpty()) {
            data["ev_sku"] = ""
            data["&&products"] = String.format(";%s;;;%s", keyCode, buildCodeKey(productCode))
        } else {
            data["ev_sku"] = null
            data["&&products"] = null
        }
        data["e_add_product_to_wishlist"] = "1"
        data["ev_pagename"] = ""
        data["ev_listType"] = "myList:Search"
        data["ev_freetext_item"] = freeTextItem
        AnalyticsTracker.trackAction("e_add_product_to_wishlist", data)
    }

    @JvmStatic
    fun trackRemoveFromList(productCode: String, screenName: String) {
        val data = AnalyticsTracker.newContextData()
        // An empty code nulls both product fields; any other code gets the same "&&products"
        // layout that trackAddToList builds.
        if (productCode.isNullOrEmpty()) {
            data["ev_sku"] = null
            data["&&products"] = null
        } else {
            data["ev_sku"] = ""
            data["&&products"] = String.format(";%s;;;%s", buildCodeKey(productCode), buildCodeKey(productCode))
        }
        data["e_remove_product_from_wishlist"] = "1"
        // The list type comes from the caller here, whereas trackAddToList always sends
        // "myList:Search".
        data["ev_listType"] = screenName
        AnalyticsTracker.trackAction("e_remove_product_from_wishlist", data)
    }

    fun trackFreeTextReadded(freetextName: String) {
        val data = AnalyticsTracker.newContextData()
        data["ev_sku"] = null
        data["&&products"] = null
        data["ev_freetext_item"] = freetextName
        data["e_item_readded"] = "1"
        AnalyticsTracker.trackAction("e_item_readded", data)
    }

    fun trackFreeTextRemoved(freetextName: String) {
        val data = AnalyticsTracker.newContextData()
        data["ev_sku"] = null
        data["&&products"] = null
        data["ev_freetext_item"] = freetextName
        data["e_remove_product_from_wishlist"] = "1"
        AnalyticsTracker.trackAction("e_remove_product_from_wishlist", data)
    }

    fun trackProductReadded(productCode: String) {
        val data = AnalyticsTracker.newContextData()
        val keyCode = buildCodeKey(productCode)
        data["ev_sku"] = null
        // Unlike the other product events, "ev_sku" stays null here even though "&&products" is
        // filled.
        data["&&products"] = String.format(";%s;;;%s", keyCode, buildCodeKey(productCode))
        data["ev_freetext_item"] = null
        data["e_item_readded"] = "1"
        AnalyticsTracker.trackAction("e_item_readded", data)
    }

    fun trackSocialShare(channelName: String) {
        val data = AnalyticsTracker.newContextData()
        data["ev_social_ch_shared"] = channelName
        data["e_social_ch_shared"] = "1"
        AnalyticsTracker.trackAction("e_social_ch_shared", data)
    }

    fun trackRemoveAll() {
        val data = AnalyticsTracker.newContextData()
        data["e_remove_all"] = "1"
        AnalyticsTracker.trackAction("e_remove_all", data)
    }

    /**
     * Prefixes the code with "hu_", so "123" becomes "hu_123" and an empty code yields "hu_".
     */
    private fun buildCodeKey(oldCode: String): String {
        return String.format("%s_%s", "hu", oldCode)
    }

}
