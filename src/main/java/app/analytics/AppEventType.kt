/*
 * Maps a raw event type string to one of three values by exact, case-sensitive match; any other
 * string becomes OTHER.
 */
package app.analytics

enum class AppEventType {
  MOBILE_APP_INSTALL,
  CUSTOM,
  OTHER;

  companion object {
    fun fromRawValue(rawValue: String): AppEventType =
        if (rawValue.equals("MOBILE_APP_INSTALL")) {
          MOBILE_APP_INSTALL
        } else if (rawValue.equals("CUSTOM_APP_EVENTS")) {
          CUSTOM
        } else {
          OTHER
        }
  }
}
