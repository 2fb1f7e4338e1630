/*
 * Immutable pair of a gate's name and its on/off flag.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
