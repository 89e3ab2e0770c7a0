/*
 * Glide plumbing for filter tiles. The module registers the Factory, which makes a loader for
 * FilterThumbnail models. The loader's Fetcher takes the model's bitmap or decodes its file, crops
 * it to the target size, and builds the filtered bitmap synchronously in loadData.
 */
package app.filter.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import app.filter.DuoToneFilter
import app.filter.TileFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.signature.ObjectKey
import imagefilter.ImageFilterBuilder
import java.io.FileNotFoundException

/**
 * Loads a FilterThumbnail as the preview image, cut to the requested size, with its filter applied
 * at full strength, as the filter list's tiles show it.
 */
class FilterThumbnailLoader(private val context: Context) : ModelLoader<FilterThumbnail, Bitmap> {

    /**
     * Accepts every FilterThumbnail, since no other loader handles this model type.
     */
    override fun handles(model: FilterThumbnail) = true

    /**
     * The cache key is the model itself; as a data class, two models with equal bitmap, url, name
     * and path share cached results.
     */
    override fun buildLoadData(model: FilterThumbnail, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(context, model, width, height))

    class Fetcher(
        private val context: Context,
        private val model: FilterThumbnail,
        private val width: Int,
        private val height: Int
    ) : DataFetcher<Bitmap> {
        // Runs the whole load in this call and reports exactly once, as either a failure or the
        // data.
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
            // An in-memory bitmap wins over url. If there is no bitmap and the file cannot be
            // decoded, the load fails with the url as the message.
            val source = model.bitmap ?: BitmapFactory.decodeFile(model.url)
                ?: return callback.onLoadFailed(FileNotFoundException(model.url))
            // A "light;dark" path is a duo-tone pair, any other an asset lookup tile.
            val filter = if (model.path.contains(";")) {
                // For path "10;20" this builds DuoToneFilter(10, 20); a part that is not an
                // integer throws NumberFormatException.
                DuoToneFilter(model.path.substringBefore(";").toInt(), model.path.substringAfter(";").toInt())
            } else TileFilter(1f).apply {
                // The asset stream is closed by use once decoded.
                setBitmap(context.assets.open(model.path).use { BitmapFactory.decodeStream(it) })
            }
            val builder = ImageFilterBuilder(context)
            // With width 100 and height 100 the source is centre-cropped to 100 by 100. A size
            // that is not positive, such as Glide's SIZE_ORIGINAL, keeps the source as it is.
            builder.setSource(if (width > 0 && height > 0) ThumbnailUtils.extractThumbnail(source, width, height) else source)
            builder.setGroupFiltering(filter)
            callback.onDataReady(builder.build())
        }

        // Nothing to release or stop: the work ends inside loadData.
        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass() = Bitmap::class.java

        override fun getDataSource() = DataSource.LOCAL
    }

    /**
     * Hands Glide a fresh loader on each build, sharing only the context.
     */
    class Factory(private val context: Context) : ModelLoaderFactory<FilterThumbnail, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory) = FilterThumbnailLoader(context)

        override fun teardown() {}
    }
}

/** Registers the loader with Glide; the manifest names it as a GlideModule. */
@Suppress("DEPRECATION")
class FilterThumbnailModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    /**
     * Adds the FilterThumbnail to Bitmap path to Glide's registry.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(FilterThumbnail::class.java, Bitmap::class.java, FilterThumbnailLoader.Factory(context))
    }
}
