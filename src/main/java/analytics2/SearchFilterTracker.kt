package analytics2

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

object SearchFilterTracker {
    @JvmStatic
    fun trackSearchFilters(filters: List<String?>) {
        // The cast lets a null result through as the filter value; any non-String result would
        // throw ClassCastException.
        val searchFilters = Stream.of(filters).collect(Collectors.joining(","))

        val contextData: MutableMap<String, String?> = AnalyticsTracker.newContextData()
        contextData["e_internal_search_filter"] = "1"
        contextData["ev_internalsearchtermfilter"] = searchFilters
        AnalyticsTracker.trackAction("e_internal_search_filter", contextData)
    }
}
