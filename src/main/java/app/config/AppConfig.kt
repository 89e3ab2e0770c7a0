package app.config

import android.content.Context
import android.content.SharedPreferences
import app.settings.BooleanPreference
import app.settings.IntPreference
import app.settings.IntPropertyGetter
import app.settings.LongPreference
import app.settings.PropertyGetter
import app.settings.ValuePropertyGetter
import kotlin.reflect.KProperty

/**
 * The app's stored settings, one SharedPreferences file. Each setting is a delegated property stored
 * under the property's name; Java reaches the delegates through their fields and [properties].
 */
class AppConfig(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @JvmField val lastPrompt = LongPreference(prefs, byName(ValuePropertyGetter.INSTANCE))
    @JvmField val launches = IntPreference(prefs, byName(IntPropertyGetter.INSTANCE), 0)
    @JvmField val exports = IntPreference(prefs, byName(IntPropertyGetter.INSTANCE), 0)
    @JvmField val rateDismissed = BooleanPreference(prefs, byName(PropertyGetter.INSTANCE), false)
    @JvmField val firstOpen = BooleanPreference(prefs, byName(PropertyGetter.INSTANCE), true)

    /** When "later" was last pressed on the rate prompt; 0 = never. */
    var lastRatePrompt: Long by lastPrompt
    var launchCount: Int by launches
    var exportCount: Int by exports
    var isRateDismissed: Boolean by rateDismissed
    var isFirstOpen: Boolean by firstOpen

    init {
        // The config is a singleton of the process, so each start of the app counts one launch.
        launchCount += 1
    }

    /** Stores the local paths of the user's own stickers. */
    fun saveCustomStickerPaths(paths: List<String>) {
        prefs.edit().putStringSet("custom_sticker_paths", LinkedHashSet(paths)).apply()
    }

    companion object {
        /**
         * The contentServer setting: a scheme and host (e.g. http://127.0.0.1:8765, the local content server of
         * stubs/contentserver) that stands in for the host of each address content is downloaded from. Unset, as
         * by default, every address is the one the code names.
         */
        @JvmStatic
        fun contentUrl(context: Context, address: String): String {
            val server = context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("contentServer", null)
            if (server.isNullOrEmpty()) return address
            return server.trimEnd('/') + "/" + address.substringAfter("://").substringAfter('/')
        }

        /** The getters of a property's name, which Kotlin sees as raw functions. */
        @Suppress("UNCHECKED_CAST")
        private fun byName(getter: Any) = getter as (KProperty<*>) -> String

        /** The delegated properties in declaration order, as Java passes them to the delegates. */
        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(
            AppConfig::lastRatePrompt,
            AppConfig::launchCount,
            AppConfig::exportCount,
            AppConfig::isRateDismissed,
            AppConfig::isFirstOpen
        )
    }
}
