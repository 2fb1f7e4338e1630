/*
 * Reports asset clicks as actions and drives one shared Adobe Media tracker through a video
 * session. startVideo starts the session and play, completeVideo marks completion, and stopVideo
 * and endVideo both end the session. The tracker is created once with the object, and every media
 * method returns without doing anything if creation gave null.
 */
package analytics2

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker

object VideoTracker {
    private val mediaTracker: MediaTracker? = Media.createTracker()

    @JvmStatic
    fun trackAssetClick(assetId: String?) {
        // A null asset id sends nothing at all.
        if (assetId == null) return

        val contextData = AnalyticsTracker.newContextData()
        contextData["e_asset_click"] = "1"
        contextData["ev_assetid"] = assetId
        AnalyticsTracker.trackAction("e_asset_click", contextData)
    }

    @JvmStatic
    fun startVideo(name: String, length: Double, position: Double) {
        if (mediaTracker == null) return

        // Content information for the video
        val mediaInfo: MutableMap<String, Any> =
                Media.createMediaObject(
                    name,
                    name,
                        length,
                    "vod",
                    Media.MediaType.Video
                )

        // Context data information
        val contextData: MutableMap<String, String> = HashMap()
        // The length is also sent as text in the session context, so 120.0 becomes "120.0".
        contextData["length"] = length.toString()
        mediaTracker.trackSessionStart(mediaInfo, contextData)
        // Play is reported only after the session start, which needs the media object above.
        mediaTracker.trackPlay()
    }

    @JvmStatic
    fun stopVideo() {
        if (mediaTracker == null) return

        mediaTracker.trackSessionEnd()
    }

    @JvmStatic
    fun completeVideo() {
        if (mediaTracker == null) return

        mediaTracker.trackComplete()
    }

    @JvmStatic
    fun endVideo() {
        if (mediaTracker == null) return

        mediaTracker.trackSessionEnd()
    }
}
