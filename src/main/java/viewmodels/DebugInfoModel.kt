package viewmodels

/**
 * One row of the debug information screen: a fixed label and its current value. The value can be
 * replaced later (e.g. the Hybris health flag).
 */
data class DebugInfoModel(val label: String, var value: String?)
