/*
 * Binds frame thumbnails. Position 0 is a "none" cell with no image or download badge. Later
 * positions load image_thumbnail_url through Glide at 100×100 with rounded corners and a spinning
 * progress placeholder. Each row also shows a download badge chosen by DownloadState, which
 * rotates in a self-reposting loop while downloading, and a border when the item's id matches the
 * base adapter's selectedItem. Because rows are recycled, each bind first stops the old
 * placeholder, clears the old Glide request and cancels the stored rotation Runnable before
 * setting up new state.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.ModelFrameItem
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.AdapterItemDetailFrameBinding
import com.calmedor.core.model.DownloadState
import app.network.check.setBindingClickListener

class FrameAdapter(
    val context: Context,
    val onFrameSelected: (Int, ModelFrameItem) -> Unit
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        return AdapterItemDetailFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<AdapterItemDetailFrameBinding>
        val item = itemList[position] as ModelFrameItem
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).marginStart =
            if (position == 0) context.resources.getDimensionPixelSize(R.dimen.dimen12) else {
                0
            }

        // A fresh placeholder is made on each bind. It only spins for real frames, and the request
        // listener stops it on success or failure.
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.apply {
            setStrokeWidth(5f)
            centerRadius = 30f
            setColorSchemeColors(Color.parseColor("#979797"))
            if (position > 0) start()
        }
        (holder.binding.imgFrame.drawable as? CircularProgressDrawable)?.stop()
        // A spinner still running from the previous bind is stopped and its request cancelled, so
        // a late load for an old item cannot land in this recycled view.
        Glide.with(holder.binding.imgFrame).clear(holder.binding.imgFrame)
        if (position > 0) {
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dimen3)
            Glide.with(holder.binding.imgFrame)
                .load(item.image_thumbnail_url)
                .placeholder(circularProgressDrawable)
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks return false so Glide carries on with its normal handling;
                    // the listener only halts the spinner.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        circularProgressDrawable.stop()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        circularProgressDrawable.stop()
                        return false
                    }
                })
                .apply(
                    RequestOptions()
                        .override(100, 100)
                        .transform(RoundedCorners(cornerRadius))
                )
                .into(holder.binding.imgFrame)
        } else {
            // The "none" cell keeps its frame image view empty.
            holder.binding.imgFrame.setImageResource(0)
        }
        holder.binding.imgDownload.setImageResource(
            when (item.stateDownload) {
                DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
                DownloadState.DOWNLOADING -> R.drawable.ic_downloading
                else -> R.drawable.ic_download
            }
        )
        (holder.binding.imgDownload.tag as? Runnable)?.let { holder.binding.imgDownload.removeCallbacks(it) }
        // The rotation loop of a previous item lives in the tag; removing its callbacks and the
        // running animation keeps a recycled row from spinning once its item is no longer
        // downloading.
        holder.binding.imgDownload.tag = null
        holder.binding.imgDownload.clearAnimation()
        if (item.stateDownload == DownloadState.DOWNLOADING) {
            val binding = holder.binding
            // Re-posts itself to keep the download icon rotating while attached
            var rotateTask: Runnable? = null
            // Each run starts one 1000 ms full turn about the icon's center and schedules the next
            // run after 1000 ms, which gives continuous rotation; once the view is detached it
            // stops re-posting. The nullable var lets the lambda refer to itself.
            rotateTask = Runnable {
                val view = binding.imgDownload
                if (view.isAttachedToWindow) {
                    view.startAnimation(
                        RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 1000
                            interpolator = LinearInterpolator()
                        }
                    )
                    rotateTask?.let { view.postDelayed(it, 1000) }
                } else {
                    view.clearAnimation()
                }
            }
            // Stored so the next bind of this view can cancel the loop.
            binding.imgDownload.tag = rotateTask
            rotateTask.run()
        }
        // The badge is hidden once the item is downloaded and always on the "none" cell.
        holder.binding.imgDownload.isVisible = item.stateDownload != DownloadState.DOWNLOADED && position > 0
        // Elvis binds tighter than ==, so with no selection the id is compared with -1L and the
        // border shows only for an item whose id is -1.
        holder.binding.imgBorder.isVisible =
            item.id == (selectedItem as ModelFrameItem?)?.id ?: -1L
        holder.binding.imgNone.isVisible = position == 0
        // The selection is cleared before the callback, and position is the value captured at bind
        // time.
        setBindingClickListener(holder.binding) {
            selectedItem = null
            onFrameSelected(position, item)
        }
    }

}
