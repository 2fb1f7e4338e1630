/*
 * Joins the filter strings with commas into one value and sends it with a filter flag as a single
 * action through AnalyticsTracker. For example, ["a", "b"] is sent as "a,b".
 */
package analytics2

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

object SearchFilterTracker {
    @JvmStatic
    fun trackSearchFilters(filters: List<String?>) {
        val searchFilters = Stream.of(filters).collect(Collectors.joining(","))

        val contextData: MutableMap<String, String?> = AnalyticsTracker.newContextData()
        contextData["e_internal_search_filter"] = "1"
        contextData["ev_internalsearchtermfilter"] = searchFilters
        AnalyticsTracker.trackAction("e_internal_search_filter", contextData)
    }
}
