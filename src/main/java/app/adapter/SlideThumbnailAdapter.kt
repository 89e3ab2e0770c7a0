/*
 * Shows each SlideDataItem as a thumbnail with an overlay that marks the selected slide.
 * onCreateViewHolder builds an OverlayBinding from item_thumbnail_arrange. onBindViewHolder loads
 * the image from pathImage, sets the spacing and shows the overlay only at selectedPosition. Long
 * presses go to a HolderLongClickListener given the binding, this adapter and the holder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.OverlayBinding
import app.util.AppUtils
import com.calmedor.core.model.SlideDataItem
import com.calmedor.videomaker.R

class SlideThumbnailAdapter(
    val context: Context,
    var itemTouchHelper: ItemTouchHelper,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val constraintLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thumbnail_arrange, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.imgThumbnail
        val imgThumbnail = androidx.activity.p_2.c(constraintLayout, R.id.imgThumbnail) as AppCompatImageView?
        if (imgThumbnail != null) {
            missingId = R.id.viewOverlay
            val viewOverlay: View? = androidx.activity.p_2.c(constraintLayout, R.id.viewOverlay)
            if (viewOverlay != null) {
                return OverlayBinding(constraintLayout as ConstraintLayout, imgThumbnail, viewOverlay)
            }
        }
        val resourceName = constraintLayout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This is the adapter position whose overlay is shown. The value -1 matches no position, so no
     * overlay appears. Assigning a new value does not rebind any rows by itself.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val binding = holder.binding as OverlayBinding
        val item = itemList[position] as SlideDataItem
        (binding.root.layoutParams as RecyclerView.LayoutParams).marginStart =
            if (position == 0) {
                0
            } else {
                context.resources.getDimensionPixelSize(R.dimen.dimen8)
            }
        AppUtils.loadTransformedImageInto(
            binding.imgThumbnail,
            AppUtils.getFileUri(binding.root.context, item.pathImage),
            binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen8)
        )
        binding.viewOverlay.visibility = if (selectedPosition == position) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.root.setOnLongClickListener(HolderLongClickListener(binding, this, holder))

    }
}
