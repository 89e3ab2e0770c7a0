package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.calmedor.core.model.ImageModelItem
import com.calmedor.videomaker.R
import com.google.android.material.textview.MaterialTextView

/**
 * The picker's grid of the album's photos or videos. A tap on a cell hands it to onItemClick; with
 * showSelection (the slideshow picks) a chosen cell shows how often it was chosen, a tap on that
 * count takes one off through onRemove, and the zoom icon opens the photo through onOpenDetail.
 */
class PickImageAdapter(
    val showSelection: Boolean,
    val onOpenDetail: (View, String) -> Any?,
    val onItemClick: (Int, ImageModelItem) -> Any?,
    val onRemove: (Int, ImageModelItem) -> Any?,
) : BaseAdapter() {

    private var selectedImages: List<ImageModelItem> = ArrayList()

    fun setSelectedImages(images: List<ImageModelItem>) {
        selectedImages = images
        notifyDataSetChanged()
    }

    class CellBinding(
        val rootView: ConstraintLayout,
        val imgThumbnail: AppCompatImageView,
        val tvCount: MaterialTextView,
        val imgZoom: AppCompatImageView,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_pick_image, parent, false)
        return CellBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.imgThumbnail)!!,
            view.findViewById(R.id.tvCount)!!,
            view.findViewById(R.id.imgZoom)!!,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val item = itemList[position] as ImageModelItem
        val binding = holder.binding as CellBinding
        Glide.with(binding.imgThumbnail).load(item.path).placeholder(R.drawable.ic_holder).into(binding.imgThumbnail)
        val count = selectedImages.count { it.path == item.path }
        binding.tvCount.isVisible = showSelection && count > 0
        binding.tvCount.text = count.toString()
        binding.imgZoom.isVisible = showSelection && !item.isVideo
        binding.root.setOnClickListener { onItemClick(position, item) }
        binding.tvCount.setOnClickListener { onRemove(position, item) }
        binding.imgZoom.setOnClickListener { onOpenDetail(it, item.path) }
    }
}
