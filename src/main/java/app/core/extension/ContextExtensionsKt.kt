/*
 * Context helpers that read asset text, check runtime permissions whose names depend on the
 * Android version, show toasts from any thread through runOnMain, resolve resources, and test
 * whether the active network uses a known transport.
 */
@file:JvmName("ContextExtensionsKt")

package app.core.extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.io.IOException
import java.io.StringWriter

/**
 * Reads the whole asset as text using Kotlin's default UTF-8 reader. A missing or unreadable file
 * prints its stack trace and yields null instead of throwing.
 */
fun Context.readAssetText(fileName : String) : String? {
    return try {
        assets.open(fileName).bufferedReader().use { reader ->
            val stringWriter = StringWriter()
            reader.copyTo(stringWriter)
            stringWriter.toString()
        }
    } catch (e : IOException) {
        e.printStackTrace()
        null
    }
}

fun Context.hasMediaAudioPermission(): Boolean {
    // API 33 and up asks for the audio-only media permission, and older versions fall back to the
    // broad storage read permission. 0 is PackageManager.PERMISSION_GRANTED.
    val audioPermission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    return ContextCompat.checkSelfPermission(this, audioPermission) == 0
}

/**
 * Both toast helpers launch through runOnMain, so they may be called off the main thread and
 * return before the toast appears.
 */
fun Context.showToast(strId : Int, duration : Int) {
    runOnMain {
        showToastText(getString(strId), duration)
    }
}

fun Context.showToastText(text : String, duration : Int) {
    runOnMain {
        Toast.makeText(this, text, duration).show()
    }
}

fun Context.getDimen(id : Int) = resources.getDimension(id)

fun Context.getColorCompat(id : Int) = ResourcesCompat.getColor(resources, id, null)

fun Context.getColorFromRes(id : Int) = getColor(id)

/**
 * True only when every listed permission is granted, so an empty argument list gives true.
 */
fun Context.hasPermissions(vararg permissions : String) = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasStoragePermissions() = hasPermissions(*getStoragePermissions())

fun Context.isNetworkConnected() : Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, counts as disconnected.
    val activeNetwork = cm.activeNetwork ?: return false
    val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}

fun getStoragePermissions(): Array<String> {
    // TIRAMISU is API 33. From that version the three media read permissions are needed, and below
    // it external storage read and write.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
