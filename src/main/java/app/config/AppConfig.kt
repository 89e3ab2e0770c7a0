package app.config

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's stored settings, one SharedPreferences file. Each setting is a delegated property whose
 * key is the property's name; Java reaches the delegates through their fields and [properties].
 */
class AppConfig(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @JvmField val lastPrompt = PreferenceDelegate(prefs, 0L)
    @JvmField val launches = PreferenceDelegate(prefs, 0)
    @JvmField val exports = PreferenceDelegate(prefs, 0)
    @JvmField val rateDismissed = PreferenceDelegate(prefs, false)
    @JvmField val firstOpen = PreferenceDelegate(prefs, true)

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

/** A setting stored under the name of the property it backs, with a default for a missing key. */
class PreferenceDelegate<T>(private val prefs: SharedPreferences, private val default: T) :
    ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(property.name, default)
        is Int -> prefs.getInt(property.name, default)
        is Long -> prefs.getLong(property.name, default)
        else -> throw IllegalArgumentException("Unsupported type for " + property.name)
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(property.name, value)
            is Int -> editor.putInt(property.name, value)
            is Long -> editor.putLong(property.name, value)
            else -> throw IllegalArgumentException("Unsupported type for " + property.name)
        }
        editor.apply()
    }
}
