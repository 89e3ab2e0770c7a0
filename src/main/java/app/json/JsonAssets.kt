package app.json

import android.content.Context
import app.core.extension.readAssetText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads an asset holding a JSON array into a list of [type]; an asset that cannot be read gives an empty list. */
fun <T> readList(context: Context, path: String, type: Class<T>): ArrayList<T> {
    val json = context.readAssetText(path) ?: return ArrayList()
    val list: List<T>? = Gson().fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
    return ArrayList(list ?: emptyList())
}
