package appinfo

import configuration.ConfigItem

/**
 * The app-info part of the app configuration: its key/value entries.
 */
interface AppInfo {
    fun getEntries(): List<ConfigItem>
}
