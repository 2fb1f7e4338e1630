/*
 * Reads an asset file into one UTF-8 string and closes the stream; a missing file throws
 * IOException. Java callers may omit the name to read the config asset.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils

import android.content.Context
import java.io.IOException

/**
 * Reads JSON files shipped in the assets.
 */
object JsonUtils {

    private const val CONFIG_ASSET = "Config_HU.json"

    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun loadJSONFromAsset(context: Context, fileName: String = CONFIG_ASSET): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
