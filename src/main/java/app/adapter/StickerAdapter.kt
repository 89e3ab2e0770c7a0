/*
 * Builds the full sticker list for one category once, at construction, and binds each sticker as a
 * thumbnail loaded through Glide. Category 0 maps to size bundled emoji images under the app's
 * assets. Any other category pairs a local file path under the app's external files directory with
 * a remote address from AppConfig.contentUrl. Both end in s_N.png for N from 1 to size. Binding
 * shows a border from the item's isSelected flag and passes taps to onStickerSelected.
 */
package app.adapter

import android.content.Context
import app.config.AppConfig
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseStickerAdapter
import app.base.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.StickerItemModelData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.AdapterDetailStickerItemBinding
import java.io.File
import app.network.check.setBindingClickListener

class StickerAdapter(
    val context: Context,
    categoryId: Int,
    size: Int,
    val onStickerSelected: (StickerItemModelData) -> Unit
) : BaseStickerAdapter() {

    init {
        val list = mutableListOf<StickerItemModelData>()
        // For size 3 this yields s_1.png through s_3.png; a size of 0 leaves the list empty.
        if (categoryId == 0) {
            (1..size).forEach {
                val url = "s_${it}.png"
                list.add(
                    StickerItemModelData(
                        "",
                        "file:///android_asset/stickers/emoji/${url}",
                        "file:///android_asset/stickers/emoji/${url}"
                    )
                )
            }
        } else {
            val build = StringBuilder()
            // Only the Stickers directory is created here; the S_<categoryId> subfolder is named
            // in the path but not made.
            val directory = File(context.getExternalFilesDir(null).toString() + "/Stickers")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // For categoryId 7 the local prefix is <external files dir>/Stickers/S_7/, and each
            // s_N.png is appended to it.
            val path = build
                .append(directory.absolutePath)
                .append(File.separator)
                .append("S_")
                .append(categoryId)
                .append(File.separator)
                .toString()
            val url = AppConfig.contentUrl(context,
                "https://raw.githubusercontent.com/example-owner/example-repo/master/sticker/" +
                        "S_$categoryId/")
            (1..size).forEach {
                val name = "s_${it}.png"
                list.add(
                    StickerItemModelData(
                        "$path${name}",
                        "$url${name}",
                        "$url${name}"
                    )
                )
            }
        }
        // Replaces any existing items and refreshes the whole list.
        this.itemList.clear()
        this.itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            AdapterDetailStickerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = itemList[position] as StickerItemModelData
        val binding = holder.binding as AdapterDetailStickerItemBinding
        binding.imgBorder.isVisible = item.isSelected
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.apply {
            setStrokeWidth(5f)
            centerRadius = 30f
            setColorSchemeColors(Color.parseColor("#979797"))
            start()
        }
        (binding.sticker.tag as? CircularProgressDrawable)?.stop()
        // The tag remembers this bind's spinner, so the next bind of the recycled view can stop
        // the previous one first.
        binding.sticker.tag = circularProgressDrawable
        // Loads item.path at 120×120 and shows ic_sticker_error on failure; DiskCacheStrategy.DATA
        // caches the fetched source data rather than the resized result.
        Glide.with(binding.sticker)
            .load(item.path)
            .placeholder(circularProgressDrawable)
            .apply(RequestOptions().override(120, 120))
            .error(R.drawable.ic_sticker_error)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(binding.sticker)
        setBindingClickListener(binding) {
            onStickerSelected(item)
        }
    }

}
