/*
 * Binds ModelDataStickerInfo entries into single image cells. Sticker entries load their path
 * through Glide behind a spinner, and all other entries show their textBitmap. The entry equal to
 * selectedItem gets mark_item_background, and taps go through a StickerClickAdapter built from
 * this adapter and the entry.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.ImagePairBinding2
import app.network.check.setBindingClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.videomaker.R

class SelectedStickerAdapter(
    val context: Context,
    val onStickerClick: (ModelDataStickerInfo) -> Unit,
) : BaseAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val stickerViewOptions = itemList[position] as ModelDataStickerInfo
        val binding = holder.binding as ImagePairBinding2
        // The margin is reset on every bind because recycled views change position. Only position
        // 0 gets the dimen12 start margin.
        val params = binding.rootView.layoutParams as RecyclerView.LayoutParams
        params.marginStart =
            if (position == 0) {
                context.resources.getDimensionPixelSize(R.dimen.dimen12)
            } else {
                0
            }
        binding.rootView.layoutParams = params
        (binding.imageView.tag as? CircularProgressDrawable)?.stop()
        if (stickerViewOptions.isSticker) {
            val str = stickerViewOptions.path
            val create = CircularProgressDrawable(context)
            create.strokeWidth = 5.0f
            create.centerRadius = 30.0f
            create.setColorSchemeColors(Color.parseColor("#979797"))
            create.start()
            binding.imageView.tag = create
            // override(120, 120) has Glide decode the image at that size rather than at full
            // resolution, which keeps each cell's memory small.
            Glide.with(binding.imageView).load(str).placeholder(create).apply(
                RequestOptions().override(120, 120)
            ).into(binding.imageView)
        } else {
            binding.imageView.setImageBitmap(stickerViewOptions.textBitmap)
        }
        binding.imageView.setBackgroundResource(
            if (stickerViewOptions == selectedItem) {
                R.drawable.mark_item_background
            } else {
                // A resource id of 0 clears any background left over from a selected binding.
                0
            }
        )
        setBindingClickListener(binding,
            StickerClickAdapter(
                this, stickerViewOptions
            )::invoke
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_selected_sticker, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must itself be an AppCompatImageView, because it fills both slots of
        // ImagePairBinding2.
        val imageView = view as AppCompatImageView
        return ImagePairBinding2(imageView, imageView)
    }
}
