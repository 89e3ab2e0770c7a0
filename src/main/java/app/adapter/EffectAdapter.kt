/*
 * Binds effect rows in a horizontal list. Each row shows a preview, a download badge driven by
 * stateDownload, an optional leading "none" row and a border that marks selection. The preview is
 * either a Lottie animation from assets or an image loaded by Glide, chosen by mode and by whether
 * the row is the "none" row. refreshDownloadState recomputes a row's download state from disk,
 * using getEffectFile to locate the preview image for a category and index. updateSelection sets
 * each row's isSelected from a list of chosen effects and rebinds every row; the border then reads
 * either that flag or selectedItem, depending on canSelectMultiple and mode.
 */
package app.adapter

import android.content.Context
import app.config.AppConfig
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.EffectItemBinding
import app.util.AppUtils
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.EffectItem
import app.network.check.setBindingClickListener
import app.runner.DownloadRunnable
import app.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.EffectItemModel
import com.calmedor.videomaker.R
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * canSelectMultiple and mode decide whether the border follows isSelected or selectedItem.
 * hasNoneOption makes row 0 a "none" row and shifts effect indexes by one. onClickAction is held
 * for the click action built in onBindViewHolder.
 */
class EffectAdapter(
    val canSelectMultiple: Boolean,
    val appContext: Context,
    val hasNoneOption: Boolean,
    val onClickAction: (Int, EffectItemModel) -> Unit
) : BaseAdapter() {

    /**
     * Display mode
     * 10000: Lottie animation of a sub item, with shuffle / custom icons
     * up to 1: preview images
     * others: Lottie animation of the item
     * */
    @JvmField var mode = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<*>
        val item = itemList[position] as EffectItemModel
        val binding = viewHolder.binding as EffectItemBinding
        (binding.root.layoutParams as RecyclerView.LayoutParams).marginStart =
            if (position == 0) appContext.resources.getDimensionPixelSize(R.dimen.dimen12) else 0

        val context = binding.root.context
        val drawableResource = when (item.stateDownload) {
            DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
            DownloadState.DOWNLOADING -> R.drawable.ic_downloading
            else -> R.drawable.ic_download
        }
        // A recycled view may still carry the spin or rotation from an earlier DOWNLOADING bind,
        // so these are reset before the new badge is set.
        binding.imgDownload.clearAnimation()
        binding.imgDownload.animate().cancel()
        binding.imgDownload.rotation = 0f
        binding.imgDownload.setImageResource(drawableResource)

        if (item.stateDownload == DownloadState.DOWNLOADING) {
            // The ObjectRef is created empty and filled only after the runnable is built, so
            // DownloadRunnable receives a holder that ends up containing itself; run() is then
            // called once right away.
            val holder = Ref.ObjectRef<Runnable>()
            holder.element = DownloadRunnable(
                binding = binding,
                runnableHolder = holder
            )
            holder.element.run()
        }

        // When a none row exists, row 0 gets no badge and falls into the last branch below, which
        // hides both previews.
        val showDownload = !(hasNoneOption && position == 0)
        binding.imgDownload.visibility =
            if (item.stateDownload == DownloadState.DOWNLOADED || !showDownload) View.GONE else View.VISIBLE

        (binding.imgEffect.tag as? CircularProgressDrawable)?.stop()
        // Before a branch is picked, any spinner left in the tag by an earlier image bind of this
        // view is stopped.
        when {
            showDownload && mode == 10000 -> {
                binding.imgEffect.visibility = View.INVISIBLE
                // Only the first sub-item's animation is shown, and first() throws if subItems is
                // empty. Row 0 hides the shuffle badge, row 1 shows the custom icon and every
                // later row shows the shuffle icon.
                val effectItem = item.subItems.first()
                val animationName = effectItem.categoryName + File.separator + effectItem.name

                binding.ivShuffle.visibility = if (position > 0) View.VISIBLE else View.GONE
                binding.ivShuffle.setImageResource(if (position == 1) R.drawable.ic_custom_transition else R.drawable.ic_shuffle_transition)

                val lottieView = binding.lottieAnimationView
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimation("effect/$animationName.json")
                lottieView.postDelayed({ lottieView.playAnimation() }, 50)
            }

            showDownload && mode <= 1 -> {
                binding.lottieAnimationView.visibility = View.INVISIBLE
                binding.imgEffect.visibility = View.VISIBLE
                binding.ivShuffle.visibility = View.GONE

                // The local file is used when it exists. Otherwise the image is fetched remotely
                // by its 1-based number, so index 0 gives suffix _1; it is a PNG for the "static"
                // category (in any case) and a GIF for every other category.
                val effectFile = getEffectFile(item.categoryName, item.index)
                val requestManager = if (effectFile.exists()) {
                    Glide.with(context)
                        .load(AppUtils.getFileUri(context, effectFile.absolutePath))
                } else {
                    Glide.with(context)
                        .load(AppConfig.contentUrl(context, "https://assets.example/effect-gif/main//${item.categoryName}/${item.categoryName}_${item.index + 1}.${if ("static".equals(item.categoryName, true)) "png" else "gif"}"))
                }

                // This spinner is the placeholder until Glide finishes, and it is kept in the tag
                // so a later bind of this view can stop it.
                val progressDrawable = CircularProgressDrawable(context)
                progressDrawable.apply {
                    strokeWidth = 5f
                    centerRadius = 30.0f
                    setColorSchemeColors(Color.parseColor("#979797"))
                    start()
                }
                binding.imgEffect.tag = progressDrawable
                // Images are decoded at 100x100 pixels and given rounded corners of dimen3.
                requestManager
                    .apply(
                        RequestOptions()
                            .override(100, 100)
                            .transform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.dimen3)))
                    )
                    .placeholder(progressDrawable)
                    .into(binding.imgEffect)
            }

            showDownload -> {
                binding.ivShuffle.visibility = View.GONE
                binding.imgEffect.visibility = View.INVISIBLE
                val animationName = item.categoryName + File.separator + item.name
                val lottieView = binding.lottieAnimationView
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimation("effect/$animationName.json")
                lottieView.postDelayed({ lottieView.playAnimation() }, 50)
            }

            else -> {
                binding.lottieAnimationView.visibility = View.INVISIBLE
                binding.imgEffect.visibility = View.INVISIBLE
                binding.ivShuffle.visibility = View.GONE
            }
        }

        binding.imgNone.visibility = if (position == 0 && hasNoneOption) View.VISIBLE else View.GONE

        // In single-select mode outside mode 10000, the border follows selectedItem. When
        // nothing is selected, only position 0 keeps its border. In every other case the border
        // follows item.isSelected.
        val hideBorder =
            if (!canSelectMultiple && mode != 10000) item != selectedItem && (selectedItem != null || position != 0)
            else !item.isSelected

        // Example, single-select in mode 0 with nothing selected: row 0 gets hideBorder false and
        // shows its border, while row 2 gets true and hides it.
        binding.imgBorder.visibility = if (hideBorder) View.GONE else View.VISIBLE

        // The click action receives this adapter together with the position and item captured at
        // bind time.
        setBindingClickListener(binding, EffectItemClickAction(this, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return EffectItemBinding.inflate(inflater, parent)
    }

    /**
     * Row 0 is skipped whether or not it is the none row. Example with hasNoneOption: row 3 checks
     * index 2, that is Effect/<category>/3/1_1.png, and the row is then rebound.
     */
    fun refreshDownloadState(positon: Int) {
        if (positon == 0) return

        val effectItem = itemList[positon] as EffectItemModel
        // With a leading "none" item, effect indexes are shifted by one
        val file = getEffectFile(effectItem.categoryName, if (hasNoneOption) positon - 1 else positon)
        effectItem.stateDownload = if (file.exists()) {
            DownloadState.DOWNLOADED
        } else {
            DownloadState.NOT_DOWNLOAD
        }

        notifyItemChanged(positon)
    }

    /**
     * Builds the path <Effect dir>/<name>/<index+1>/1_1.png, so index 0 maps to folder 1. Only the
     * Effect directory is created here; the file itself may not exist, and callers check exists().
     */
    fun getEffectFile(name: String, index: Int): File {
        var outputFile = File(StringUtils.buildPath(appContext, null, StringBuilder(), "/Effect"))
        if (!outputFile.exists()) {
            outputFile.mkdirs()
        }
        outputFile = File(outputFile.absolutePath, name)
        outputFile = File(outputFile, "${index + 1}/1_1.png")
        return outputFile
    }

    /**
     * An empty list selects only row 0, and only when a none row exists. Otherwise a row is
     * selected when some effect's index matches it, shifted by one when a none row exists, so
     * effect index 2 selects row 3. The whole list is then rebound.
     */
    fun updateSelection(effectItems: List<EffectItem>) {
        itemList.forEachIndexed { index, item ->
            (item as EffectItemModel).isSelected =
                if (effectItems.isEmpty()) {
                    hasNoneOption && index == 0
                } else if (hasNoneOption) {
                    effectItems.any { index == it.index + 1 }
                } else
                    effectItems.any { index == it.index }
        }

        notifyDataSetChanged()
    }
}
