/*
 * Sends search-related analytics events through AnalyticsTracker, one action per method. Each
 * method asks for a fresh context-data map and sets a flag key, named the same as the action, to
 * "1". It then adds the event's details as string values and passes the action and map to
 * trackAction. The object holds no state, so the methods can be called in any order. The four
 * methods marked @JvmStatic can also be called from Java as static methods.
 */
package analytics2

object SearchTracking {

    @JvmStatic
    fun trackInternalSearchRecipes(searchTerm: String?, countResult: Int) {
        // run makes AnalyticsTracker the receiver, so trackAction and newContextData inside the
        // block resolve on it.
        AnalyticsTracker.run {
            trackAction(
                action = "e_internal_searches",
                contextData = newContextData().apply {
                    this["e_internal_searches"] = "1"

                    // searchTerm may be null and is put into the map as it is; how a null value is
                    // sent is left to the context-data map.
                    this["ev_internalsearchterm"] = searchTerm

                    // Counts are sent as decimal text, for example 12 results become "12".
                    this["ev_internalsearchresultsrecipes"] = countResult.toString()
                }
            )
        }
    }

    @JvmStatic
    fun trackShowAllRecipes(countResult: Int) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_internal_search_show_all_recipes",
                contextData = newContextData().apply {
                    this["e_internal_search_show_all_recipes"] = "1"

                    this["ev_internalsearchresultsrecipes"] = countResult.toString()
                }
            )
        }
    }

    @JvmStatic
    fun trackNullSearch(screen: String, searchTerm: String?) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_null_searches",
                contextData = newContextData().apply {
                    this["e_null_searches"] = "1"

                    // The null-search event carries the term and the screen name, but no result
                    // count.
                    this["ev_internalsearchterm"] = searchTerm

                    this["ev_pagename"] = screen

                }
            )
        }
    }

    @JvmStatic
    fun trackProductResultClicked(code: String, position: Int) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_search_result_clicked",
                contextData = newContextData().apply {
                    this["e_search_result_clicked"] = "1"

                    // position is zero-based and reported one-based, so the first row (position 0)
                    // is sent as "1".
                    this["ev_internalsearchtermposition"] = (position + 1).toString()

                    // The value is a semicolon, a fixed prefix, an underscore and the code, so
                    // code "123" gives ";hu_123".
                    this["&&products"] = ";" + String.format("%s_%s", "hu", code)
                }
            )
        }
    }

    fun trackButtonLinkClick(buttonName: String?) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_button_link_click",
                contextData = newContextData().apply {
                    this["e_button_link_click"] = "1"

                    this["ev_buttonlinkname"] = buttonName

                }
            )
        }
    }

    /**
     * Shares the e_internal_searches action with the recipe and store searches; only the
     * result-count key, here ev_internalsearchresultsproducts, tells the three apart.
     */
    fun trackInternalSearchProducts(
        searchTerm: String,
        countResult: Int
    ) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_internal_searches",
                contextData = newContextData().apply {
                    this["e_internal_searches"] = "1"

                    this["ev_internalsearchterm"] = searchTerm

                    this["ev_internalsearchresultsproducts"] = countResult.toString()
                }
            )
        }
    }

    fun trackShowAllProducts(countResult: Int) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_internal_search_show_all_product",
                contextData = newContextData().apply {
                    this["e_internal_search_show_all_product"] = "1"

                    this["ev_internalsearchresultsproducts"] = countResult.toString()
                }
            )
        }

    }

    fun trackErrorMessage(errorList: String) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_error_message",
                contextData = newContextData().apply {
                    this["e_error_message"] = "1"

                    // The whole error list goes as one string, and the component is always
                    // reported as "search".
                    this["m_error_list"] = errorList

                    this["ev_error_component"] = "search"

                }
            )
        }
    }

    /**
     * Store variant of the internal search event; its count goes under
     * ev_internalsearchresultsstores.
     */
    fun trackInternalSearchStores(searchTerm: String, countResult: Int) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_internal_searches",

                contextData = newContextData().apply {
                    this["e_internal_searches"] = "1"

                    this["ev_internalsearchterm"] = searchTerm

                    this["ev_internalsearchresultsstores"] = countResult.toString()
                }
            )
        }

    }

    /**
     * Pairs with trackInternalSearchStores and uses the same stores count key.
     */
    fun trackShowAllStores(countResult: Int) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_internal_search_show_all_stores",

                contextData = newContextData().apply {
                    this["e_internal_search_show_all_stores"] = "1"

                    this["ev_internalsearchresultsstores"] = countResult.toString()
                }
            )
        }
    }

    fun trackStoreResultClicked(position: Int, storeName: String, storeStockIndicator: String) {
        AnalyticsTracker.run {
            trackAction(
                action = "e_search_result_clicked",
                contextData = newContextData().apply {
                    this["e_search_result_clicked"] = "1"

                    // Same one-based numbering as trackProductResultClicked, so position 4 is sent
                    // as "5".
                    this["ev_internalsearchtermposition"] = (position + 1).toString()

                    // The store is described by its name and stock indicator, with no &&products
                    // entry.
                    this["ev_store_info"] = storeName

                    this["ev_store_stock_indicator"] = storeStockIndicator
                }
            )
        }
    }

}
