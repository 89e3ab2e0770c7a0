/*
 * Shows a filmstrip of a video. Each cell gets an equal share of the available width and a frame
 * of videoUri decoded by Glide at a time proportional to its position.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.ItemVideoFrameBinding

class VideoFrameAdapter(
    val videoUri: Uri,
    val frameDuration: Long
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        return ItemVideoFrameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The math is integer: with frameDuration 10000, itemCount 10 and position 3, the value is
        // 10000*3/10 = 3000, then 3,000,000, and TARGET_FRAME reads it in microseconds.
        holder as BaseViewHolder<ItemVideoFrameBinding>
        // Frame time handed to the video decoder for this slot
        val fraction = (frameDuration * position / itemCount) * 1000
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            val context = holder.itemView.context
            // Width is the value from androidx.appcompat.app.x.l less two dimen18 margins, divided
            // evenly among all cells.
            width = (androidx.appcompat.app.x.l(context) -
                    context.resources.getDimensionPixelSize(R.dimen.dimen18) * 2) / itemCount
            holder.itemView.layoutParams = this
        }
        // centerCrop fills each cell with the decoded frame.
        Glide.with(holder.itemView)
            .load(videoUri)
            .apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, fraction).centerCrop())
            .into(holder.binding.first)
    }

}
