package app.locale

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves the texts of the app: string resources are looked up first in the localized strings
 * loaded from the configuration (by resource name, for the current locale) and only then in the
 * packaged resources. Resources and contexts are wrapped to that end.
 */
class AnalyticsTracker private constructor() {

    /** Tracking consent was given on this screen: analytics may collect from now on. */
    fun track(activity: Activity) {
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
    }

    /**
     * Shares the implementation and the class loader of [base]: drawables that the framework
     * inflates by class name (the progress spinner's) load through the app's class loader.
     */
    private class LocalizedResources(base: Resources) : Resources(base.classLoader) {
        init {
            impl = base.impl
        }

        private fun localized(id: Int): String? {
            val strings = localizedStrings[currentLocale()] ?: return null
            return try {
                if (getResourceTypeName(id) == "string") strings[getResourceEntryName(id)] else null
            } catch (e: NotFoundException) {
                null
            }
        }

        override fun getText(id: Int): CharSequence = localized(id) ?: super.getText(id)

        override fun getText(id: Int, def: CharSequence?): CharSequence? = localized(id) ?: super.getText(id, def)

        override fun getString(id: Int): String = localized(id) ?: super.getString(id)

        override fun getString(id: Int, vararg formatArgs: Any?): String =
            localized(id)?.let { String.format(configuration.locales[0], it, *formatArgs) }
                ?: super.getString(id, *formatArgs)
    }

    companion object {
        private val INSTANCE = AnalyticsTracker()

        private val localizedStrings = ConcurrentHashMap<Locale, Map<String, String>>()
        private val wrapped = WeakHashMap<Resources, Resources>()

        @Volatile
        private var locale: Locale? = null

        private fun currentLocale(): Locale = locale ?: Locale.getDefault()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = INSTANCE

        @JvmStatic
        fun initialize(application: Application) {
            if (locale == null) {
                locale = application.resources.configuration.locales[0]
            }
        }

        @JvmStatic
        fun setLocale(locale: Locale) {
            this.locale = locale
        }

        /** Replaces the localized strings of [locale]; keys are string resource names. */
        @JvmStatic
        fun setLocalizedStrings(locale: Locale, strings: Map<String, String>) {
            localizedStrings[locale] = HashMap(strings)
        }

        @JvmStatic
        @SuppressLint("StaticFieldLeak")
        fun wrapContext(base: Context): Context = object : ContextWrapper(base) {
            override fun getResources(): Resources = wrapResources(base, base.resources)
        }

        @JvmStatic
        fun wrapResources(context: Context, resources: Resources): Resources =
            if (resources is LocalizedResources) {
                resources
            } else {
                synchronized(wrapped) {
                    wrapped.getOrPut(resources) { LocalizedResources(resources) }
                }
            }
    }
}
