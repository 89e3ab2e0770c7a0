/*
 * Turns each ImageModelItem into a thumbnail cell with a remove button. onCreateViewHolder builds
 * an IconPairBinding from adapter_it_image_selected, and onBindViewHolder sets the cell's start
 * margin, loads the image from the item's path and wires the remove and drag handlers. The remove
 * callback receives a position, not the item, so the owner must map that position back into its
 * own list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.IconPairBinding
import app.util.AppUtils
import com.calmedor.core.model.ImageModelItem
import com.calmedor.videomaker.R

/**
 * Adapter for the chosen images. Tapping imgRemove reports the holder's current position to onItemClick, and
 * a long press hands the holder to itemTouchHelper to start a drag.
 */
class SelectedImageAdapter(
    val onItemClick: (Int) -> Any?,
    var itemTouchHelper: ItemTouchHelper,
) : BaseAdapter() {

    /**
     * missingId is advanced before each lookup so the exception names the first child found
     * missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_it_image_selected, parent, false)
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = R.id.imgRemove
        val imgRemove = androidx.activity.p_2.c(view, R.id.imgRemove) as AppCompatImageView?
        if (imgRemove != null) {
            missingId = R.id.imgThumbnail
            val imgThumbnail = androidx.activity.p_2.c(view, R.id.imgThumbnail) as AppCompatImageView?
            if (imgThumbnail != null) {
                return IconPairBinding(layout, imgRemove, imgThumbnail)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val item = itemList[position] as ImageModelItem
        val binding = holder.binding as IconPairBinding
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        // The margin is reassigned on every bind because a recycled view can move between position
        // 0 and other positions. Only the first cell gets the dimen12 start margin.
        params.marginStart =
            if (position == 0) {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen12)
            } else {
                0
            }
        binding.root.layoutParams = params
        val context = binding.root.context
        AppUtils.loadImageInto(
            binding.iconSecond,
            AppUtils.getFileUri(context, item.path),
            R.drawable.ic_holder
        )

        binding.iconFirst.setOnClickListener {
            // The position is read when tapped rather than captured at bind time, since dragging
            // can move the item after binding. NO_POSITION is skipped, so a tap during removal or
            // a pending layout reports nothing.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onItemClick(current)
            }
        }
        binding.root.setOnLongClickListener {
            itemTouchHelper.startDrag(holder)
            // Returning false leaves the long press unconsumed.
            false
        }
    }
}
