/*
 * Binds a horizontal list of effect cells. The first position is a fixed "none" cell showing
 * imgNone. Every later position previews its effect as a Lottie animation from assets and shows a
 * delete button. Tapping any cell's root calls onAddClick, while the delete button reports through
 * EffectItemClickListener to onEffectRemoved. Playback waits in LottiePlayRunnable until the view
 * is attached to a window.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.calmedor.core.model.EffectItemModel
import com.calmedor.videomaker.R
import app.binding.EffectItemBinding
import java.io.File

class EffectAdapter2(
    val context: Context,
    @JvmField val onAddClick: () -> Unit,
    val onEffectRemoved: (Int, EffectItemModel) -> Unit,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        return EffectItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<EffectItemBinding>
        // The margin below is set or reset on every bind because rows are recycled, and only
        // position 0 gets the leading dimen12 inset.
        val item = itemList[position] as EffectItemModel
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).marginStart =
            if (position == 0) context.resources.getDimensionPixelSize(R.dimen.dimen12) else 0
        holder.binding.imgDownload.isVisible = false
        holder.binding.imgNone.isVisible = (position == 0)
        holder.binding.imgEffect.isInvisible = position != 0
        holder.binding.imgBorder.isVisible = false
        holder.binding.ivShuffle.isVisible = false
        holder.binding.lottieAnimationView.isInvisible = position == 0
        holder.binding.btnDelete.isVisible = position > 0
        if (position != 0) {
            // For category "nature" and name "rain" this yields the asset effect/nature/rain.json,
            // since File.separator is "/" on Android.
            val path = "${item.categoryName}${File.separator}${item.name}"
            holder.binding.lottieAnimationView.setAnimation("effect/$path.json")
            holder.binding.lottieAnimationView.postDelayed(
                LottiePlayRunnable(holder.binding.lottieAnimationView), 50
            )
        }
        holder.binding.btnDelete.setOnClickListener(EffectItemClickListener(this, holder, item))
        holder.binding.root.setOnClickListener {
            onAddClick()
        }
    }

    class LottiePlayRunnable(private val animationView: LottieAnimationView) : Runnable {

        /**
         * Plays only once the view is attached; otherwise it re-posts itself every 25 ms, so a
         * view bound before attachment still starts after the initial 50 ms delay.
         */
        override fun run() {
            if (animationView.isAttachedToWindow) {
                animationView.playAnimation()
            } else {
                animationView.postDelayed(this, 25)
            }
        }
    }

    class EffectItemClickListener(
        private val adapter: EffectAdapter2,
        private val holder: RecyclerView.ViewHolder,
        private val item: EffectItemModel
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Reads adapterPosition at click time rather than the bound position, so the index
            // reflects any shifts in the list since binding.
            adapter.onEffectRemoved(holder.adapterPosition, item)
        }
    }

}
