/*
 * Lists stickers, with position 0 kept as an add cell. That cell always shows ic_add_sticker, with
 * no border and no delete button. Every later cell loads its path through Glide and shows a delete
 * button, plus a border when isSelected is true. Delete taps go to an ItemClickListener2 given the
 * holder, this adapter and the bound position, and taps on the whole cell go through a throttled
 * StickerSelectLambda.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseStickerAdapter
import app.base.ItemViewHolder
import app.network.check.setThrottledClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.StickerItemModelData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.AdapterDetailStickerItemBinding

class StickerListAdapter(
    val context: Context,
    @JvmField val onItemSelect: (StickerItemModelData) -> Unit,
    @JvmField val onItemDelete: (StickerItemModelData) -> Unit,
) : BaseStickerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: LayoutInflater = LayoutInflater.from(parent.context)
        val adapterElementStickerBinding = AdapterDetailStickerItemBinding.inflate(inflate, parent)
        return ItemViewHolder(adapterElementStickerBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val itemModelData = itemList[position] as StickerItemModelData
        val binding = (viewHolder.binding as AdapterDetailStickerItemBinding)
        binding.imgBorder.visibility =
            if ((position > 0) && itemModelData.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // A fresh spinner is made on each bind and stored in the tag after the previous one is
        // stopped, so a recycled view never keeps an old animation running. At position 0 the
        // spinner is stored but never started.
        val create = CircularProgressDrawable(context)
        create.strokeWidth = 5f
        create.centerRadius = 30f
        create.setColorSchemeColors(Color.parseColor("#979797"))
        (binding.sticker.tag as? CircularProgressDrawable)?.stop()
        binding.sticker.tag = create
        if (position > 0) {
            create.start()
            Glide.with(binding.sticker).load(itemModelData.path)
                .placeholder(create)
                .apply(RequestOptions().override(120, 120))
                .error(R.drawable.ic_sticker_error)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(binding.sticker)
        } else {
            // Clearing cancels any load still pending from the view's previous binding, which
            // could otherwise replace the add icon when it finishes.
            Glide.with(binding.sticker).clear(binding.sticker)
            binding.sticker.setImageResource(R.drawable.ic_add_sticker)
        }
        binding.btnDelete.visibility =
            if (position > 0) View.VISIBLE else View.GONE
        binding.btnDelete.setOnClickListener(
            ItemClickListener2(
                viewHolder,
                this,
                position
            )
        )
        binding.root.setThrottledClickListener(
            StickerSelectLambda(
                this, itemModelData
            )
        )
    }
}
