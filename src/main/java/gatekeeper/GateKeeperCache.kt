/*
 * Keeps gate keeper sets per app id in concurrent maps, keyed inside by gate name. putGateKeepers
 * replaces an app's whole set. getGateKeepers returns a fresh list, or null if that app was never
 * stored.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperCache {

    private val cache =
        ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepers = cache[appId]
        if (gateKeepers != null) {
            val gateKeeperList = ArrayList<GateKeeper>(gateKeepers.size)
            for ((key, value) in gateKeepers) {
                gateKeeperList += value
            }

            return gateKeeperList
        }

        return null
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            // A later entry with the same name overwrites an earlier one.
            gateKeepers[gateKeeper.name] = gateKeeper
        }

        cache[appId] = gateKeepers
    }
}
